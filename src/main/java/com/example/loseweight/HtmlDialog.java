/*
 * Shows one web page in a dialog: the constructor creates a WebView, starts loading url and makes
 * that view the whole content.
 */
package com.example.loseweight;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;

/**
 * 网页对话框
 */
public class HtmlDialog extends Dialog {

    public HtmlDialog(Context context, int theme, String url) {
        super(context, theme);
        WebView webView = new WebView(context);
        webView.loadUrl(url);
        setContentView(webView);
    }
}
