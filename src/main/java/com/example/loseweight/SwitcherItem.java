/*
 * One page of the home screen: four tiles inflated from switcher_item, filled from a slice of the
 * item list and wired to MainActivity for playback and paging. The root view's tag points back to
 * this object, so code holding only the switcher's current view can reach its tiles. Clicks pass
 * the tile's position to play, and D-pad keys at the page edges ask MainActivity to turn the page.
 */
package com.example.loseweight;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.loseweight.widget.MetroItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * ViewSwitcher 的一屏，四个磁贴
 */
public class SwitcherItem implements View.OnClickListener, View.OnKeyListener {
    public View mScreenView;
    public MetroItem l1;
    public MetroItem l2;
    public MetroItem l3;
    public MetroItem l4;
    private MetroItem[] mTiles;
    private MainActivity mActivity;

    public SwitcherItem(MainActivity activity) {
        mActivity = activity;
        mScreenView = activity.getLayoutInflater().inflate(R.layout.switcher_item, null);
        mScreenView.setTag(this);
        l1 = (MetroItem) mScreenView.findViewById(R.id.l1);
        l2 = (MetroItem) mScreenView.findViewById(R.id.l2);
        l3 = (MetroItem) mScreenView.findViewById(R.id.l3);
        l4 = (MetroItem) mScreenView.findViewById(R.id.l4);
        // The array order fixes each tile's position i, which both setNext and onClick rely on.
        mTiles = new MetroItem[]{l1, l2, l3, l4};
        for (MetroItem tile : mTiles) {
            tile.setOnClickListener(this);
            tile.setOnKeyListener(this);
        }
    }

    /**
     * 填充第 page 页，没有数据的磁贴隐藏
     */
    public void setNext(int page, ArrayList<MainActivity.DataItem> items) {
        for (int i = 0; i < mTiles.length; i++) {
            // Example: if NUMBER_PER_SCREEN is 4 and the list has 6 items, page 1 shows items 4
            // and 5, while tiles 2 and 3 get indices 6 and 7 and are hidden.
            int index = page * MainActivity.NUMBER_PER_SCREEN + i;
            if (index < items.size()) {
                mTiles[i].setVisibility(View.VISIBLE);
                ((TextView) mTiles[i].findViewById(R.id.name)).setText(items.get(index).name);
                ImageLoader.getInstance().displayImage(items.get(index).pic,
                        (ImageView) mTiles[i].findViewById(R.id.pic), mActivity.mOptions);
            } else {
                // INVISIBLE rather than GONE keeps the empty tile's space, so the remaining tiles
                // do not shift.
                mTiles[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setprev(int page, ArrayList<MainActivity.DataItem> items) {
        setNext(page, items);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < mTiles.length; i++) {
            if (mTiles[i] == v) {
                // play gets the tile's position 0–3 on the page, not an index into the item list.
                mActivity.play(i);
            }
        }
    }

    /**
     * 最后一个磁贴右键翻下一页，第一个磁贴左键翻上一页
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down is handled; other actions return false and go on to default handling.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (v == l4 && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            mActivity.nextPage();
            // If nextPage switched screens, focus moves to the new screen's first tile; if the
            // current view is still this screen, focus stays on l4.
            if (mActivity.mSwitcher.getCurrentView() != mScreenView) {
                ((SwitcherItem) mActivity.mSwitcher.getCurrentView().getTag()).l1.requestFocus();
            }
            // The key is consumed even when no page turned, so default focus search never moves
            // off the last tile.
            return true;
        }
        if (v == l1 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            mActivity.prevPage();
            return true;
        }
        return false;
    }
}
