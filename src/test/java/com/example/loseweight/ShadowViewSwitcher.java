/*
 * Replaces ViewSwitcher.getNextView under Robolectric: of the two children, the next view is the
 * one not displayed, judged by the index that ShadowViewAnimator records.
 */
package com.example.loseweight;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewAnimator;

/**
 * Robolectric 的 ViewAnimator 替身自己记当前页，真实的 getNextView 读不到：让它跟着替身走
 */
@Implements(ViewSwitcher.class)
public class ShadowViewSwitcher extends ShadowViewAnimator {

    @Implementation
    protected View getNextView() {
        // Example: displayed child 0 gives child 1, and any other index gives child 0.
        return ((ViewGroup) realView).getChildAt(getDisplayedChild() == 0 ? 1 : 0);
    }
}
