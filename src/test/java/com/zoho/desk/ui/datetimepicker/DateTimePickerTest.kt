/*
 * Each test shows one picker dialog on a plain Robolectric activity, taps views found by their
 * text or tag, presses the positive button and then checks what the listener received. The date
 * test passes year 2024, month 3 and day 5 and expects the tapped day back with the same year and
 * month. The time test starts a 12-hour picker at 2:05 and expects PM to turn it into hour 14.
 */
package com.zoho.desk.ui.datetimepicker

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zoho.desk.ui.datetimepicker.date.ZDDatePickerDialog
import com.zoho.desk.ui.datetimepicker.time.TimePickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The pickers the renderer's date/time inputs open: a tapped day or AM/PM switch reaches OK's listener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DateTimePickerTest {
    /**
     * Built and set up once per test instance, and shared as the parent context of the dialog each
     * test shows.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Same depth-first search as in the fragment tests, but it returns the TextView itself and
     * checks the text before isShown.
     */
    private fun View.find(text: String): TextView? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    @Test
    fun datePickerReportsTheTappedDayWithOneBasedMonth() {
        var picked: Triple<Int, Int, Int>? = null
        // Opens at 2024, 3, 5; tapping "20" and pressing OK must change only the day, giving
        // Triple(2024, 3, 20).
        val dialog = ZDDatePickerDialog(activity, { _, y, m, d -> picked = Triple(y, m, d) }, 2024, 3, 5)
        dialog.show()
        // The looper runs before the search so that posted work has finished and the day labels
        // are shown.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.window!!.decorView.find("20")!!.performClick()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Triple(2024, 3, 20), picked)
    }

    @Test
    fun yearListOpensAtTheSelectedYearAfterTheStartYearIsSet() {
        // setStartYear returns the dialog, so it chains directly onto the constructor.
        val dialog = ZDDatePickerDialog(activity, { _, _, _, _ -> }, 2024, 3, 5).setStartYear(2020)
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.window!!.decorView.findViewWithTag<View>("YEAR_TEXT").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The selected year 2024, not just the start year 2020, must be among the shown entries of
        // the year list.
        assertNotNull(dialog.window!!.decorView.findViewWithTag<View>("YEAR_PICKER_LIST").find("2024"))
    }

    @Test
    fun timePickerSwitchedToPmReportsTheHourOfDay() {
        var picked: Pair<Int, Int>? = null
        // false selects 12-hour mode, so the hour given as 2 is 2 AM until PM is tapped; 2 + 12
        // gives the expected 14.
        val dialog = TimePickerDialog(activity, { _, h, m -> picked = h to m }, 2, 5, false)
        dialog.show()
        dialog.window!!.decorView.findViewWithTag<View>("PM").performClick()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(14 to 5, picked)
    }
}
