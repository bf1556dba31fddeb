// Stand-in for MPAndroidChart: the part of a chart that can be switched off and has a text size.
package com.github.mikephil.charting.components;

public class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public float getTextSize() { return textSize; }
    /**
     * Stored as given; MPAndroidChart converts it from dp to pixels.
     */
    public void setTextSize(float size) { textSize = size; }
}
