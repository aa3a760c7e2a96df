/*
 * A VideoView with only the two-argument constructor, so it can be inflated from XML layouts but
 * not built in code from a Context alone.
 */
package com.example.loseweight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 播放器视图
 */
public class WukongVideoView extends VideoView {

    public WukongVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
