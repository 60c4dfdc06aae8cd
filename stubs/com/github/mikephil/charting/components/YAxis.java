// Stand-in for the MPAndroidChart library (not served here): a value axis with a settable minimum.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public Float minimum;

    /** Fixes the lowest value that the axis shows. */
    public void setAxisMinimum(float minimum) {
        this.minimum = minimum;
    }
}
