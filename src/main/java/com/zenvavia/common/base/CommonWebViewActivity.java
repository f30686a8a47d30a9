/*
 * Hosts a WebView inside a data-bound activity and lets subclasses shape it through overridable
 * provide methods. initView finds the WebView and fails fast when there is none, then installs the
 * page client, the chrome client and the settings. initData afterwards loads either a URL or raw
 * HTML. loadUrl and loadHTML push new content later, and do nothing until the WebView has been
 * assigned.
 */
package com.zenvavia.common.base;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvavia.common.R;

import java.io.File;

public class CommonWebViewActivity<B extends ViewDataBinding> extends BaseActivity<B> implements ICommonWebView{

    private WebView webview;
    private WebSettings webSettings;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_common_webview;
    }

    @Override
    protected void initView(Bundle extraStatus) {
        webview = provideWebView();
        // A layout without a view of id webview, or an override that returns null, stops setup
        // here rather than failing later on a null WebView.
        if(webview == null){
            throw new IllegalArgumentException("You should provide a WebView for this Activity:" + getClass());
        }

        webview.setWebViewClient(provideWebViewClient());

        webview.setWebChromeClient(provideWebChromeClient());

        // provideWebSettings reads the webview field, so this has to come after the assignment
        // above.
        webSettings = webview.getSettings();
        webSettings = provideWebSettings(webSettings);

        webview.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    protected void initData() {
        if(webview != null) {
            // provideUrl is called twice, so an override should return the same value both times.
            // A null or empty URL falls through to provideHTML, and with both defaults the view
            // loads an empty HTML page.
            if (!TextUtils.isEmpty(provideUrl())) {
                webview.loadUrl(provideUrl());
            } else {
                // With a null base URL the page gets about:blank as its base, so relative paths
                // inside the HTML have nothing to resolve against.
                webview.loadDataWithBaseURL(null, provideHTML(), "text/html", "UTF-8", null);
            }
        }
    }

    @Override
    public void loadUrl(String url) {
        if(webview != null) {
            webview.loadUrl(url);
        }
    }

    @Override
    public void loadHTML(String html) {
        if(webview != null) {
            webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }

    @Override
    public String provideUrl() {
        return "";
    }

    @Override
    public String provideHTML() {
        return "";
    }

    @Override
    public WebView provideWebView() {
        return (WebView) mBinding.getRoot().findViewById(R.id.webview);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public WebSettings provideWebSettings(WebSettings defaultSetting) {
        defaultSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        defaultSetting.setDomStorageEnabled(true);
        defaultSetting.setDatabaseEnabled(true);
        // getExternalCacheDir returns null when shared storage is unavailable, so the app's
        // internal cache directory is used instead.
        File cacheDir = webview.getContext().getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = webview.getContext().getCacheDir();
        }
        defaultSetting.setAppCachePath(cacheDir.getPath());
        defaultSetting.setAppCacheEnabled(true);
        defaultSetting.setAllowFileAccess(true);
        defaultSetting.setJavaScriptEnabled(true);
        defaultSetting.setLoadsImagesAutomatically(true);
        return defaultSetting;
    }

    @Override
    public WebViewClient provideWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false makes this WebView load each navigated link itself instead of
                // handing it to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        };
    }

    @Override
    public WebChromeClient provideWebChromeClient() {
        return new WebChromeClient() {
            // 获取网站标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

        };
    }
}
