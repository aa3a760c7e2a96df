/*
 * Builds a row of small page dots and marks the current one; the constructor replaces the layout's
 * children with count 16-by-16 views, and setCurrentPage recolours them.
 */
package com.example.loseweight;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 页面指示点，每页一个
 */
public class AddPoint {
    private LinearLayout mLayout;

    public AddPoint(Context context, LinearLayout layout, int count) {
        mLayout = layout;
        layout.removeAllViews();
        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(16, 16);
            lp.setMargins(8, 8, 8, 8);
            layout.addView(new View(context), lp);
        }
    }

    //当前页白色，其余灰色
    public void setCurrentPage(int page) {
        for (int i = 0; i < mLayout.getChildCount(); i++) {
            // A page outside 0..childCount-1 leaves every dot grey; e.g. page 1 of 2 dots makes
            // the second white and the first grey.
            mLayout.getChildAt(i).setBackgroundColor(i == page ? Color.WHITE : Color.GRAY);
        }
    }
}
