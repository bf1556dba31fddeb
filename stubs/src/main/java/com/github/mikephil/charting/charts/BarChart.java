// Stand-in for MPAndroidChart: draws each entry as a bar from zero.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public class BarChart extends Chart<BarData> {
    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public BarData getBarData() { return mData; }
    /**
     * These four setters are empty here; MPAndroidChart uses them to cap value labels, enable
     * pinch zoom, draw bar shadows and fill the grid background.
     */
    public void setMaxVisibleValueCount(int count) { }
    public void setPinchZoom(boolean enabled) { }
    public void setDrawBarShadow(boolean enabled) { }
    public void setDrawGridBackground(boolean enabled) { }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mData.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    @Override
    protected void drawSet(Canvas c, DataSet<? extends Entry> set, float[] box, float[] xr, float[] yr) {
        paint.setColor(set.getColor());
        float half = (px(mData.getBarWidth(), box, xr) - px(0f, box, xr)) / 2f;
        for (Entry e : set.getValues()) {
            float x = px(e.getX(), box, xr);
            c.drawRect(x - half, py(e.getY(), box, yr), x + half, py(0f, box, yr), paint);
        }
    }
}
