// Stand-in for the MPAndroidChart library (not served here): the legend members that the app calls.
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public float textSizeDp = 10f;
    public float yOffset;
    public LegendHorizontalAlignment alignment = LegendHorizontalAlignment.LEFT;

    /** Back to one label per data set, in the set's colour: the only labels this stand-in draws. */
    public void resetCustom() {
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        textSizeDp = size;
    }

    /** Distance in pixels between the legend and the bottom edge. */
    public void setYOffset(float offset) {
        // MPAndroidChart takes this offset in dp and converts it; here it is stored unconverted.
        yOffset = offset;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        this.alignment = alignment;
    }
}
