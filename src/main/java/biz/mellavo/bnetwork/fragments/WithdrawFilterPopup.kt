/*
 * Bottom sheet that collects a withdrawal filter and hands it to a registered listener when Apply
 * is pressed. The filter is an optional start and end date plus a sort field and direction.
 * onViewCreated builds the two date-set callbacks, wires every click handler and sets the defaults
 * of ascending by date. The toggle buttons change order and orderBy in onClick, and the Apply
 * handler turns that pair into a sort key. The start picker writes into the shared cal, so the end
 * picker opens on the chosen start date and cannot go earlier than it.
 */
package biz.mellavo.bnetwork.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.switchToDeSelected
import biz.mellavo.bnetwork.common.switchToSelected
import biz.mellavo.bnetwork.databinding.FragmentWithdrawFilterPopupBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class WithdrawFilterPopup : BottomSheetDialogFragment(),
    View.OnClickListener {
    private lateinit var binding: FragmentWithdrawFilterPopupBinding
    private lateinit var startDateSetListener: DatePickerDialog.OnDateSetListener
    private lateinit var endDateSetListener: DatePickerDialog.OnDateSetListener
    /**
     * Both dates stay empty until a picker sets them, and they are passed to the listener as they
     * stand, so pressing Apply without picking sends them unchanged.
     */
    private var startedDate = ""
    private lateinit var listener: OnActionCompleteListener
    private var endDate = ""
    /**
     * Gives both pickers their opening day; only the start callback changes it, so it holds today
     * until a start date is picked and that start date afterwards.
     */
    private var cal: Calendar = Calendar.getInstance()
    /**
     * Set in onViewCreated; onClick and the Apply handler read these, and neither can run before
     * the view exists.
     */
    private lateinit var order: String
    private lateinit var orderBy: String
    private fun setClickListeners() {
        binding.btnDate.setOnClickListener(this)
        binding.btnAmount.setOnClickListener(this)
        binding.btnAscending.setOnClickListener(this)
        binding.btnDescending.setOnClickListener(this)
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Maps the pair to a sort key: date becomes created_at, amount stays amount, and any order
        // other than ascending gets a leading minus, so amount with descending sends -amount. An
        // orderBy outside these two values sends nothing.
        binding.btnApplyFilter.setOnClickListener {
            when {
                orderBy == "date" ->{
                    when {
                        order == "ascending" ->{
                            listener.onApplyFilter(startedDate,endDate,"created_at")
                        }
                        else ->{
                            listener.onApplyFilter(startedDate,endDate,"-created_at")
                        }
                    }
                }
                orderBy == "amount" ->{
                    when {
                        order == "ascending" ->{
                            listener.onApplyFilter(startedDate,endDate,"amount")
                        }
                        else ->{
                            listener.onApplyFilter(startedDate,endDate,"-amount")
                        }
                    }
                }
            }
        }
        // Each date field opens its own picker; the end date picker is reached through
        // showEndDatePicker.
        binding.tvStartDateValue.setOnClickListener {
            showStartDatePicker()
        }
        binding.tvEndDateValue.setOnClickListener {
            showEndDatePicker()
        }
    }
    private fun setupDatePicker() {
        // The picker's month is zero-based, as Calendar.MONTH is, so month 0 is formatted as 01 in
        // the yyyy-MM-dd string.
        startDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, month)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            startedDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal.time)
            updateStartDateInView()
        }
        // Uses its own Calendar so that cal keeps the start date for the next time either picker
        // opens.
        endDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val endCal = Calendar.getInstance()
            endCal.set(year, month, dayOfMonth)
            endDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(endCal.time)
            updateEndDateInView()
        }
    }
    private fun showEndDatePicker() {
        // The end picker takes its lower bound from the start date, so without one it only shows a
        // toast.
        if (startedDate.isEmpty()) {
            Toast.makeText(
                requireContext(),
                "Please Select Start Date First",
                Toast.LENGTH_LONG
            )
                .show()
        } else {
            val datePickerDialog = DatePickerDialog(
                requireContext(),
                endDateSetListener,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )
            val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            // startedDate is only written by the start callback, in this same pattern, so it
            // parses back to local midnight of that day, and that becomes the earliest selectable
            // end date.
            val date1 = formatter.parse(startedDate)
            if (date1 != null) {
                datePickerDialog.datePicker.minDate = date1.time
            }
            // Neither picker allows a day after today.
            datePickerDialog.datePicker.maxDate = Date().time
            datePickerDialog.show()
        }
    }
    private fun showStartDatePicker() {
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            startDateSetListener,
            // set DatePickerDialog to point to today's date when it loads up
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.datePicker.maxDate = Date().time
        datePickerDialog.show()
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
        binding = FragmentWithdrawFilterPopupBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDatePicker()
        setClickListeners()
        order = "ascending"
        orderBy = "date"
    }
    /**
     * Each pair acts like a radio group: the tapped button is styled as selected, its partner as
     * deselected, and the matching field takes the new value.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnAscending -> {
                order = "ascending"
                switchToSelected(binding.btnAscending, requireContext())
                switchToDeSelected(binding.btnDescending, requireContext())
            }
            R.id.btnDescending -> {
                order = "descending"
                switchToSelected(binding.btnDescending, requireContext())
                switchToDeSelected(binding.btnAscending, requireContext())
            }
            R.id.btnDate -> {
                orderBy = "date"
                switchToSelected(binding.btnDate, requireContext())
                switchToDeSelected(binding.btnAmount, requireContext())
            }
            R.id.btnAmount -> {
                orderBy = "amount"
                switchToSelected(binding.btnAmount, requireContext())
                switchToDeSelected(binding.btnDate, requireContext())
            }
        }
    }
    interface OnActionCompleteListener {
        fun onApplyFilter(startedDate: String, endDate: String, order: String)
    }
    /**
     * Must be called before Apply is pressed, because listener is lateinit and reading it unset
     * throws UninitializedPropertyAccessException.
     */
    fun setOnActionCompleteListener(listener: OnActionCompleteListener) {
        this.listener = listener
    }
    override fun onDestroyView() {
        super.onDestroyView()

    }
}
