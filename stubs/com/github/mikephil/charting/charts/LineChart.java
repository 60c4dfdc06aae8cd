// Stand-in for the MPAndroidChart library (not served here): a View that draws each data set as a line
// in its colour, filled where asked, with the legend's labels below.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private final AxisBase xAxis = new AxisBase();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    public String description;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AxisBase getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public LineData getData() {
        return data;
    }

    /**
     * Does nothing here; MPAndroidChart turns on its log output.
     */
    public void setLogEnabled(boolean enabled) {
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /** Takes in changed data: its bounds are read again on the next draw. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.xMax <= data.xMin) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float textSize = legend.textSizeDp * density;
        float bottom = getHeight() - textSize * 2 - legend.yOffset;
        float yMin = axisLeft.minimum != null ? axisLeft.minimum : data.yMin;
        float ySpan = Math.max(data.yMax - yMin, 1f);
        float xSpan = data.xMax - data.xMin;
        for (LineDataSet set : data.dataSets) {
            Path line = new Path();
            float lastX = 0, lastY = 0;
            for (int i = 0; i < set.entries.size(); i++) {
                Entry e = set.entries.get(i);
                float x = (e.x - data.xMin) / xSpan * getWidth();
                float y = bottom - (e.y - yMin) / ySpan * bottom;
                if (i == 0) {
                    line.moveTo(x, y);
                } else if (set.mode == LineDataSet.Mode.CUBIC_BEZIER) {
                    float mid = (lastX + x) / 2;
                    line.cubicTo(mid, lastY, mid, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
                lastX = x;
                lastY = y;
            }
            if (set.drawFilled) {
                Path fill = new Path(line);
                fill.lineTo(lastX, bottom);
                fill.lineTo((set.entries.get(0).x - data.xMin) / xSpan * getWidth(), bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.fillColor);
                paint.setAlpha(0x55);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            paint.setColor(set.color);
            canvas.drawPath(line, paint);
        }
        drawLegend(canvas, textSize);
    }

    private void drawLegend(Canvas canvas, float textSize) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        float width = 0;
        for (LineDataSet set : data.dataSets) {
            width += textSize * 2 + paint.measureText(set.label);
        }
        float x = legend.alignment == Legend.LegendHorizontalAlignment.CENTER ? (getWidth() - width) / 2
                : legend.alignment == Legend.LegendHorizontalAlignment.RIGHT ? getWidth() - width : 0;
        float baseline = getHeight() - legend.yOffset - textSize / 2;
        for (LineDataSet set : data.dataSets) {
            paint.setColor(set.color);
            canvas.drawRect(x, baseline - textSize * 0.8f, x + textSize * 0.8f, baseline, paint);
            paint.setColor(set.valueTextColor);
            canvas.drawText(set.label, x + textSize, baseline, paint);
            x += textSize * 2 + paint.measureText(set.label);
        }
    }
}
