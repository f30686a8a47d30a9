/*
 * Full-screen WebView that shows either a URL or an inline HTML string, with pull-to-refresh.
 * startAct passes only an action code and a title. The content itself is read from DataHolder
 * under the key "url", so the caller must store it there before starting. initView reads both,
 * then configures the WebView, and initData sets the title and loads. Back, either as a key or the
 * home menu item, steps through the WebView history before closing the activity.
 */
package com.dorrador.health.module.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.model.DataHolder;
import com.dorrador.health.databinding.ActivityCommonWebview1Binding;

import java.io.File;

public class CommonWebViewActivity extends MyBaseActivity<ActivityCommonWebview1Binding> implements SwipeRefreshLayout.OnRefreshListener {
    private static final String PARAM_ACTION = "action";
    private static final String PARAM_DESC = "desc";
    private static final String PARAM_URL = "url";
    private int mAction;
    private String mDesc;
    private String mUrlOrHtml;

    /**
     * The URL or HTML must already be stored in DataHolder under "url". action 1 means URL and
     * action 2 means HTML.
     */
    public static void startAct(Context context, int action, String desc) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(PARAM_ACTION, action);
        intent.putExtra(PARAM_DESC, desc);
        context.startActivity(intent);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_common_webview1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // If no action was passed, it defaults to 1, so the content is loaded as a URL.
        mAction = intent.getIntExtra(PARAM_ACTION, 1);
        mDesc = intent.getStringExtra(PARAM_DESC);

        mUrlOrHtml = (String) DataHolder.getInstance().retrieve(PARAM_URL);
        // This runs after mAction is set because initWebView reads it to choose an initial scale.
        initWebView();

    }

    @Override
    protected void initData() {
        mBinding.titleView.setTittle(mDesc);
        loadContent();
    }

    // action 2 loads inline HTML, action 1 loads a URL
    private void loadContent() {
        if (mAction == 2) {
            // No base URL is given, so relative references inside the HTML have no origin to
            // resolve against.
            mBinding.webview.loadDataWithBaseURL(null, mUrlOrHtml, "text/html", "UTF-8", null);
        } else if (mAction == 1) {
            mBinding.webview.loadUrl(mUrlOrHtml);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        mBinding.srlWebview.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // The spinner is tied to page start and finish, so pull-to-refresh and link navigation
        // share one indicator.
        mBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mBinding.srlWebview.setRefreshing(false);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mBinding.srlWebview.setRefreshing(true);
            }
        });

        mBinding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });

        WebSettings settings = mBinding.webview.getSettings();
        // LOAD_CACHE_ELSE_NETWORK serves cached copies even when they have expired, so a refresh
        // may show cached content instead of fetching again.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // The external cache dir is null when external storage is unavailable, so the internal
        // cache is used instead.
        File cacheDir = mBinding.webview.getContext().getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = mBinding.webview.getContext().getCacheDir();
        }
        String dir = cacheDir.getPath();
        settings.setAppCachePath(dir);
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);

        // Scaling applies only to inline HTML and goes by screen width in pixels. For example,
        // 1080 gives 140, 800 gives 94 and 600 gives 62. Widths under 480 keep the WebView
        // default.
        if (mAction == 2) {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            if (screenWidth >= 1080) {
                mBinding.webview.setInitialScale(140);
            } else if (screenWidth >= 720) {
                mBinding.webview.setInitialScale(94);
            } else if (screenWidth >= 480) {
                mBinding.webview.setInitialScale(62);
            }
        }

        mBinding.srlWebview.setOnRefreshListener(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            return onBackPress();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return onBackPress();
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * It returns true when it consumed a history step. Otherwise it finishes the activity and
     * returns false, so the event is reported as unhandled.
     */
    private boolean onBackPress() {
        if (mBinding.webview.canGoBack()) {
            mBinding.webview.goBack();
            return true;
        }
        finish();
        return false;
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources are released while the
        // binding is still reachable.
        if (mBinding.webview != null) {
            mBinding.webview.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Refreshing reruns loadContent, so it returns to the original URL or HTML even after the
        // user has followed links.
        loadContent();
    }
}
