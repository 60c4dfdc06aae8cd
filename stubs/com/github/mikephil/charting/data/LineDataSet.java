// Stand-in for the MPAndroidChart library (not served here): a labelled line of entries and how it is
// drawn, under the member names that the app calls.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {
    public enum Mode { LINEAR, CUBIC_BEZIER }

    public final List<Entry> entries;
    public String label;
    /**
     * Neither drawCircles nor drawValues is read when the chart draws here; MPAndroidChart draws
     * entry circles and value labels while they are on.
     */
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

    public void setDrawCircles(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    /** Line colour. */
    public void setColor(int color) {
        this.color = color;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /** Removes the oldest entry. */
    public boolean removeFirst() {
        return !entries.isEmpty() && entries.remove(0) != null;
    }

    /** Appends an entry. */
    public void addEntry(Entry entry) {
        entries.add(entry);
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
