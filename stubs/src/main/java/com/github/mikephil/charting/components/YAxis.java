// Stand-in for MPAndroidChart: a vertical axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /**
     * Stored only; Chart's y range adds no top space.
     */
    private float spaceTop = 10f;

    public float getSpaceTop() { return spaceTop; }
    public void setSpaceTop(float percent) { spaceTop = percent; }
}
