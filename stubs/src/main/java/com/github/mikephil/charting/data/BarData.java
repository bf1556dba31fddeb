// Stand-in for MPAndroidChart: the series of a bar chart.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(BarDataSet... sets) { super(sets); }

    public float getBarWidth() { return barWidth; }
    public void setBarWidth(float width) { barWidth = width; }

    public float getGroupWidth(float groupSpace, float barSpace) {
        return dataSets.size() * (barWidth + barSpace) + groupSpace;
    }

    /** Moves the i-th bar of every set side by side into group i, starting at fromX. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // Groups even a single set; MPAndroidChart throws when fewer than two sets are held.
        int groups = 0;
        for (BarDataSet set : dataSets) groups = Math.max(groups, set.getEntryCount());
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int i = 0; i < groups; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (BarDataSet set : dataSets) {
                if (i < set.getEntryCount()) set.getValues().get(i).setX(x + barSpace / 2f + barWidth / 2f);
                x += barWidth + barSpace;
            }
        }
    }
}
