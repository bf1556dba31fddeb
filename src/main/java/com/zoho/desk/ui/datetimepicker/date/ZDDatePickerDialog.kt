/*
 * Builds an AlertDialog date picker in code. A coloured header shows the selected year and date.
 * Below it sits either a paged month calendar with previous and next arrows or a scrolling year
 * list. Construction builds the views, reads the theme accent and installs the day and
 * month-header binders and click listeners; public setters then restyle views and return the
 * dialog for chaining. selectedDate is the shared state: day taps through DayContainer, the year
 * list and the header read or write it, and OK passes it to the listener.
 */
package com.zoho.desk.ui.datetimepicker.date

import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zoho.desk.ui.datetimepicker.R
import com.zoho.desk.ui.datetimepicker.applyLocale
import com.zoho.desk.ui.datetimepicker.applyRipple
import com.zoho.desk.ui.datetimepicker.daysOfWeek
import com.zoho.desk.ui.datetimepicker.dpToPx
import com.zoho.desk.ui.datetimepicker.newDayDrawable

import java.text.NumberFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Month
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/**
 * A dialog that allows the user to select a date by year, month, and day.
 *
 * The `ZDDatePickerDialog` provides a user-friendly interface to pick a date, with options
 * to set initial dates, customize colors, and handle date selection events.
 */
class ZDDatePickerDialog : AlertDialog {

    /**
     * Listener interface for receiving date selection events.
     */
    fun interface DatePickerListener {
        /**
         * Called when a date is selected by the user.
         * The month is 1-based; that is, January is 1.
         * @param dataPicker The `ZDDatePickerDialog` instance that was clicked.
         * @param year The year selected by the user.
         * @param month The month selected by the user, where January is 1.
         * @param dayOfMonth The day of the month selected by the user.
         */
        fun onDateSelected(dataPicker: ZDDatePickerDialog, year: Int, month: Int, dayOfMonth: Int)
    }

    /**
     * Constructor to create a `ZDDatePickerDialog` with the specified context.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Constructor to create a `ZDDatePickerDialog` with a context and listener.
     */
    constructor(context: Context, listener: DatePickerListener) : super(context) {
        this.listener = listener
        init()
    }

    /**
     * Constructor to create a `ZDDatePickerDialog` with a context, listener, and initial date.
     */
    constructor(
        context: Context, listener: DatePickerListener, year: Int, month: Int, dayOfMonth: Int
    ) : super(context) {
        this.listener = listener
        // Property initializers have already run, so this replaces the default of today; it must
        // precede init(), which opens the calendar on selectedDate's month. The month is 1-based,
        // and LocalDate.of throws DateTimeException for an impossible date such as 31 April.
        this.selectedDate = LocalDate.of(year, month, dayOfMonth)
        init()
    }

    private var listener: DatePickerListener? = null
    /**
     * Read once, so the today highlight stays on the construction day even if the dialog stays
     * open past midnight.
     */
    private val today = LocalDate.now()
    /**
     * The one selected date: DayContainer and the year list write it, the day binder highlights
     * it, and the OK button reports it.
     */
    internal var selectedDate: LocalDate = today
    /**
     * Setting either year afterwards sets up the calendar range and the year list again.
     */
    private var startYear: Int = 1900
    private var endYear: Int = 2100

    // Theme/Color related properties
    private val isDarkTheme by lazy {
        // Keeps only the night-mode bits of uiMode; any value other than UI_MODE_NIGHT_YES counts
        // as light.
        val nightModeFlags = context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK

        nightModeFlags == Configuration.UI_MODE_NIGHT_YES
    }
    /**
     * Zero until init() reads the theme's colorAccent; several colour overrides fall back to it.
     */
    private var accentColor: Int = 0
    private val alwaysLightColor = Color.WHITE
    private var selectedColor = Color.WHITE
    /**
     * White at alpha 127 of 255, about half opacity, for the header text that is not active.
     */
    private var unSelectedColor = Color.argb(127, 255, 255, 255)
    private var calendarIconBackgroundColor: Int? = null
    private var calenderIconTintColor: Int? = null
    private var daysOfWeekColor: Int = Color.rgb(142, 142, 142)

    /**
     * A null override below leaves the default in place, which is chosen where the value is read,
     * usually accentColor or getContrastColor().
     */
    private var headerBackgroundColor: Int? = null
    private var currentDateTextColor: Int? = null
    private var currentDateBackgroundColor: Int? = null
    private var selectedDateTextColor: Int? = null
    private var selectedDateBackgroundColor: Int? = null
    private var dateTextColor: Int? = null
    private var yearSelectedTextColor: Int? = null
    /**
     * Calls getContrastColor() during construction, which works because the isDarkTheme delegate
     * is declared above; declared below, the delegate would not exist yet here.
     */
    private var monthHeaderTextColor: Int = getContrastColor()
    private var buttonColor: Int? = null
    private var yearSeparatorColor: Int? = null

    // View references
    private lateinit var datePickerDialogView: View
    private lateinit var headerView: ViewGroup
    private lateinit var yearTextView: TextView
    private lateinit var dateTextView: TextView
    private lateinit var yearPickerView: RecyclerView
    private lateinit var yearSeparator: View
    private lateinit var yearPickerAdapter: YearPickerAdapter
    /**
     * Internal so DayContainer can ask for single cells to be redrawn.
     */
    internal lateinit var calendarView: CalendarView
    private lateinit var previous: ImageView
    private lateinit var next: ImageView

    /**
     * Points at the week-day row of the header most recently built by getMonthHeaderView();
     * setWeekDays() refills that row and does nothing while it is null.
     */
    private var weekDaysHolder: LinearLayout? = null

    private var locale = Locale.getDefault()
    /**
     * Replaced together with locale in setLocale().
     */
    private var numberFormat = NumberFormat.getNumberInstance(locale)

    private fun init() {
        // Must come first: it assigns the lateinit views that every later step touches.
        datePickerDialogView = generateView()
        window?.setBackgroundDrawable(ColorDrawable().apply {
            color = getLightBackgroundColor()
        })

        context.obtainStyledAttributes(
            TypedValue().data, intArrayOf(android.R.attr.colorAccent)
        ).apply {
            // Falls back to 0 if the theme defines no colorAccent.
            accentColor = getColor(0, 0)

            // Runs after accentColor is known because the header background falls back to it; it
            // also sets the calendar range and the click listeners.
            initializeVariables()
            setDayBinder()
            setMonthHeader()
            setView(datePickerDialogView)
            // Recycled only after the accent colour has been read from it.
            recycle()
        }
    }

    private fun generateView(): View {
        val rootLayout = LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            orientation = LinearLayout.VERTICAL
        }

        // The tags set on these views are what the header colour setters and the month header
        // binder find with findViewWithTag.
        headerView = LinearLayout(context).apply {
            tag = "HEADER_VIEW"
            orientation = LinearLayout.VERTICAL
            val padding = 16.dpToPx(context)
            setPadding(padding, padding, padding, padding)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        rootLayout.addView(headerView)

        yearTextView = TextView(context).apply {
            tag = "YEAR_TEXT"
            setTextColor(unSelectedColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            isClickable = true
            isFocusable = true
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        headerView.addView(yearTextView)

        dateTextView = TextView(context).apply {
            tag = "DATE_TEXT"
            setTextColor(selectedColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
            isClickable = true
            isFocusable = true
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        headerView.addView(dateTextView)

        val calendarHolder = RelativeLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Pinned left-to-right so the START and END rules below keep previous on the left and
            // next on the right in right-to-left locales too.
            layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        rootLayout.addView(calendarHolder)

        val cellSize = 48.dpToPx(context)
        // Lets the separator align its bottom edge with the year list.
        val yearPickerId = View.generateViewId()

        yearPickerView = RecyclerView(context).apply {
            tag = "YEAR_PICKER_LIST"
            id = yearPickerId
            // Eight cells tall (seven plus one), so with 48dp cells the list is 384dp high.
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, cellSize * 7 + cellSize
            ).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
            }
            // Hidden until the year text is tapped; toggleDateYearVisibility() switches between it
            // and the calendar.
            visibility = View.GONE
        }
        calendarHolder.addView(yearPickerView)

        calendarView = CalendarView(context).apply {
            tag = "CALENDAR"
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                val horizontalMargin = 14.dpToPx(context)
                setMargins(horizontalMargin, 0, horizontalMargin, 32.dpToPx(context))
                addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
            }
            // Square 48dp cells, matching the size dayView gives each cell in
            // initializeCalender().
            daySize = DaySize(cellSize, cellSize)
        }
        calendarHolder.addView(calendarView)

        yearSeparator = View(context).apply {
            tag = "YEAR_SEPARATOR"
            yearSeparatorColor?.let { setBackgroundColor(it) }
            visibility = View.GONE
            val height = 1.dpToPx(context)
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height
            ).apply {
                addRule(RelativeLayout.ALIGN_BOTTOM, yearPickerId)
            }
        }
        calendarHolder.addView(yearSeparator)

        previous = ImageView(context).apply {
            tag = "PREVIOUS"
            layoutParams = RelativeLayout.LayoutParams(cellSize, cellSize).apply {
                addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE)
                addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                setMargins(0, 4.dpToPx(context), 0, 0)
                marginStart = 32.dpToPx(context)
            }
            isClickable = true
            isFocusable = true
            val padding = 12.dpToPx(context)
            setPadding(padding, padding, padding, padding)
            applyRipple()
            setImageResource(R.drawable.zd_dt_ic_previous)
            // Uses the month title colour as it stands at construction; setMonthHeaderColor and
            // setCalendarIconTintColor retint the arrows later.
            imageTintList = ColorStateList.valueOf(monthHeaderTextColor)
        }
        calendarHolder.addView(previous)

        next = ImageView(context).apply {
            tag = "NEXT"
            layoutParams = RelativeLayout.LayoutParams(cellSize, cellSize).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
                setMargins(0, 4.dpToPx(context), 0, 0)
                marginEnd = 32.dpToPx(context)
            }
            isClickable = true
            isFocusable = true
            val padding = 12.dpToPx(context)
            setPadding(padding, padding, padding, padding)
            applyRipple()
            setImageResource(R.drawable.zd_dt_ic_next)
            imageTintList = ColorStateList.valueOf(monthHeaderTextColor)
        }
        calendarHolder.addView(next)

        return rootLayout
    }

    /**
     * Black on light themes and white in night mode, the default for text the caller did not
     * colour.
     */
    private fun getContrastColor(): Int = if (isDarkTheme) Color.WHITE else Color.BLACK

    private fun getDaysOfWeek(): Array<DayOfWeek> = daysOfWeek(locale)

    // Localized digits without grouping separators.
    private fun getFormattedNumber(number: Int): String =
        numberFormat.apply { isGroupingUsed = false }.format(number)

    private fun getLightBackgroundColor(): Int =
        if (isDarkTheme) Color.argb(255, 66, 66, 66) else Color.WHITE

    /**
     * Header factory given to calendarView.monthHeaderView. It builds a title row tagged MONTH
     * above a week-day row. Each label there gets weight 1 of weightSum 7, so the seven columns
     * split the width evenly.
     */
    internal fun getMonthHeaderView(): LinearLayout {
        val padding = 16.dpToPx(context)
        val monthHeader = LinearLayout(context).apply {
            setPadding(0, padding, 0, padding)
            orientation = LinearLayout.VERTICAL
        }
        weekDaysHolder = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            weightSum = 7f
            setPadding(0, padding, 0, 0)
        }
        val monthNameHolder = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
        }
        monthHeader.addView(monthNameHolder)
        monthHeader.addView(weekDaysHolder)
        weekDaysHolder?.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Needs weekDaysHolder assigned just above, since setWeekDays fills whatever row that
        // field points to.
        setWeekDays()

        val monthName = TextView(context).apply {
            tag = "MONTH"
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setTypeface(null, Typeface.BOLD)
            gravity = Gravity.CENTER
            setTextColor(monthHeaderTextColor)
        }
        monthNameHolder.addView(monthName)
        val height = 24.dpToPx(context)
        monthName.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, height
        ).apply {
            gravity = Gravity.CENTER
        }
        return monthHeader
    }

    private fun initializeVariables() {
        // System OK and Cancel strings in the context's own locale; setLocale later swaps them for
        // the chosen locale.
        val okDefaultText = context.resources.getString(android.R.string.ok)
        val cancelDefaultText = context.resources.getString(android.R.string.cancel)

        setButtonListeners(okDefaultText, cancelDefaultText)

        // Uses the stored override if there is one, else the accent just read in init().
        headerView.setBackgroundColor(headerBackgroundColor ?: accentColor)
        yearTextView.setTextColor(unSelectedColor)
        dateTextView.setTextColor(selectedColor)
        dateTextView.setTypeface(null, Typeface.BOLD)

        initializeCalender()
        setObservers()
    }

    /** Sets up the calendar range and the year list again for new years, keeping the year list's text colour. */
    private fun updateYearRange() {
        val yearTextColor = yearPickerAdapter.unselectedColor
        initializeCalender()
        // Builds a new adapter over the new startYear..endYear and a new layout manager, and
        // rebinds the click listeners whose closures held the old bounds.
        setObservers()
        yearPickerAdapter.unselectedColor = yearTextColor
    }

    private fun initializeCalender() {
        // The calendar opens on the selected date's month, e.g. 5 March 2024 opens March 2024.
        val currentMonth = YearMonth.of(selectedDate.year, selectedDate.month)
        // With the default years the range runs from January 1900 to December 2100, 201 years or
        // 2412 monthly pages.
        val startMonth = YearMonth.of(startYear, Month.JANUARY)
        val endMonth = YearMonth.of(endYear, Month.DECEMBER)

        calendarView.inDateStyle = InDateStyle.ALL_MONTHS
        calendarView.outDateStyle = OutDateStyle.END_OF_ROW
        calendarView.scrollMode = ScrollMode.PAGED
        // Six rows fit the longest case: a 31-day month starting in the last weekday column spans
        // six weeks.
        calendarView.maxRowCount = 6
        calendarView.orientation = RecyclerView.HORIZONTAL
        // Each day cell is a centred 48dp TextView with 12sp text, which DayContainer casts back
        // to TextView.
        calendarView.dayView = {
            TextView(calendarView.context).apply {
                gravity = Gravity.CENTER
                val padding = 6.dpToPx(context)
                setPadding(padding, padding, padding, padding)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                val size = 48.dpToPx(context)
                layoutParams = LinearLayout.LayoutParams(size, size)
            }
        }

        // The grid starts on the first entry of getDaysOfWeek(), the same order setWeekDays() uses
        // for the labels, so each label sits over its column.
        calendarView.setup(startMonth, endMonth, getDaysOfWeek().first())
        calendarView.scrollToMonth(currentMonth)
    }

    private fun setDayBinder() {
        calendarView.dayBinder = object : MonthDayBinder<DayContainer> {
            override fun create(view: View) = DayContainer(this@ZDDatePickerDialog, view)
            override fun bind(container: DayContainer, data: CalendarDay) {
                // Stored first so a later tap on this cell acts on the day it now shows.
                container.day = data
                val dateTextView = container.dayView

                dateTextView.text = getFormattedNumber(data.date.dayOfMonth)

                // Binding the selected date records it as currentSelectedDay and writes the header
                // date, which is where the header first gets its text.
                if (data.date == selectedDate && data.owner == DayOwner.THIS_MONTH) {
                    currentSelectedDay = data
                    setValues(data)
                }

                if (data.owner == DayOwner.THIS_MONTH) {
                    // Selected is tested before today, so when today is selected it takes the
                    // selected style. Each branch sets both text colour and background, so nothing
                    // from an earlier binding of this container stays. Today's drawable is tinted
                    // only if currentDateBackgroundColor is set.
                    val drawable = if (selectedDate == data.date) {
                        // selected date.
                        newDayDrawable().apply {
                            setTint(selectedDateBackgroundColor ?: accentColor)
                        }.also {
                            dateTextView.setTextColor(selectedDateTextColor ?: alwaysLightColor)
                        }
                    } else if (today == data.date) {
                        newDayDrawable().apply {
                            currentDateBackgroundColor?.let { setTint(it) }
                        }.also {
                            // Text colour for today: currentDateTextColor, then dateTextColor,
                            // then black or white by theme.
                            dateTextView.setTextColor(
                                currentDateTextColor ?: dateTextColor ?: getContrastColor()
                            )
                        }
                    } else {
                        dateTextView.setTextColor(dateTextColor ?: getContrastColor())
                        null
                    }

                    dateTextView.background = drawable
                } else {
                    // Neighbouring-month days keep their grid cells but are drawn invisible.
                    dateTextView.background = null
                    dateTextView.setTextColor(Color.TRANSPARENT)
                }
            }
        }
    }

    private fun setMonthHeader() {
        calendarView.monthHeaderView = ::getMonthHeaderView
        calendarView.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthHeaderContainer> {

            override fun create(view: View): MonthHeaderContainer {
                // Found by the MONTH tag set in getMonthHeaderView().
                val monthName = view.findViewWithTag<TextView>("MONTH")
                return MonthHeaderContainer(view, monthName)
            }

            override fun bind(container: MonthHeaderContainer, calendarMonth: CalendarMonth) {
                // Lower-cases the full month name and title-cases its first letter, e.g. MARCH or
                // march becomes March; a first character without case is kept as it is.
                val month = calendarMonth.yearMonth.month.getDisplayName(TextStyle.FULL, locale)
                    .lowercase(locale).replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(locale) else it.toString()
                    }
                // Reapplied on every bind, so headers bound after setMonthHeaderColor pick up the
                // new colour.
                container.monthName.setTextColor(monthHeaderTextColor)
                // E.g. March 2024, with localized digits and no grouping separator.
                val monthName = "$month ${getFormattedNumber(calendarMonth.year)}"
                container.monthName.text = monthName
            }
        }
    }

    private fun setObservers() {
        // Year of the month in view, shared by the closures below: the arrows, the scroll listener
        // and the year list update it, and the year text reads it to position the list.
        var selectedYear = selectedDate.year
        val centerLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        yearTextView.setOnClickListener {
            yearPickerAdapter.selectedColor = yearSelectedTextColor ?: accentColor
            // E.g. 2024 with startYear 1900 gives index 124, so row 122 goes to the top and 2024
            // appears third. For 1900 or 1901, index minus two is negative, so the list just
            // scrolls the year into view.
            val yearIndex = selectedYear - startYear
            val firstPositionIndex = yearIndex - 2
            if (firstPositionIndex >= 0) {
                centerLayoutManager.scrollToPositionWithOffset(firstPositionIndex, 0)
            } else {
                yearPickerView.scrollToPosition(yearIndex)
            }
            toggleDateYearVisibility(true)
        }

        dateTextView.setOnClickListener {
            toggleDateYearVisibility(false)
        }

        previous.setOnClickListener {
            // Wraps January to December of the year before, e.g. January 2024 goes to December
            // 2023; only January can give 12, which is why the year test checks for 12.
            val previousMonth = if (currentMonth.monthValue - 1 > 0) currentMonth.monthValue - 1 else 12
            val year = if (previousMonth == 12) {
                currentMonth.year - 1
            } else {
                currentMonth.year
            }
            selectedYear = year
            val previousYearMonth = YearMonth.of(year, previousMonth)
            calendarView.smoothScrollToMonth(previousYearMonth)
        }

        next.setOnClickListener {
            // Wraps December to January of the next year, e.g. December 2024 goes to January 2025.
            val nextMonth = if (currentMonth.monthValue + 1 < 13) currentMonth.monthValue + 1 else 1
            val year = if (nextMonth == 1) {
                currentMonth.year + 1
            } else {
                currentMonth.year
            }
            selectedYear = year
            val nextYearMonth = YearMonth.of(year, nextMonth)
            calendarView.smoothScrollToMonth(nextYearMonth)
        }

        // Keeps currentMonth and selectedYear on the page actually shown, including pages reached
        // by swiping.
        calendarView.monthScrollListener = { calendarMonth ->
            currentMonth = YearMonth.of(calendarMonth.year, calendarMonth.month)
            selectedYear = calendarMonth.year
        }

        // The list starts with the selected date's year highlighted.
        yearPickerAdapter = YearPickerAdapter(startYear, endYear, selectedDate.year).also {
            it.setOnYearSelectedListener { position, year ->
                yearTextView.text = getFormattedNumber(year)
                // withYear moves Feb 29 to Feb 28 in non-leap years instead of failing
                val newDate = selectedDate.withYear(year)
                // Month and day stay, so picking 2030 moves 5 March 2024 to 5 March 2030.
                selectedDate = newDate
                currentMonth = YearMonth.of(year, newDate.month)
                // Redraws the old cell only once a selected day has been bound or tapped.
                currentSelectedDay?.let {
                    calendarView.notifyDayChanged(it)
                    calendarView.selectDate(selectedDate, requireScroll = false)
                }
                selectedYear = year
                centerLayoutManager.scrollToPosition(position)
                toggleDateYearVisibility(false)
            }
            // Unpicked years default to black or white; updateYearRange and setYearTextColor may
            // replace this.
            it.unselectedColor = getContrastColor()
        }

        yearPickerView.adapter = yearPickerAdapter
        yearPickerView.layoutManager = centerLayoutManager
    }

    private fun setButtonListeners(okText: String, cancelText: String) {
        // OK passes the selected date with a 1-based month, e.g. 5 March 2024 gives (2024, 3, 5);
        // with no listener nothing is reported.
        setButton(BUTTON_POSITIVE, okText) { _, _ ->
            listener?.onDateSelected(
                this, selectedDate.year, selectedDate.monthValue, selectedDate.dayOfMonth
            )
        }
        setButton(BUTTON_NEGATIVE, cancelText) { _, _ -> dismiss() }
    }

    private fun setButtonText(locale: Locale) {
        val config = Configuration(context.resources.configuration)
        // Changes a copy, leaving the context's shared configuration object untouched.
        config.setLocale(locale)

        // Only strings are read from these resources.
        val res = context.createConfigurationContext(config).resources

        val okText = res.getString(android.R.string.ok)
        val cancelText = res.getString(android.R.string.cancel)

        // Setting the buttons again replaces both labels and their click handlers.
        setButtonListeners(okText, cancelText)
    }

    private fun setTextFromLocale(locale: Locale) {
        setButtonText(locale)
        setWeekDays()
    }

    /**
     * Writes the year on the top header line and the short weekday, month and day below. E.g. 5
     * March 2024 in English gives 2024 and Tue, Mar 5.
     */
    internal fun setValues(day: CalendarDay) {
        yearTextView.text = getFormattedNumber(day.date.year)
        val style = TextStyle.SHORT
        val dateText = day.date.dayOfWeek.getDisplayName(style, locale) + ", " +
                day.date.month.getDisplayName(style, locale) + " " +
                getFormattedNumber(day.date.dayOfMonth)
        dateTextView.text = dateText
    }

    private fun setWeekDays() {
        // Clears the old labels first so calls from setLocale or setWeekDaysColor do not add a
        // second set.
        weekDaysHolder?.removeAllViews()
        for (dayOfWeek in getDaysOfWeek()) {
            val dayView = TextView(context)
            // Narrow names, e.g. M for Monday in English.
            dayView.text = dayOfWeek.getDisplayName(TextStyle.NARROW, locale)
            dayView.setTextColor(daysOfWeekColor)
            dayView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            weekDaysHolder?.addView(dayView)
            dayView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f
            )
        }
    }

    /**
     * Swaps the content area between the calendar and the year list, and brightens whichever
     * header text matches what is shown.
     */
    private fun toggleDateYearVisibility(showYear: Boolean) {
        val calendarVisibility = if (showYear) View.GONE else View.VISIBLE
        val separatorVisibility = if (showYear) View.VISIBLE else View.GONE

        yearTextView.setTextColor(if (showYear) selectedColor else unSelectedColor)
        dateTextView.setTextColor(if (showYear) unSelectedColor else selectedColor)
        // INVISIBLE rather than GONE, so after the first switch the list keeps its eight-cell
        // height in the holder.
        yearPickerView.visibility = if (showYear) View.VISIBLE else View.INVISIBLE
        yearSeparator.visibility = separatorVisibility
        calendarView.visibility = calendarVisibility
        next.visibility = calendarVisibility
        previous.visibility = calendarVisibility
    }

    /**
     * Sets the accent color for the date picker dialog.
     */
    fun setAccentColor(@ColorInt color: Int): ZDDatePickerDialog {
        accentColor = color
        // The header changes now, and day cells that use the accent change when next bound.
        headerView.setBackgroundColor(color)
        yearPickerAdapter.selectedColor = color
        return this
    }

    /**
     * Sets the background color for the dialog.
     */
    fun setBackgroundColor(@ColorInt color: Int): ZDDatePickerDialog {
        window?.setBackgroundDrawable(ColorDrawable().apply {
            this.color = color
        })
        return this
    }

    /**
     * Sets the text color for buttons in the dialog.
     */
    fun setButtonColor(@ColorInt color: Int): ZDDatePickerDialog {
        // Read in show(), so it takes effect the next time the dialog is shown.
        buttonColor = color
        return this
    }

    /**
     * Sets the background color for the calendar navigation icons.
     */
    fun setCalendarIconBackgroundColor(@ColorInt color: Int): ZDDatePickerDialog {
        calendarIconBackgroundColor = color
        previous.setBackgroundColor(color)
        next.setBackgroundColor(color)
        return this
    }

    /**
     * Sets the tint color for the calendar navigation icons.
     */
    fun setCalendarIconTintColor(@ColorInt color: Int): ZDDatePickerDialog {
        this.calenderIconTintColor = color
        previous.imageTintList = ColorStateList.valueOf(color)
        next.imageTintList = ColorStateList.valueOf(color)
        return this
    }

    /**
     * Sets the background color for the current date indicator.
     */
    fun setCurrentDateBackgroundColor(@ColorInt color: Int): ZDDatePickerDialog {
        // Read by the day binder, so only cells bound after this call use it.
        currentDateBackgroundColor = color
        return this
    }

    /**
     * Sets the text color for the current date display.
     */
    fun setCurrentDateTextColor(@ColorInt color: Int): ZDDatePickerDialog {
        currentDateTextColor = color
        return this
    }

    /**
     * Sets the text color for the dates shown in the calendar.
     */
    fun setDateTextColor(@ColorInt color: Int): ZDDatePickerDialog {
        dateTextColor = color
        return this
    }

    /**
     * Sets the end year for the date picker.
     */
    fun setEndYear(year: Int): ZDDatePickerDialog {
        endYear = year
        // Rebuilds the calendar range and year list at once.
        updateYearRange()
        return this
    }

    /**
     * Sets the background color for the header section of the dialog.
     */
    fun setHeaderBackgroundColor(@ColorInt color: Int): ZDDatePickerDialog {
        headerView.setBackgroundColor(color)
        // The stored value is read only by initializeVariables during construction, so the header
        // is recoloured here directly.
        headerBackgroundColor = color
        return this
    }

    /**
     * Sets the color of the selected text in the header.
     */
    fun setHeaderSelectedTextColor(@ColorInt color: Int): ZDDatePickerDialog {
        selectedColor = color
        // Finds the same view as dateTextView; the stored colour is also what
        // toggleDateYearVisibility gives to the active header text.
        datePickerDialogView.findViewWithTag<TextView>("DATE_TEXT").setTextColor(color)
        return this
    }

    /**
     * Sets the color of the non-selected text in the header.
     */
    fun setHeaderUnselectedTextColor(@ColorInt color: Int): ZDDatePickerDialog {
        unSelectedColor = color
        datePickerDialogView.findViewWithTag<TextView>("YEAR_TEXT").setTextColor(color)
        return this
    }

    /**
     * Sets the text color for the header. Can specify both selected and unselected colors.
     */
    fun setHeaderTextColor(
        @ColorInt selectedTextColor: Int?, @ColorInt unSelectedTextColor: Int?
    ): ZDDatePickerDialog {
        // A null argument leaves that colour unchanged.
        selectedTextColor?.let { setHeaderSelectedTextColor(it) }
        unSelectedTextColor?.let { setHeaderUnselectedTextColor(it) }
        return this
    }

    /**
     * Sets the locale for the date picker, which includes localized strings and date formats.
     */
    fun setLocale(locale: Locale): ZDDatePickerDialog {
        this.locale = locale
        // Rebuilt before any text is redrawn so digits come out in the new locale.
        numberFormat = NumberFormat.getNumberInstance(locale)
        datePickerDialogView.applyLocale(locale)
        calendarView.applyLocale(locale)
        // Replaces button labels and week-day labels with the new locale's strings.
        setTextFromLocale(locale)
        return this
    }

    /**
     * Sets the text color for the month header in the calendar.
     */
    fun setMonthHeaderColor(@ColorInt color: Int): ZDDatePickerDialog {
        // Month titles take the new colour when next bound; the arrows are retinted now.
        monthHeaderTextColor = color
        previous.imageTintList = ColorStateList.valueOf(color)
        next.imageTintList = ColorStateList.valueOf(color)
        return this
    }

    /**
     * Sets the background color for the selected date in the calendar.
     */
    fun setSelectedDateBackgroundColor(@ColorInt color: Int): ZDDatePickerDialog {
        selectedDateBackgroundColor = color
        return this
    }

    /**
     * Sets the text color for the selected date in the calendar.
     */
    fun setSelectedDateTextColor(@ColorInt color: Int): ZDDatePickerDialog {
        selectedDateTextColor = color
        return this
    }

    /**
     * Sets the starting year for the date picker.
     */
    fun setStartYear(year: Int): ZDDatePickerDialog {
        startYear = year
        updateYearRange()
        return this
    }

    /**
     * Sets the color for the days of the week labels in the calendar.
     */
    fun setWeekDaysColor(@ColorInt color: Int): ZDDatePickerDialog {
        daysOfWeekColor = color
        // Rebuilds the labels so the new colour shows at once.
        setWeekDays()
        return this
    }

    /**
     * Sets the color of the selected year in the year picker.
     */
    fun setYearSelectedTextColor(@ColorInt color: Int): ZDDatePickerDialog {
        // Also stored because every tap on the year text sets the adapter's selected colour again
        // from this field.
        yearSelectedTextColor = color
        yearPickerAdapter.selectedColor = color
        return this
    }

    /**
     * Sets the color of the separator below the year picker.
     */
    fun setYearSeparatorColor(@ColorInt color: Int): ZDDatePickerDialog {
        yearSeparator.setBackgroundColor(color)
        return this
    }

    /**
     * Sets the text color for the years in the year picker.
     */
    fun setYearTextColor(@ColorInt color: Int): ZDDatePickerDialog {
        // updateYearRange keeps this colour when setStartYear or setEndYear rebuild the list.
        yearPickerAdapter.unselectedColor = color
        return this
    }

    /**
     * Shows the dialog and applies the specified button colors.
     */
    override fun show() {
        // getButton() returns null until the dialog has been shown, so the buttons are coloured
        // only after super.show().
        super.show()
        // Without an override the buttons take the accent colour.
        val buttonColor = buttonColor ?: accentColor
        getButton(BUTTON_POSITIVE).apply {
            setTextColor(buttonColor)
            (parent as? View)?.applyLocale(locale)
        }
        getButton(BUTTON_NEGATIVE).setTextColor(buttonColor)
    }

    // internal properties
    internal lateinit var currentMonth: YearMonth

    /**
     * The highlighted cell's data, set by the binder and DayContainer, so the old highlight can be
     * redrawn away when the selection moves.
     */
    internal var currentSelectedDay: CalendarDay? = null
}
