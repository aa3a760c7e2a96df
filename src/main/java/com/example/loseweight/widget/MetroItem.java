/*
 * A frame layout that makes itself clickable and focusable in every constructor, then animates its
 * scale up when it gains focus and back to full size when it loses it.
 */
package com.example.loseweight.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

@SuppressLint("NewApi")
public class MetroItem extends FrameLayout {

	/**
	 * Applied to both axes on focus, so 1.1 grows the item by ten percent around its pivot.
	 */
	public final float SCALEOUT_COEFFICIENT = 1.1f;
	
	public MetroItem(Context context) {
		super(context);
		initMetroItem();
	}

	public MetroItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initMetroItem();
	}

	public MetroItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initMetroItem();
	}
	
	/**
	 * Defaults to false and is reported by needShadow.
	 */
	public boolean mNeedShadow = false;
	
	private void initMetroItem() {
		setClickable(true);
		setFocusable(true);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}
	
	public boolean needShadow() {
		return mNeedShadow;
	}

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction,
			Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		
		if(gainFocus){
			enLarge();
		}else {
			toNormal();
		}
	}

	private void enLarge(){
		// Growing takes 100 ms, twice the 50 ms used to shrink back.
		animate().scaleX(SCALEOUT_COEFFICIENT).scaleY(SCALEOUT_COEFFICIENT).setDuration(100).start();
	}
	
	private void toNormal(){
		// Clears any animation listener before returning both axes to scale 1.
		animate().scaleX(1F)
		.scaleY(1F).setListener(null).setDuration(50).start();
	}

}
