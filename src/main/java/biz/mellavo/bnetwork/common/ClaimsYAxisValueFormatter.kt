/*
 * Labels Y-axis values as their float text plus k, so 12.0 becomes 12.0k.
 */
package biz.mellavo.bnetwork.common

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class ClaimsYAxisValueFormatter : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        return "${value}k"
    }
}
