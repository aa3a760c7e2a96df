/*
 * A horizontal progress bar view: it fills a blue rectangle from the left edge to a fraction of
 * its width and draws one fixed, centred text string over it. Callers set the fraction through
 * setWatchProgress, which triggers the redraw.
 */
package com.example.loseweight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * drawProgress 绘制进度
 */
public class CanvasMoretv extends View {

    public int mEnd_x = 0;
    public Paint mPaint;
    /**
     * The fraction of the width to fill, where 0 draws no bar and 1 fills the full width.
     */
    private double mPercentage = 0;

    //更新观看时长
    public void setWatchProgress(double p) {
        mPercentage = p;
        // Requests a redraw so onDraw runs again with the new fraction.
        invalidate();
    }

    public CanvasMoretv(Context context) {
        super(context);
        init();
    }

    public CanvasMoretv(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

        mPaint = new Paint();
        mPaint.setAlpha(255);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setARGB(255, 17, 153, 234);
        // The bar width is the view width times the fraction; for example, width 400 and fraction
        // 0.25 give a 100px rectangle.
        canvas.drawRect(0, 0, (float) (getWidth() * mPercentage), getHeight(), mPaint);
        //绘制进度文本
        mPaint.setARGB(255, 255, 66, 66);
        mPaint.setTextSize((int) getResources().getDimension(R.dimen.canvasMoretvSize));
        mPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float fontHeight = fm.bottom - fm.top;

        // Baseline that centres the text vertically; for example, height 60, top -30 and bottom 8
        // give fontHeight 38 and y = 60 - 11 - 8 = 41.
        float y = getHeight() - (getHeight() - fontHeight) / 2 - fm.bottom;

        canvas.drawText(getResources().getString(R.string.moretv_downloading_progress), getWidth() / 2, y, mPaint);
    }
}
