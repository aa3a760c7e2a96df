/*
 * A plain themed dialog whose whole content is the dialog_more layout, with no listeners attached.
 */
package com.example.loseweight;

import android.app.Dialog;
import android.content.Context;

/**
 * 更多
 */
public class MoreDialog extends Dialog {

    public MoreDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_more);
    }
}
