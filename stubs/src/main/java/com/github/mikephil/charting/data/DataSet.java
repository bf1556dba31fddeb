// Stand-in for MPAndroidChart: a labelled list of entries drawn in one colour.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class DataSet<T extends Entry> {
    private List<T> values;
    private final String label;
    private int color = 0xFF8CEAFF;
    private float valueTextSize = 10f;

    public DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    public List<T> getValues() { return values; }
    public void setValues(List<T> values) { this.values = values == null ? new ArrayList<>() : values; }
    public String getLabel() { return label; }
    public int getEntryCount() { return values.size(); }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public float getValueTextSize() { return valueTextSize; }
    /**
     * The size is stored as given, unlike MPAndroidChart, which converts it from dp to pixels.
     */
    public void setValueTextSize(float size) { valueTextSize = size; }
}
