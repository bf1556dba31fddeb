// Stand-in for MPAndroidChart: the legend, drawn as the data sets' labels.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendOrientation { HORIZONTAL, VERTICAL }
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    /**
     * Orientation, alignment and form are only stored; Chart always draws the legend as one row of
     * labels along the top, unlike MPAndroidChart.
     */
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendForm form = LegendForm.SQUARE;

    public LegendOrientation getOrientation() { return orientation; }
    public void setOrientation(LegendOrientation o) { orientation = o; }
    public LegendVerticalAlignment getVerticalAlignment() { return verticalAlignment; }
    public void setVerticalAlignment(LegendVerticalAlignment a) { verticalAlignment = a; }
    public LegendHorizontalAlignment getHorizontalAlignment() { return horizontalAlignment; }
    public void setHorizontalAlignment(LegendHorizontalAlignment a) { horizontalAlignment = a; }
    public LegendForm getForm() { return form; }
    public void setForm(LegendForm f) { form = f; }
}
