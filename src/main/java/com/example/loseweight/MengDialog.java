/*
 * Quit-confirmation dialog tied to MainActivity: either button first dismisses the dialog, then
 * hands the choice back through onContinue or onQuit.
 */
package com.example.loseweight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * 退出对话框：好啊继续，不好退出
 */
public class MengDialog extends Dialog implements View.OnClickListener {
    private MainActivity mActivity;

    public MengDialog(Context context, int theme) {
        super(context, theme);
        // The cast means the dialog can only be built with a MainActivity context; any other
        // context throws ClassCastException here.
        mActivity = (MainActivity) context;
        setContentView(R.layout.dialog_quit);
        findViewById(R.id.continue_button).setOnClickListener(this);
        findViewById(R.id.quit_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.continue_button) {
            mActivity.onContinue();
        } else {
            mActivity.onQuit();
        }
    }
}
