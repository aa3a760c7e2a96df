/*
 * Lists recommended apps in a vertical column, one inflated row per item with icon, name and info
 * text. Tapping a row launches the app when its package has a launch intent, otherwise views the
 * item's download URL, then closes the dialog.
 */
package com.example.loseweight;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 应用推荐：已安装则打开，否则打开下载地址
 */
public class OtherDialog extends Dialog {

    public OtherDialog(Context context, int theme, ArrayList<MainActivity.AppDataItem> items) {
        super(context, theme);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (final MainActivity.AppDataItem item : items) {
            // Inflating with the list as parent but without attaching keeps the row's layout
            // params; the row is added explicitly below.
            View row = getLayoutInflater().inflate(R.layout.app_row, list, false);
            ImageLoader.getInstance().displayImage(item.pic, (ImageView) row.findViewById(R.id.pic));
            ((TextView) row.findViewById(R.id.name)).setText(item.showName);
            ((TextView) row.findViewById(R.id.info)).setText(item.info);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The loop variable is final, so each listener captures its own row's item.
                    open(item);
                }
            });
            list.addView(row);
        }
        setContentView(list);
    }

    private void open(MainActivity.AppDataItem item) {
        Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(item.pkg);
        // getLaunchIntentForPackage gives null when the package is not installed or has no
        // launcher activity, so the URL is the fallback.
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.url));
        }
        getContext().startActivity(intent);
        dismiss();
    }
}
