/*
 * Lets the user pick a start date and an end date as "yyyy-MM-dd" strings, and hands both to a
 * listener when apply is tapped. onViewCreated first builds the two OnDateSetListener callbacks,
 * then wires the clicks. Tapping a date text view opens a DatePickerDialog, and its callback
 * writes the chosen day into a shared Calendar, formats it, stores it in startedDate or endDate,
 * and shows it in the matching view. The end picker refuses to open until a start date exists and
 * limits its range to the days from the start date to now. The start picker is capped at now.
 */
package biz.mellavo.bnetwork.fragments

import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.databinding.FragmentLinechartFilterPopupBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class LineChartFilterPopup : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentLinechartFilterPopupBinding
    /**
     * An empty string means not picked yet; apply passes the fields as they are, and
     * showEndDatePicker checks startedDate for emptiness.
     */
    private var startedDate = ""
    private var endDate = ""
    private lateinit var listener: OnActionCompleteListener
    /**
     * One Calendar is shared by both pickers: each callback overwrites it and each dialog opens on
     * its current day, so after the start date 2023-03-10 is picked, the end dialog also opens on
     * 2023-03-10.
     */
    private var cal = Calendar.getInstance()
    private lateinit var endDateSetListener: OnDateSetListener
    private lateinit var startDateSetListener: OnDateSetListener

    private fun setClickListeners() {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnApplyFilter.setOnClickListener {
            listener.onApplyFilter(
                startedDate,
                endDate
            )
        }

        binding.tvStartDateValue.setOnClickListener { showStartDatePicker() }
        binding.tvEndDateValue.setOnClickListener { showEndDatePicker() }
    }

    /**
     * Must run before any show call, since the dialogs take these lateinit callbacks.
     */
    private fun setupDatePicker() {
        endDateSetListener =
            OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                cal.set(Calendar.YEAR, year)
                cal.set(Calendar.MONTH, monthOfYear)
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // The picker's month is zero-based like Calendar.MONTH, so monthOfYear 2 with day
                // 5 formats as "2023-03-05"; Locale.US keeps the digits ASCII on any device.
                val myFormat = "yyyy-MM-dd"
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                endDate = sdf.format(cal.time)
                updateEndDateInView()

            }

        startDateSetListener =
            OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                cal.set(Calendar.YEAR, year)
                cal.set(Calendar.MONTH, monthOfYear)
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val myFormat = "yyyy-MM-dd"
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                startedDate = sdf.format(cal.time)
                updateStartDateInView()
            }
    }

    private fun showEndDatePicker() {
        // Blocks the end picker until a start date exists, because its lower bound is derived from
        // startedDate.
        if (startedDate.isEmpty()) {
            Toast.makeText(
                requireContext(), "Please Select Start Date First",
                Toast.LENGTH_LONG
            ).show()
        } else {
            val endDatePickerDialog =
                DatePickerDialog(
                    requireContext(),
                    endDateSetListener,
                    cal[Calendar.YEAR],
                    cal[Calendar.MONTH],
                    cal[Calendar.DAY_OF_MONTH]
                )
            // startedDate is only ever written by the same pattern, so parsing yields midnight of
            // that day in the default time zone, and days before it are disabled.
            val date =
                SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(startedDate)
            if (date != null) {
                endDatePickerDialog.datePicker.minDate = date.time
            }
            // Both pickers cap at the current time, so the end range runs from the start date to
            // today.
            endDatePickerDialog.datePicker.maxDate = Date().time
            endDatePickerDialog.show()
        }
    }

    private fun showStartDatePicker() {
        val startDatePickerDialog =
            DatePickerDialog(
                requireContext(),
                startDateSetListener,
                cal[Calendar.YEAR],
                cal[Calendar.MONTH],
                cal[Calendar.DAY_OF_MONTH]
            )
        // The start picker sets no lower bound, and picking a new start does not clear an end date
        // that was already chosen.
        startDatePickerDialog.datePicker.maxDate = Date().time
        startDatePickerDialog.show()
    }

    private fun updateEndDateInView() {
        binding.tvEndDateValue.text = endDate
    }


    private fun updateStartDateInView() {
        binding.tvStartDateValue.text = startedDate
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentLinechartFilterPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDatePicker()
        setClickListeners()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnActionCompleteListener {
        fun onApplyFilter(startedDate: String, endDate: String)
    }

    /**
     * Must be called before the apply button is tapped, since listener is lateinit.
     */
    public fun setOnActionCompleteListener(listener: OnActionCompleteListener) {
        this.listener = listener
    }
}
