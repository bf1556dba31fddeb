// Stand-in for MPAndroidChart: labels large values with k, m, b suffixes.
package com.github.mikephil.charting.formatter;

public class LargeValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        String[] suffix = {"", "k", "m", "b", "t"};
        int i = 0;
        double v = value;
        while (Math.abs(v) >= 1000 && i < suffix.length - 1) { v /= 1000; i++; }
        return new java.text.DecimalFormat("###.#").format(v) + suffix[i];
    }
}
