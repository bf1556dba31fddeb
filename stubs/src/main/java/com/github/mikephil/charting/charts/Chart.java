// Stand-in for MPAndroidChart: a view that draws its data plainly (axes, points, legend), or a
// "no data" text when it has none.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T mData;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ValueFormatter defaultValueFormatter = new DefaultValueFormatter();
    private float extraRightOffset;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) { super(context); }
    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }
    public Chart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public T getData() { return mData; }
    public void setData(T data) { mData = data; invalidate(); }
    public void clear() { mData = null; invalidate(); }
    public boolean isEmpty() { return mData == null || mData.getEntryCount() == 0; }
    /**
     * Only redraws here; MPAndroidChart's version also recomputes axis ranges and offsets from the
     * data before redrawing.
     */
    public void notifyDataSetChanged() { invalidate(); }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public ValueFormatter getDefaultValueFormatter() { return defaultValueFormatter; }
    public float getExtraRightOffset() { return extraRightOffset; }
    public void setExtraRightOffset(float offset) { extraRightOffset = offset; }
    /**
     * Redraws at once and ignores the duration and easing; MPAndroidChart animates the chart in
     * over the given duration.
     */
    public void animateX(int durationMillis, Easing.EasingFunction easing) { invalidate(); }
    public void animateY(int durationMillis) { invalidate(); }

    /** Draws one data set in the plot box [left, top, right, bottom] for the given ranges. */
    protected abstract void drawSet(Canvas c, DataSet<? extends Entry> set, float[] box, float[] xr, float[] yr);

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        paint.setTextSize(28f);
        paint.setColor(Color.DKGRAY);
        if (isEmpty()) {
            c.drawText("No chart data available.", 16f, getHeight() / 2f, paint);
            return;
        }
        float[] b = mData.bounds();
        float[] xr = xAxis.range(b[0], b[1]);
        float[] yr = axisLeft.range(Math.min(0f, b[2]), b[3]);
        float[] box = {60f, 40f, getWidth() - 20f - extraRightOffset, getHeight() - 50f};
        paint.setStrokeWidth(2f);
        c.drawLine(box[0], box[3], box[2], box[3], paint);
        c.drawLine(box[0], box[1], box[0], box[3], paint);
        for (float x = xr[0]; x <= xr[1] && xAxis.getGranularity() > 0; x += xAxis.getGranularity()) {
            float px = box[0] + (x - xr[0]) / (xr[1] - xr[0]) * (box[2] - box[0]);
            c.drawText(xAxis.getValueFormatter().getAxisLabel(x, xAxis), px, box[3] + 36f, paint);
        }
        float lx = box[0];
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            drawSet(c, set, box, xr, yr);
            if (legend.isEnabled() && set.getLabel() != null) {
                paint.setColor(set.getColor());
                c.drawText(set.getLabel(), lx, 30f, paint);
                lx += paint.measureText(set.getLabel()) + 24f;
            }
        }
    }

    protected float px(float x, float[] box, float[] xr) {
        return box[0] + (x - xr[0]) / (xr[1] - xr[0]) * (box[2] - box[0]);
    }

    protected float py(float y, float[] box, float[] yr) {
        return box[3] - (y - yr[0]) / (yr[1] - yr[0]) * (box[3] - box[1]);
    }
}
