/*
 * Turns chart X-axis positions into short month-day labels taken from a list of yyyy-MM-dd
 * strings. getAxisLabel maps the float to a list index, parses that entry with
 * getDateInMilliSeconds, and formats it as MMM dd.
 */
package biz.mellavo.bnetwork.common

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ClaimsXAxisValueFormatter(var datesList: List<String>) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        // Inputs strictly inside 1 to 2, 2 to 3, 3 to 4, and 4 to 5 are moved one slot lower.
        // For example, 1.6 gives 0, while an exact 2.0 rounds to 2 and keeps it.
        var position = Math.round(value)
        // No locale is given, so month abbreviations follow the device's default locale.
        val dateFormat = SimpleDateFormat("MMM dd")
        // For instance, 3.5 rounds to 4 but falls in the 3-to-4 band, so index 2 is used. Values
        // of 5 and above, and values up to 1, keep their rounded index.
        if (value > 1.0f && value < 2.0f) {
            position = 0
        } else if (value > 2.0f && value < 3.0f) {
            position = 1
        } else if (value > 3.0f && value < 4.0f) {
            position = 2
        } else if (value > 4.0f && value < 5.0f) {
            position = 3
        }

        return if (datesList.isEmpty()){
            ""
        }else if (datesList.size == 1){
            dateFormat.format(
                Date(
                    getDateInMilliSeconds(
                        datesList[0], "yyyy-MM-dd"
                    )
                )
            )
        }else{
            // An index past the end of the list gets an empty label.
            if (position < datesList.size) {
                dateFormat.format(
                    Date(
                        getDateInMilliSeconds(
                            datesList[position], "yyyy-MM-dd"
                        )
                    )
                )
            }else{
                ""
            }
        }
    }
}

fun getDateInMilliSeconds(givenDateString: String?, format: String): Long {
    val sdf = SimpleDateFormat(
        format, Locale.US
    )
    // This value is returned when parsing throws a ParseException.
    var timeInMilliseconds: Long = 1
    try {
        val mDate = sdf.parse(givenDateString)
        timeInMilliseconds = mDate.time
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return timeInMilliseconds
}
