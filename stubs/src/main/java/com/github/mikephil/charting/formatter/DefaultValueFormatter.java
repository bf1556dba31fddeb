// Stand-in for MPAndroidChart: labels with one decimal.
package com.github.mikephil.charting.formatter;

public class DefaultValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        // Fixed at one decimal; MPAndroidChart's takes the decimal count.
        return String.format(java.util.Locale.US, "%.1f", value);
    }
}
