/*
 * Shows each year from fromYear to toYear inclusive as a centred text row, with currentYear drawn
 * large and bold in selectedColor. Tapping a row moves the selection: the old and new rows are
 * redrawn, then the listener gets the tapped position and year. The colours should be set before
 * rows are bound, since bindSelected and bindUnselected read them then.
 */
package com.zoho.desk.ui.datetimepicker.date

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.ui.datetimepicker.dpToPx

internal class YearPickerAdapter(private val fromYear: Int, private val toYear: Int, private var currentYear: Int) :
    RecyclerView.Adapter<YearPickerAdapter.YearViewHolder>() {

    fun interface OnYearSelectedListener {
        fun onYearSelected(selectedItem: Int, selectedYear: Int)
    }

    inner class YearViewHolder(val yearText: TextView) : RecyclerView.ViewHolder(yearText) {
        fun bindSelected(year: Int) {
            yearText.apply {
                setTextColor(selectedColor)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                setTypeface(null, Typeface.BOLD)
                text = year.toString()
                textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        }

        fun bindUnselected(year: Int) {
            yearText.apply {
                setTextColor(unselectedColor)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setTypeface(null, Typeface.NORMAL)
                text = year.toString()
                textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        }
    }

    /**
     * Both colours stay 0 until the caller sets them; rows bound before then are painted with 0.
     */
    var selectedColor = 0
    var unselectedColor = 0
    private var listener: OnYearSelectedListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YearViewHolder {
        val params = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        val view = TextView(parent.context).apply {
            layoutParams = params
            isClickable = true
            isFocusable = true
            setPadding(0, 16.dpToPx(context), 0, 16.dpToPx(context))
        }
        return YearViewHolder(view)
    }

    fun setOnYearSelectedListener(listener: OnYearSelectedListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: YearViewHolder, position: Int) {
        // Position is an offset from fromYear: with fromYear 1990, position 35 is 1995 + 30, that
        // is 2025.
        val year = fromYear + position
        if (year == currentYear) {
            holder.bindSelected(year)
        } else {
            holder.bindUnselected(year)
        }

        holder.yearText.setOnClickListener {
            // Redraws the previously selected row before currentYear changes, so that row rebinds
            // in the unselected style.
            notifyItemChanged(currentYear - fromYear)
            currentYear = year
            notifyItemChanged(position)
            listener?.onYearSelected(position, year)
        }
    }

    override fun getItemCount(): Int {
        // The range is inclusive: fromYear 2000 and toYear 2010 give 11 rows.
        return toYear - fromYear + 1
    }
}
