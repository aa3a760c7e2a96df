/*
 * A web-page dialog with no behaviour of its own; it passes theme and URL straight to HtmlDialog.
 */
package com.example.loseweight;

import android.content.Context;

/**
 * 硬件购买页面
 */
public class BuyDialog extends HtmlDialog {

    public BuyDialog(Context context, int theme, String url) {
        super(context, theme, url);
    }
}
