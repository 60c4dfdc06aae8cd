// Stand-in for the MPAndroidChart library (not served here): the legend members that the app calls.
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public boolean enabled = true;
    public float textSizeDp = 10f;
    public float yOffset;
    public LegendHorizontalAlignment alignment = LegendHorizontalAlignment.LEFT;

    /** Shows the legend, one label per data set, in the set's colour. */
    public void F() {
        enabled = true;
    }

    /** Text size in dp. */
    public void h(float size) {
        textSizeDp = size;
    }

    /** Distance in pixels between the legend and the bottom edge. */
    public void I(float offset) {
        yOffset = offset;
    }

    public void H(LegendHorizontalAlignment alignment) {
        this.alignment = alignment;
    }
}
