/*
 * Fragment that shows one web page in a WebView inside a SwipeRefreshLayout. The URL reaches it
 * through newInstance arguments under "parm1". initView configures the WebView and sets
 * pull-to-refresh to reload the current page, then initData loads the URL. The refresh indicator
 * shows automatically only for the first page start, and every page finish hides it. onDestroyView
 * detaches the clients and destroys the WebView.
 */
package com.dorrador.health.module.common;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.databinding.FragmentWebviewBinding;

import java.io.File;

public class CommonWebViewFragment extends MyBaseFragment<FragmentWebviewBinding> {

    /**
     * Starts empty and is replaced in initData by the argument URL.
     */
    private String mUrl = "";
    /**
     * Cleared on the first onPageStarted, so later navigations do not show the spinner by
     * themselves.
     */
    private boolean isFirst = true;
    WebView mWebview;
    SwipeRefreshLayout srlWebview;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_webview;
    }

    @Override
    public void onDestroyView() {

        if (mBinding.swipeTarget != null) {

            // The clients are detached before destroy so no callback touches the binding after the
            // view is gone.
            mBinding.swipeTarget.setWebChromeClient(null);
            mBinding.swipeTarget.setWebViewClient(null);
            mBinding.swipeTarget.destroy();

        }
        super.onDestroyView();
    }

    /**
     * initData reads this argument without a null check, so the fragment should be created through
     * this method.
     */
    public static Fragment newInstance(String url) {
        CommonWebViewFragment fragment = new CommonWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("parm1", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initWebView();
        mBinding.srlWebview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // reload repeats the page currently shown, which may be a followed link rather
                // than mUrl. The swipe shows the spinner, and onPageFinished clears it.
                mBinding.swipeTarget.reload();
            }
        });
    }

    @Override
    protected void initData() {
        mUrl = getArguments().getString("parm1");
        mBinding.swipeTarget.loadUrl(mUrl);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void initWebView() {
        mBinding.swipeTarget.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mBinding.srlWebview.setRefreshing(false);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // only show the refresh indicator for the first page load
                if (isFirst) {
                    isFirst = false;
                    mBinding.srlWebview.setRefreshing(true);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "shouldOverrideUrlLoading: " + url);

                // Returning false lets the WebView load every link itself instead of handing it to
                // another app.
                return false;
            }
        });

        mBinding.swipeTarget.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        mBinding.swipeTarget.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        WebSettings settings = mBinding.swipeTarget.getSettings();
        // LOAD_DEFAULT follows normal HTTP cache rules. The activity version of this screen
        // prefers the cache instead.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // The external cache dir may be null, so the internal cache dir is the fallback for the
        // app cache path.
        File cacheDir = mBinding.swipeTarget.getContext().getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = mBinding.swipeTarget.getContext().getCacheDir();
        }
        String dir = cacheDir.getPath();
        settings.setAppCachePath(dir);
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
    }
}
