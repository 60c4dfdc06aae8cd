// Stand-in for the MPAndroidChart library (not served here): a labelled line of entries and how it is
// drawn, under the member names that the app calls.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {
    public enum Mode { LINEAR, CUBIC_BEZIER }

    public final List<Entry> entries;
    public String label;
    public boolean drawCircles = true;
    public boolean drawValues = true;
    public int color = 0xFF8CEAFF;
    public int valueTextColor = 0xFF000000;
    public boolean drawFilled;
    public int fillColor = 0xFF8CEAFF;
    public Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void o0(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public void B0(boolean drawValues) {
        this.drawValues = drawValues;
    }

    /** Line colour. */
    public void n0(int color) {
        this.color = color;
    }

    public void q0(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public void z0(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void A0(int fillColor) {
        this.fillColor = fillColor;
    }

    public void C0(Mode mode) {
        this.mode = mode;
    }

    /** Removes the oldest entry. */
    public boolean l0() {
        return !entries.isEmpty() && entries.remove(0) != null;
    }

    /** Appends an entry. */
    public void r0(Entry entry) {
        entries.add(entry);
    }

    public void p0(String label) {
        this.label = label;
    }
}
