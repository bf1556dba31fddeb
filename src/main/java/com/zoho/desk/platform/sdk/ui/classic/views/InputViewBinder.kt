/*
 * Creates and binds input views for a ZPItem. Date, date-time and picker items get a plain
 * TextView. Items with text suggestions are handed to bindSuggestionEditText, and every other item
 * gets a transparent EditText whose keyboard comes from toInputTypeFlags. A date pick flows from
 * the date dialog into onDateSelected, and for date-time items on through the time dialog into
 * onTimeSelected. Each path ends by writing a Calendar into the tag's PlatformUiLiveData and
 * passing a dash-separated string to the inputActionBridge under the item's recordId and key.
 * Initial data is bound once, and bindViewData callbacks rebind the label, editor text or click
 * listener whenever new view data arrives.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPInputType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.data.ZPlatformAppDataManager
import com.zoho.desk.platform.sdk.navigation.data.PlatformUiLiveData
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.applyMaxLength
import com.zoho.desk.platform.sdk.ui.classic.zPlatformClickable
import com.zoho.desk.platform.sdk.ui.classic.bindTextInput
import com.zoho.desk.platform.sdk.ui.classic.bindViewData
import com.zoho.desk.platform.sdk.ui.classic.configureSelectionMenu
import com.zoho.desk.platform.sdk.ui.theme.resolveColor
import com.zoho.desk.ui.datetimepicker.date.ZDDatePickerDialog
import com.zoho.desk.ui.datetimepicker.time.TimePickerDialog
import java.util.Calendar
import com.zoho.desk.platform.sdk.ui.classic.applyEditTextStyle
import com.zoho.desk.platform.sdk.ui.classic.applyResolvedStyle
import com.zoho.desk.platform.sdk.ui.classic.createMarginParams
import com.zoho.desk.platform.sdk.ui.classic.resolveConditionalStyle

/**
 * Phone, percent and currency all share the phone keypad. Decimal adds the decimal flag to the
 * number class, so the keyboard can enter a fractional value. Any type not listed falls to plain
 * text with sentence capitalization.
 */
fun toInputTypeFlags(inputType: ZPInputType): Int = when (inputType) {
    ZPInputType.number -> InputType.TYPE_CLASS_NUMBER
    ZPInputType.phone, ZPInputType.percent, ZPInputType.currency -> InputType.TYPE_CLASS_PHONE
    ZPInputType.email -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    ZPInputType.web -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
    ZPInputType.decimal -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
}

/**
 * Reads colours from the item's main style and from up to six named conditional styles. A style,
 * colour id or resolved colour that is missing skips only that setter, leaving the dialog's
 * default. Returns the same dialog instance it was given.
 */
private fun applyDatePickerStyle(
    dialog: ZDDatePickerDialog,
    item: ZPItem,
    componentListener: ZPlatformComponentListener?
): ZDDatePickerDialog {
    // The SDK's configured locale wins, and the device configuration locale is used only when that
    // is null.
    val sdkLocale = ZPlatformAppDataManager.getOrCreate().locale
        ?: dialog.context.resources.configuration.locale
    dialog.setLocale(sdkLocale)

    val mainStyle = item.style
    // The main style's tint becomes the accent colour; a colour that does not resolve leaves the
    // accent unchanged.
    mainStyle.tintColorId.resolveColor(componentListener?.themeData, null)
        ?.let { dialog.setAccentColor(it.toInt()) }

    // ZPlatformDateHeader
    item.resolveConditionalStyle(componentListener, "ZPlatformDateHeader")?.let { hs ->
        hs.bgColorId?.let { it.resolveColor(componentListener?.themeData)?.let { c -> dialog.setHeaderBackgroundColor(c.toInt()) } }
        // In the header style, tint drives the selected header text and text colour drives the
        // unselected header text.
        hs.tintColorId?.let { it.resolveColor(componentListener?.themeData)?.let { c -> dialog.setHeaderSelectedTextColor(c.toInt()) } }
        hs.textStyle?.textColorId?.let { it.resolveColor(componentListener?.themeData)?.let { c -> dialog.setHeaderUnselectedTextColor(c.toInt()) } }
    }

    // ZPlatformCalendarHeader
    item.resolveConditionalStyle(componentListener, "ZPlatformCalendarHeader")?.let { chs ->
        chs.textStyle?.textColorId?.let { it.resolveColor(componentListener?.themeData)?.let { c -> dialog.setMonthHeaderColor(c.toInt()) } }
        // For the calendar header, background and tint style the calendar icon rather than the
        // month header, which takes the text colour.
        chs.bgColorId?.let { it.resolveColor(componentListener?.themeData)?.let { c -> dialog.setCalendarIconBackgroundColor(c.toInt()) } }
        chs.tintColorId?.let { it.resolveColor(componentListener?.themeData)?.let { c -> dialog.setCalendarIconTintColor(c.toInt()) } }
    }

    // ZPlatformDatePicker
    item.resolveConditionalStyle(componentListener, "ZPlatformDatePicker")?.let { ds ->
        ds.bgColorId?.let { it.resolveColor(componentListener?.themeData)?.let { c -> dialog.setBackgroundColor(c.toInt()) } }
        // Here tint colours the weekday labels and text colour goes to the buttons; the day
        // numbers take their colour from the ZPlatformDate style instead.
        ds.tintColorId?.let { it.resolveColor(componentListener?.themeData)?.let { c -> dialog.setWeekDaysColor(c.toInt()) } }
        ds.textStyle?.textColorId?.let { it.resolveColor(componentListener?.themeData)?.let { c -> dialog.setButtonColor(c.toInt()) } }
    }

    // ZPlatformDate
    item.resolveConditionalStyle(componentListener, "ZPlatformDate")?.let { ds ->
        ds.bgColorId?.let { it.resolveColor(componentListener?.themeData)?.let { c -> dialog.setSelectedDateBackgroundColor(c.toInt()) } }
        // The selected day uses background for its fill and tint for its text, while text colour
        // applies to all unselected dates.
        ds.tintColorId?.let { it.resolveColor(componentListener?.themeData)?.let { c -> dialog.setSelectedDateTextColor(c.toInt()) } }
        ds.textStyle?.textColorId?.let { it.resolveColor(componentListener?.themeData)?.let { c -> dialog.setDateTextColor(c.toInt()) } }
    }

    // ZPlatformCurrentDate
    item.resolveConditionalStyle(componentListener, "ZPlatformCurrentDate")?.let { cds ->
        cds.bgColorId?.let { it.resolveColor(componentListener?.themeData)?.let { c -> dialog.setCurrentDateBackgroundColor(c.toInt()) } }
        // The current date has no tint mapping; only background and text colour are read.
        cds.textStyle?.textColorId?.let { it.resolveColor(componentListener?.themeData)?.let { c -> dialog.setCurrentDateTextColor(c.toInt()) } }
    }

    // ZPlatformYearPicker
    item.resolveConditionalStyle(componentListener, "ZPlatformYearPicker")?.let { ys ->
        ys.bgColorId?.let { it.resolveColor(componentListener?.themeData)?.let { c -> dialog.setYearSeparatorColor(c.toInt()) } }
        // In the year list, background colours the separator, not the list itself.
        ys.tintColorId?.let { it.resolveColor(componentListener?.themeData)?.let { c -> dialog.setYearSelectedTextColor(c.toInt()) } }
        ys.textStyle?.textColorId?.let { it.resolveColor(componentListener?.themeData)?.let { c -> dialog.setYearTextColor(c.toInt()) } }
    }

    return dialog
}

/**
 * Mirrors applyDatePickerStyle for the time dialog: the locale fallback and the accent from the
 * main tint come first. Three conditional styles follow, each colour applied only when present and
 * resolvable. Returns the same dialog.
 */
private fun applyTimePickerStyle(
    dialog: TimePickerDialog,
    item: ZPItem,
    componentListener: ZPlatformComponentListener?
): TimePickerDialog {
    val sdkLocale = ZPlatformAppDataManager.getOrCreate().locale
        ?: dialog.context.resources.configuration.locale
    dialog.setLocale(sdkLocale)

    val mainStyle = item.style
    mainStyle.tintColorId.resolveColor(componentListener?.themeData, null)
        ?.let { dialog.setAccentColor(it.toInt()) }

    // ZPlatformTimeHeader
    item.resolveConditionalStyle(componentListener, "ZPlatformTimeHeader")?.let { hs ->
        hs.bgColorId?.let { it.resolveColor(componentListener?.themeData)?.let { c -> dialog.setHeaderBackgroundColor(c.toInt()) } }
        hs.tintColorId?.let { it.resolveColor(componentListener?.themeData)?.let { c -> dialog.setHeaderSelectedTextColor(c.toInt()) } }
        hs.textStyle?.textColorId?.let { it.resolveColor(componentListener?.themeData)?.let { c -> dialog.setHeaderUnSelectedTextColor(c.toInt()) } }
    }

    // ZPlatformTimePicker
    item.resolveConditionalStyle(componentListener, "ZPlatformTimePicker")?.let { ts ->
        ts.bgColorId?.let { it.resolveColor(componentListener?.themeData)?.let { c -> dialog.setBackgroundColor(c.toInt()) } }
        ts.tintColorId?.let { it.resolveColor(componentListener?.themeData)?.let { c -> dialog.setCirclePickerColor(c.toInt()) } }
        // One text colour is applied to both the OK and Cancel buttons.
        ts.textStyle?.textColorId?.let { it.resolveColor(componentListener?.themeData)?.let { c -> dialog.setOkColor(c.toInt()); dialog.setCancelColor(c.toInt()) } }
    }

    // ZPlatformCircularView
    item.resolveConditionalStyle(componentListener, "ZPlatformCircularView")?.let { cs ->
        cs.bgColorId?.let { it.resolveColor(componentListener?.themeData)?.let { c -> dialog.setCircleViewColor(c.toInt()) } }
        // For the clock face, background fills the circle, tint colours the selected number and
        // text colour the others.
        cs.tintColorId?.let { it.resolveColor(componentListener?.themeData)?.let { c -> dialog.setPickerSelectedTextColor(c.toInt()) } }
        cs.textStyle?.textColorId?.let { it.resolveColor(componentListener?.themeData)?.let { c -> dialog.setPickerTextColor(c.toInt()) } }
    }

    return dialog
}

/**
 * Style is applied through applyResolvedStyle's callback before any data. When data is null only
 * the style is applied; otherwise hint, text and max length come from the view data.
 */
fun EditText.bindEditText(
    data: ZPlatformViewData?,
    item: ZPItem,
    componentListener: ZPlatformComponentListener?,
    isEditable: Boolean,
    isObserved: Boolean
) {
    item.applyResolvedStyle(componentListener, data) { resolvedStyle ->
        this@bindEditText.applyEditTextStyle(item, componentListener, resolvedStyle, data, isEditable)
    }
    data?.let { viewData ->
        viewData.dataValue?.placeHolderData?.let { hint = it }
        // Comparing first avoids a setText that would notify text watchers again on every rebind.
        // When the data value is null the comparison still differs from the current string, so the
        // field is cleared.
        if (text?.toString() != viewData.dataValue?.data) {
            setText(viewData.dataValue?.data)
        }
        this.applyMaxLength(viewData.maxCharacter)
    }
}

/**
 * Shows a styled date dialog seeded from the best available Calendar. The order is the tag
 * LiveData's value, then the view data's rawData, then the current time.
 */
private fun showDatePickerOnClick(
    textView: TextView,
    data: ZPlatformViewData?,
    item: ZPItem,
    componentListener: ZPlatformComponentListener?,
    inputType: ZPInputType,
    onTextChange: (String?) -> Unit,
    view1: View
) {
    // If the tag is not a PlatformUiLiveData, liveData is null and the picked value is not written
    // back anywhere.
    val liveData = textView.tag as? PlatformUiLiveData
    // now also serves as the Calendar that onDateSelected overwrites. The stored result is
    // therefore this fresh instance, not the Calendar read below.
    val now = Calendar.getInstance()
    val calendar = liveData?.data as? Calendar
        ?: data?.dataValue?.rawData as? Calendar ?: now

    // Calendar months are 0-based, so a March value reads MONTH 2 and is passed to the dialog as
    // 3.
    val year = calendar.get(Calendar.YEAR)
    // The date picker works with 1-based months.
    val month = calendar.get(Calendar.MONTH) + 1
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    // Hour and minute are captured here so a later time dialog opens at the seeded time.
    val hour = calendar.get(Calendar.HOUR_OF_DAY)
    val minute = calendar.get(Calendar.MINUTE)

    val datePickerDialog = ZDDatePickerDialog(
        textView.context,
        ZDDatePickerDialog.DatePickerListener { picker, selectedYear, selectedMonth, selectedDay ->
            onDateSelected(
                inputType,
                textView,
                hour,
                minute,
                item,
                componentListener,
                now,
                liveData,
                data,
                onTextChange,
                picker,
                selectedYear,
                selectedMonth,
                selectedDay
            )
        },
        year,
        month,
        day
    )
    // Styling must happen before show so the dialog first appears with the themed colours.
    applyDatePickerStyle(datePickerDialog, item, componentListener)
    datePickerDialog.show()
}

/**
 * Reads the input type once at bind time. Calling this again replaces the earlier click listener,
 * because a view holds only one.
 */
fun TextView.zPlatformDateClickable(
    item: ZPItem,
    componentListener: ZPlatformComponentListener?,
    viewData: ZPlatformViewData?,
    onTextChange: (String?) -> Unit
) {
    val inputType = item.input.inputType
    setOnClickListener {
        showDatePickerOnClick(
            this,
            viewData,
            item,
            componentListener,
            inputType,
            onTextChange,
            it
        )
    }
}

/**
 * Only date and date-time items are affected; other input types return without changes. A
 * TextInputEditText is made read-only so the dialog is the route for entering the value. The
 * selected string is reported through onTextChange under recordId and key.
 */
fun TextView.bindTextChangeListener(
    item: ZPItem,
    recordId: String,
    key: String,
    componentListener: ZPlatformComponentListener?,
    viewData: ZPlatformViewData?,
) {
    if (item.input.inputType == ZPInputType.datePicker || item.input.inputType == ZPInputType.dateTimePicker) {
        if (this is TextInputEditText) this.makeReadOnly()
        zPlatformDateClickable(
            item,
            componentListener,
            viewData,
            onTextChange = { componentListener?.inputActionBridge?.onTextChange(recordId, key, it) }
        )
    }
}

/**
 * Picker items become clickable and run the item's actions. Any EditText gets change, submit and
 * focus callbacks routed to the inputActionBridge. A plain TextView of another type, such as a
 * date field, gets nothing here.
 */
fun TextView.bindInputListeners(
    recordId: String,
    key: String,
    item: ZPItem,
    componentListener: ZPlatformComponentListener?,
) {
    val inputType = item.input.inputType
    if (inputType == ZPInputType.picker) {
        this.zPlatformClickable(item.actionsList)
    } else if (this is EditText) {
        bindTextInput(
            returnType = item.input.returnType,
            onTextChange = { componentListener?.inputActionBridge?.onTextChange(recordId, key, it) },
            onTextSubmit = { componentListener?.inputActionBridge?.onTextSubmit(recordId, key, it) },
            onFocusChange = { hasFocus -> componentListener?.inputActionBridge?.onFocusChange(recordId, key, hasFocus) }
        )
    }
}

/**
 * The month arrives 1-based, matching what showDatePickerOnClick passed in. The string is not
 * zero-padded: month 3 and day 5 give "year-3-5".
 */
private fun onDateSelected(
    inputType: ZPInputType,
    textView: TextView,
    hour: Int,
    minute: Int,
    item: ZPItem,
    componentListener: ZPlatformComponentListener?,
    calendar: Calendar,
    liveData: PlatformUiLiveData?,
    data: ZPlatformViewData?,
    onTextChange: (String?) -> Unit,
    datePicker: ZDDatePickerDialog,
    year: Int,
    month: Int,
    day: Int
) {
    var dateTime = "$year-$month-$day"
    // Date-time items defer storing anything until a time is chosen; cancelling the time dialog
    // leaves the stored value and text unchanged.
    if (inputType == ZPInputType.dateTimePicker) {
        TimePickerDialog(
            textView.context,
            TimePickerDialog.OnTimeSetListener { timePicker, hourOfDay, minute1 ->
                onTimeSelected(
                    dateTime,
                    calendar,
                    year,
                    month,
                    day,
                    liveData,
                    data,
                    onTextChange,
                    timePicker,
                    hourOfDay,
                    minute1
                )
            },
            hour,
            minute,
            false
        ).apply {
            // The time dialog is styled inside apply, so styling finishes before show runs.
            applyTimePickerStyle(this, item, componentListener)
        }.show()
    } else {
        // Subtracting 1 restores Calendar's 0-based month. This three-argument set leaves the hour
        // and minute that now already held.
        calendar.set(year, (month - 1), day)
        // The stored value is a Pair of the view data and the Calendar, not the Calendar alone.
        liveData?.data = Pair(data, calendar)
        onTextChange(dateTime)
    }
}

/**
 * Appends hour and minute without padding, so hour 14 and minute 7 turn "year-3-5" into
 * "year-3-5-14-7". The full date and time are then written into the Calendar before storing and
 * reporting it.
 */
private fun onTimeSelected(
    dateTime: String,
    calendar: Calendar,
    year: Int,
    month: Int,
    day: Int,
    liveData: PlatformUiLiveData?,
    data: ZPlatformViewData?,
    onTextChange: (String?) -> Unit,
    timePicker: TimePickerDialog?,
    hourOfDay: Int,
    minute1: Int
) {
    var dateTime1 = dateTime
    dateTime1 += "-$hourOfDay-$minute1"
    // Only the fields given are set, so seconds and milliseconds keep the values they already had.
    calendar.set(year, (month - 1), day, hourOfDay, minute1)
    liveData?.data = Pair(data, calendar)
    onTextChange(dateTime1)
}

/**
 * Builds one input view, adds it to parent, binds its listeners and initial data, then registers a
 * bindViewData callback for later updates. The suggestion branch hands off everything, including
 * adding the view, and returns early.
 */
fun ZPItem.addInputView(
    parent: ViewGroup,
    recordId: String,
    uiData: (key: String) -> ZPlatformViewData?,
    componentListener: ZPlatformComponentListener?
) {
    val context = parent.context
    val view: TextView
    val uiKey = key
    // Data is looked up once by key for the initial bind; later updates come through the
    // bindViewData callbacks.
    val data = uiData(uiKey)

    val itemType = input.inputType
    // Date, date-time and picker items all use a non-editable TextView, since their values come
    // from a dialog or item actions.
    if (itemType == ZPInputType.datePicker || itemType == ZPInputType.dateTimePicker || itemType == ZPInputType.picker) {
        view = TextView(context).apply {
            layoutParams = this.createMarginParams(this@addInputView.itemSizeAttribute, parent)
            tag = this@addInputView.key
        }

        parent.addView(view)

        // The click listener is attached first, then picker actions, then the label text from the
        // initial data.
        view.bindTextChangeListener(this, recordId, key, componentListener, data)
        view.bindInputListeners(recordId, key, this, componentListener)
        bindLabelText(view, data, this, componentListener)

        // On each update the click listener is rebuilt so the dialog seeds from the new view data,
        // and the label is redrawn. bindInputListeners is not rerun, so picker actions stay as
        // first bound.
        view.bindViewData(key,componentListener,recordId,{
                view.bindTextChangeListener(this, recordId, key, componentListener, it)
                bindLabelText(view, it, this, componentListener)
            })
    } else if (style.textStyle.enableSuggestions) {
        // The delegate owns creation and binding here, so view is never assigned and the function
        // returns.
        this.bindSuggestionEditText(parent, recordId, uiData, componentListener)
        return
    } else {
        val editText = EditText(context).apply {
            layoutParams = this.createMarginParams(this@addInputView.itemSizeAttribute, parent)
            setTag(this@addInputView.key)
            // The transparent colour replaces EditText's default background drawable.
            setBackgroundResource(android.R.color.transparent)
        }
        // The keyboard type is set once at creation from the mapping above and is not changed by
        // later data updates.
        editText.inputType = toInputTypeFlags(input.inputType)
        editText.configureSelectionMenu(componentListener)
        view = editText

        parent.addView(editText)

        // The initial bind passes isObserved false. The update callback below passes true, while
        // isEditable stays false in both.
        view.bindInputListeners(recordId, key, this, componentListener)
        editText.bindEditText(data, this, componentListener, false, false)

        // Each new view data reapplies style, hint, text and max length to the same EditText.
        editText.bindViewData(key,componentListener,recordId,{ viewData ->
                editText.bindEditText(
                    data = viewData,
                    item = this,
                    componentListener = componentListener,
                    isEditable = false,
                    isObserved = true
                )
            })
    }
}
