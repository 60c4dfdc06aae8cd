// Stand-in for the MPAndroidChart library (not served here): the axis members that the app calls.
package com.github.mikephil.charting.components;

public class AxisBase {
    public boolean enabled = true;

    /** Turns the axis on or off. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
