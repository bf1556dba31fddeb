// Stand-in for MPAndroidChart: an axis with its range, grid and label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {
    private ValueFormatter valueFormatter = new DefaultValueFormatter();
    private boolean drawGridLines = true;
    private boolean centerAxisLabels;
    private int gridColor = 0xFFCCCCCC;
    private float granularity = 1f;
    private Float axisMinimum;
    private Float axisMaximum;

    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter f) { valueFormatter = f == null ? new DefaultValueFormatter() : f; }
    public void setDrawGridLines(boolean draw) { drawGridLines = draw; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public boolean isCenterAxisLabels() { return centerAxisLabels; }
    public void setCenterAxisLabels(boolean center) { centerAxisLabels = center; }
    public int getGridColor() { return gridColor; }
    public void setGridColor(int color) { gridColor = color; }
    public float getGranularity() { return granularity; }
    public void setGranularity(float g) { granularity = g; }
    /**
     * Gives 0 when no minimum was set; MPAndroidChart returns the minimum it computed from the
     * data.
     */
    public float getAxisMinimum() { return axisMinimum == null ? 0f : axisMinimum; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
    public float getAxisMaximum() { return axisMaximum == null ? 0f : axisMaximum; }
    public void setAxisMaximum(float max) { axisMaximum = max; }

    /** The range to draw: the set bounds, else the data's. */
    public float[] range(float dataMin, float dataMax) {
        float min = axisMinimum == null ? dataMin : axisMinimum;
        float max = axisMaximum == null ? dataMax : axisMaximum;
        if (max <= min) max = min + 1f;
        return new float[] {min, max};
    }
}
