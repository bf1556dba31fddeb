/*
 * Builds the time dialog in code: a header with hours, minutes and optional AM/PM labels above a
 * square RadialPickerLayout. The dialog serves as the picker's controller, permitting every time,
 * and as its listener, refreshing the header on each touch and switching to minutes after the
 * hours. Header and dial share picker.time, so every change goes through updateHeader to keep them
 * matched. The setters return the dialog for chaining, and button colours wait for show, when the
 * buttons exist.
 */
package com.zoho.desk.ui.datetimepicker.time

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.zoho.desk.ui.datetimepicker.dpToPx
import java.text.DateFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/**
 * A dialog that lets the user pick a time of day on a clock face: the hours first, then the
 * minutes, with AM/PM in the header unless in 24-hour mode. OK reports the time to the listener.
 */
class TimePickerDialog(
    context: Context,
    private val listener: OnTimeSetListener?,
    hourOfDay: Int,
    minute: Int,
    is24Hour: Boolean
) : AlertDialog(context) {

    /**
     * Listener for the time chosen when OK is pressed; hourOfDay is 0..23.
     */
    fun interface OnTimeSetListener {
        fun onTimeSet(view: TimePickerDialog?, hourOfDay: Int, minute: Int)
    }

    private var accent: Int = TypedValue().let {
        // Falls back to a fixed colour when the theme has no colorAccent.
        if (context.theme.resolveAttribute(android.R.attr.colorAccent, it, true)) it.data else Color.rgb(0, 133, 119)
    }
    /**
     * Null means the hand takes the accent colour.
     */
    private var circlePickerColor: Int? = null
    private var headerSelectedColor = Color.WHITE
    /**
     * White at alpha 127 of 255, about half transparent.
     */
    private var headerUnselectedColor = Color.argb(127, 255, 255, 255)
    /**
     * Null means the button takes the accent colour in show.
     */
    private var okColor: Int? = null
    private var cancelColor: Int? = null
    private var numberFormat: NumberFormat = NumberFormat.getIntegerInstance()
    /**
     * Index 0 is the AM label and 1 the PM label.
     */
    private var amPmStrings: Array<String> = DateFormatSymbols.getInstance().amPmStrings

    private val controller = object : TimePickerController {
        override val is24HourMode = is24Hour
        // No limits are set on this dialog, so every time can be picked.
        override val isAmDisabled = false
        override val isPmDisabled = false
        // Getters read the fields each time, so a later setAccentColor or setCirclePickerColor
        // shows after picker.refresh.
        override val accentColor get() = accent
        override val pickerColor get() = circlePickerColor ?: accent
        override fun isOutOfRange(time: TimePoint?, index: Int) = false
        override fun roundToNearest(time: TimePoint, type: TimePoint.TimeUnit?) = time
    }

    private val valueListener = object : OnValueSelectedListener {
        override fun onValueSelected(newTime: TimePoint?) {
            // Called on every accepted touch, so the header follows the finger.
            newTime?.let { updateHeader() }
        }

        override fun advancePicker(index: Int) = showIndex(index)

        override fun enablePicker() {
            // Runs when the finger lifts on the minutes; the safe call covers a missing button.
            getButton(BUTTON_POSITIVE)?.isEnabled = true
        }
    }

    private val headerView: LinearLayout
    private val hourView: TextView
    private val minuteView: TextView
    private val amView: TextView
    private val pmView: TextView
    private val picker: RadialPickerLayout

    init {
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        headerView = LinearLayout(context).apply {
            gravity = Gravity.CENTER
            val padding = 16.dpToPx(context)
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(accent)
        }
        root.addView(headerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        fun headerText(sizeSp: Float) = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
            setTypeface(null, Typeface.BOLD)
        }
        // Tapping a header number switches the dial to that unit.
        hourView = headerText(48f).apply { tag = "HOURS"; setOnClickListener { showIndex(RadialPickerLayout.HOUR_INDEX) } }
        minuteView = headerText(48f).apply { tag = "MINUTES"; setOnClickListener { showIndex(RadialPickerLayout.MINUTE_INDEX) } }
        headerView.addView(hourView)
        headerView.addView(headerText(48f).apply { text = ":"; setTextColor(headerUnselectedColor) })
        headerView.addView(minuteView)
        // AM and PM views always exist, so updateHeader can set them in 24-hour mode though they
        // are never added.
        amView = headerText(16f).apply { tag = "AM"; setOnClickListener { setHalfDay(pm = false) } }
        pmView = headerText(16f).apply { tag = "PM"; setOnClickListener { setHalfDay(pm = true) } }
        if (!is24Hour) {
            headerView.addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(8.dpToPx(context), 0, 0, 0)
                addView(amView)
                addView(pmView)
            })
        }

        picker = RadialPickerLayout(context, controller, valueListener).apply {
            // Dial numbers are white in night mode and black otherwise.
            textColor = if (ThemeUtils.isNightMode(context)) Color.WHITE else Color.BLACK
            selectedTextColor = Color.WHITE
            // Seeds the dial with the hour (0..23) and minute given to the constructor.
            setTime(TimePoint(hourOfDay, minute))
        }
        // The dial is a fixed 280 dp square centred in its padded frame.
        val size = 280.dpToPx(context)
        root.addView(FrameLayout(context).apply {
            val padding = 8.dpToPx(context)
            setPadding(padding, padding, padding, padding)
            addView(picker, FrameLayout.LayoutParams(size, size, Gravity.CENTER))
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        setView(root)
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ ->
            listener?.onTimeSet(this, picker.time.hour, picker.time.minute)
        }
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { _, _ -> dismiss() }
        // Fills the header with the initial time before the dialog is first shown.
        updateHeader()
    }

    private fun showIndex(index: Int) {
        picker.setCurrentIndex(index)
        updateHeader()
    }

    private fun setHalfDay(pm: Boolean) {
        // Works on a copy, then hands it to setTime so the dial redraws.
        val time = TimePoint(picker.time)
        if (pm) time.setPM() else time.setAM()
        picker.setTime(time)
        updateHeader()
    }

    private fun updateHeader() {
        val time = picker.time
        // Twelve-hour header: hour 0 reads 12 and 13 reads 1.
        val hour = if (controller.is24HourMode) time.hour else (time.hour % 12).let { if (it == 0) 12 else it }
        // Reset on every call because setLocale swaps in a new format instance.
        numberFormat.isGroupingUsed = false
        // The same format serves hours and minutes, so minimumIntegerDigits is set before each
        // use: 24-hour 7 reads 07, 12-hour 7 reads 7.
        hourView.text = numberFormat.apply { minimumIntegerDigits = if (controller.is24HourMode) 2 else 1 }.format(hour)
        minuteView.text = numberFormat.apply { minimumIntegerDigits = 2 }.format(time.minute)
        amView.text = amPmStrings[0]
        pmView.text = amPmStrings[1]
        val hoursShown = picker.currentIndex == RadialPickerLayout.HOUR_INDEX
        hourView.setTextColor(if (hoursShown) headerSelectedColor else headerUnselectedColor)
        minuteView.setTextColor(if (hoursShown) headerUnselectedColor else headerSelectedColor)
        // The AM or PM label matching the time is highlighted.
        amView.setTextColor(if (time.isAM()) headerSelectedColor else headerUnselectedColor)
        pmView.setTextColor(if (time.isPM()) headerSelectedColor else headerUnselectedColor)
    }

    /** Sets the colour of the header background and of the selector hand. */
    fun setAccentColor(@ColorInt color: Int): TimePickerDialog {
        accent = color
        // The hand follows too through the controller unless setCirclePickerColor gave it its own
        // colour.
        headerView.setBackgroundColor(color)
        picker.refresh()
        return this
    }

    /** Sets the locale of the numbers and the AM/PM labels. */
    fun setLocale(locale: Locale): TimePickerDialog {
        numberFormat = NumberFormat.getIntegerInstance(locale)
        amPmStrings = DateFormatSymbols.getInstance(locale).amPmStrings
        // The dial gets its own format with grouping off, separate from the header's.
        picker.numberFormat = NumberFormat.getIntegerInstance(locale).apply { isGroupingUsed = false }
        picker.refresh()
        updateHeader()
        return this
    }

    fun setHeaderBackgroundColor(@ColorInt color: Int): TimePickerDialog {
        // Only the header; the accent used by the hand and buttons is unchanged.
        headerView.setBackgroundColor(color)
        return this
    }

    /** Colour of the header field being picked (hours or minutes) and of the chosen AM/PM. */
    fun setHeaderSelectedTextColor(@ColorInt color: Int): TimePickerDialog {
        headerSelectedColor = color
        updateHeader()
        return this
    }

    fun setHeaderUnSelectedTextColor(@ColorInt color: Int): TimePickerDialog {
        headerUnselectedColor = color
        updateHeader()
        return this
    }

    fun setBackgroundColor(@ColorInt color: Int): TimePickerDialog {
        // Sets the dialog window's background drawable.
        window?.setBackgroundDrawable(ColorDrawable(color))
        return this
    }

    /** Colour of the selector hand on the clock face. */
    fun setCirclePickerColor(@ColorInt color: Int): TimePickerDialog {
        circlePickerColor = color
        picker.refresh()
        return this
    }

    /** Colour of the clock face. */
    fun setCircleViewColor(@ColorInt color: Int): TimePickerDialog {
        picker.circleView.circleViewColor = color
        picker.refresh()
        return this
    }

    fun setPickerSelectedTextColor(@ColorInt color: Int): TimePickerDialog {
        picker.selectedTextColor = color
        picker.refresh()
        return this
    }

    fun setPickerTextColor(@ColorInt color: Int): TimePickerDialog {
        picker.textColor = color
        picker.refresh()
        return this
    }

    fun setOkColor(@ColorInt color: Int): TimePickerDialog {
        // Stored and applied when show runs.
        okColor = color
        return this
    }

    fun setCancelColor(@ColorInt color: Int): TimePickerDialog {
        // Applied in show, like the OK colour.
        cancelColor = color
        return this
    }

    /** Buttons exist only after super.show, so their colours are applied then. */
    override fun show() {
        super.show()
        // Unset button colours use the accent current at show time.
        getButton(BUTTON_POSITIVE)?.setTextColor(okColor ?: accent)
        getButton(BUTTON_NEGATIVE)?.setTextColor(cancelColor ?: accent)
    }
}
