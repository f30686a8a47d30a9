/*
 * Contract for a WebView screen: two load methods push content in, and the provide methods supply
 * the view, its settings, its clients and the initial content.
 */
package com.zenvavia.common.base;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public interface ICommonWebView {
    void loadUrl(String url);

    void loadHTML(String url);

    String provideUrl();

    String provideHTML();

    WebView provideWebView();

    WebSettings provideWebSettings(WebSettings defaultSetting);

    WebViewClient provideWebViewClient();

    WebChromeClient provideWebChromeClient();
}
