/*
 * Shows a bottom sheet where the user picks a sort field, a sort direction and an optional start
 * and end date, then passes them to a registered listener. onViewCreated builds the two date
 * callbacks, wires the buttons and sets the default sort to ascending by date. Both date callbacks
 * write into one shared Calendar, format it as yyyy-MM-dd and show it in the matching text view.
 * The end picker only opens once a start date exists. Apply turns the two sort strings into one
 * sort key and passes it on with both dates.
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
import biz.mellavo.bnetwork.databinding.FragmentRewardsFilterPopupBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class RewardsFilterPopup : BottomSheetDialogFragment(),
    View.OnClickListener {

    private lateinit var binding: FragmentRewardsFilterPopupBinding

    // calendar class's instance and get current date , month and year from calendar
    private var cal = Calendar.getInstance() // creating a variable for calendar.
    /**
     * Built in setupDatePicker. Both must exist before either picker opens, which holds because
     * onViewCreated builds them before it wires the clicks.
     */
    private lateinit var startDateSetListener: DatePickerDialog.OnDateSetListener
    private lateinit var endDateSetListener: DatePickerDialog.OnDateSetListener

    /**
     * These hold "date" or "amount" and "ascending" or "descending". onViewCreated sets their
     * defaults and only onClick changes them after that.
     */
    private lateinit var orderBy: String
    private lateinit var order: String
    private lateinit var listener: OnActionCompleteListener
    /**
     * Both stay empty until a date is picked, so applying without picking a date passes empty
     * strings to the listener.
     */
    private var startedDate = ""
    private var endDate = ""


    private fun setClickListeners() {

        binding.btnDate.setOnClickListener(this)
        binding.btnAmount.setOnClickListener(this)
        binding.btnAscending.setOnClickListener(this)
        binding.btnDescending.setOnClickListener(this)
        binding.btnCancel.setOnClickListener {
            this.dismiss()
        }
        binding.ivClose.setOnClickListener {
            this.dismiss()
        }
        binding.btnApplyFilter.setOnClickListener {
            // Combines field and direction into one key: created_at or amount, with a minus in
            // front for descending. For example, amount plus descending gives "-amount". Any other
            // orderBy value sends nothing.
            if (orderBy == "date") {
                if (order == "ascending") {
                    listener.onApplyFilter(startedDate, endDate, "created_at")
                } else {
                    listener.onApplyFilter(startedDate, endDate, "-created_at")
                }
            } else if (orderBy == "amount") {
                if (order == "ascending") {
                    listener.onApplyFilter(startedDate, endDate, "amount")
                } else {
                    listener.onApplyFilter(startedDate, endDate, "-amount")
                }
            }
        }
        binding.tvStartDateValue.setOnClickListener {
            showStartDatePicker()
        }
        binding.tvEndDateValue.setOnClickListener {
            showEndDatePicker()
        }

    }

    private fun setupDatePicker() {


        // monthOfYear is zero-based like Calendar.MONTH, so it goes in unchanged; a value of 2 is
        // March and the pattern prints it as 03. Because this writes into the shared cal, the next
        // picker opens on this date.
        endDateSetListener =
            DatePickerDialog.OnDateSetListener { _, indWeartyear, monthOfYear, dayOfMonth ->
                cal.set(Calendar.YEAR, indWeartyear)
                cal.set(Calendar.MONTH, monthOfYear)
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val myFormat = "yyyy-MM-dd"
                // Locale.US keeps the digits and format fixed whatever the device locale is.
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                endDate = sdf.format(cal.time)
                updateEndDateInView()
            }
        startDateSetListener =
            DatePickerDialog.OnDateSetListener { _, indWeartyear, monthOfYear, dayOfMonth ->
                cal.set(Calendar.YEAR, indWeartyear)
                cal.set(Calendar.MONTH, monthOfYear)
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val myFormat = "yyyy-MM-dd"
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                startedDate = sdf.format(cal.time)
                updateStartDateInView()
            }
    }

    private fun showEndDatePicker() {
        // The start date supplies the lower bound of the end picker's range, so without one the
        // picker is refused and a toast is shown.
        if (!startedDate.isEmpty()) {
            val dpd = DatePickerDialog(
                requireContext(),
                endDateSetListener,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )
            // limit the selectable range from the start date up to the current date.
            val startDate =
                SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(startedDate)
            // If the parse gives null, no lower bound is set and only the upper bound applies.
            startDate?.let {
                dpd.datePicker.minDate = startDate.time
            }
            // maxDate is the current moment, so today is the last day that can be picked.
            dpd.datePicker.maxDate = Date().time
            dpd.show()
        } else {
            Toast.makeText(requireContext(), "Please Select Start Date First", Toast.LENGTH_LONG)
                .show()
        }
    }

    private fun showStartDatePicker() {

        // The picker opens on whatever date cal last held, which may be an earlier end-date choice
        // rather than today.
        val dpd = DatePickerDialog(
            requireContext(),
            startDateSetListener,
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH)
        )
        // on below line we are setting max date to our date picker as current date.
        dpd.datePicker.maxDate = Date().time
        dpd.show()
    }

    private fun updateEndDateInView() {
        binding.tvEndDateValue.text = endDate
    }

    private fun updateStartDateInView() {
        binding.tvStartDateValue.text = startedDate
    }

    override fun onClick(view: View?) {
        // Each pair of buttons acts like a radio group: picking one stores its value, highlights
        // it and clears its partner. Ids other than these four are ignored.
        when (view!!.id) {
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentRewardsFilterPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The date callbacks are built before the clicks are wired, because the picker handlers
        // read them. The defaults then match an ascending sort by date.
        setupDatePicker()
        setClickListeners()
        order = "ascending"
        orderBy = "date"
    }

    interface OnActionCompleteListener {
        fun onApplyFilter(startedDate: String, endDate: String, order: String)
    }

    /**
     * Must be called before the user taps Apply, because listener is lateinit and is read there.
     */
    fun setOnActionCompleteListener(listener: OnActionCompleteListener) {
        this.listener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
