// Stand-in for MPAndroidChart: draws each data set as straight segments through its entries.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import java.util.List;

public class LineChart extends Chart<LineData> {
    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void drawSet(Canvas c, DataSet<? extends Entry> set, float[] box, float[] xr, float[] yr) {
        paint.setColor(set.getColor());
        // Dots take the stroke width as radius, not the set's circle radius, and the set's mode is
        // ignored, so lines are always straight; MPAndroidChart honours both.
        paint.setStrokeWidth(set instanceof LineDataSet ? ((LineDataSet) set).getLineWidth() * 2f : 2f);
        List<? extends Entry> values = set.getValues();
        for (int i = 0; i < values.size(); i++) {
            Entry e = values.get(i);
            float x = px(e.getX(), box, xr), y = py(e.getY(), box, yr);
            if (i > 0) {
                Entry p = values.get(i - 1);
                c.drawLine(px(p.getX(), box, xr), py(p.getY(), box, yr), x, y, paint);
            }
            c.drawCircle(x, y, paint.getStrokeWidth(), paint);
        }
    }
}
