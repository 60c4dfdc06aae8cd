// Stand-in for the WYProgressView material progress wheel (not served here): a View that draws a
// spinning arc over a rim, styled by the matProg_* attributes.
package com.youdao.material.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import app.ui.progress.WYProgressViewStyleable;

public class WYProgressView extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final float circleRadius;
    private final boolean fillRadius;
    private final float spinSpeed;
    private final long startTime = SystemClock.uptimeMillis();

    public WYProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, WYProgressViewStyleable.WYProgressView);
        barPaint.setColor(a.getColor(WYProgressViewStyleable.WYProgressView_matProg_barColor, 0xAA000000));
        barPaint.setStrokeWidth(a.getDimension(WYProgressViewStyleable.WYProgressView_matProg_barWidth, 4 * density));
        rimPaint.setColor(a.getColor(WYProgressViewStyleable.WYProgressView_matProg_rimColor, 0x00FFFFFF));
        rimPaint.setStrokeWidth(a.getDimension(WYProgressViewStyleable.WYProgressView_matProg_rimWidth, 4 * density));
        circleRadius = a.getDimension(WYProgressViewStyleable.WYProgressView_matProg_circleRadius, 28 * density);
        fillRadius = a.getBoolean(WYProgressViewStyleable.WYProgressView_matProg_fillRadius, false);
        spinSpeed = a.getFloat(WYProgressViewStyleable.WYProgressView_matProg_spinSpeed, 0.75f);
        a.recycle();
        barPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = barPaint.getStrokeWidth() / 2;
        float radius = fillRadius ? Math.min(getWidth(), getHeight()) / 2f - inset : circleRadius - inset;
        bounds.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        // spinSpeed is in turns per second
        float angle = (SystemClock.uptimeMillis() - startTime) * spinSpeed * 360f / 1000f % 360f;
        canvas.drawArc(bounds, angle - 90, 100, false, barPaint);
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
