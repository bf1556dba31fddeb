/*
 * Shows a bottom sheet where the user picks a sort field (date or amount), a direction and an
 * optional start and end date, then reports them through the callback. Sort-button clicks go to
 * onClick, which records order and orderBy and swaps the highlight between the paired buttons.
 * Tapping a date text opens a picker whose listener writes into the shared cal and formats it into
 * startDate or endDate. teamLevelsBtn turns the choices into one sort key and hands it over with
 * both dates. Listeners, defaults and callback are all set in onViewCreated, so every handler
 * relies on it having run.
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
import biz.mellavo.bnetwork.databinding.FragmentStatementFilterPopupBinding
import biz.mellavo.bnetwork.interfaces.IStakingDialogueCallback

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class StatementFilterPopup(private val callbackFilter:IStakingDialogueCallback? = null): BottomSheetDialogFragment(), View.OnClickListener {
    private lateinit var binding: FragmentStatementFilterPopupBinding
    private lateinit var callback:IStakingDialogueCallback
    private lateinit var startDateSetListener: DatePickerDialog.OnDateSetListener
    private lateinit var endDateSetListener: DatePickerDialog.OnDateSetListener
    /**
     * Shared by both pickers: each pick overwrites it, so the next picker opens on whichever date
     * was chosen last, or today at first.
     */
    var cal: Calendar = Calendar.getInstance()
    /**
     * Stays empty until a start date is picked, and is sent to the callback unchanged if none is.
     */
    private var startDate: String = ""
    private var endDate: String = ""

    /**
     * Given defaults in onViewCreated before any click can read them, so the lateinit access does
     * not fail.
     */
    private lateinit var order:String
    private lateinit var orderBy:String

    private fun setClickListeners() {
        binding.btnDate.setOnClickListener(this)
        binding.btnAmount.setOnClickListener(this)
        binding.btnReward.setOnClickListener(this)
        binding.btnWithdrawal.setOnClickListener(this)
        binding.btnDeposit.setOnClickListener(this)
        // Cancel dismisses directly and never reaches onClick or the callback.
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btn3Days.setOnClickListener(this)
        binding.btn7Days.setOnClickListener(this)
        binding.btnCustom.setOnClickListener(this)
        binding.btnDescending.setOnClickListener(this)
        binding.btnAscending.setOnClickListener(this)

    }

    /**
     * The end picker only opens once a start date exists; it is then limited to the span from that
     * start date up to now.
     */
    private fun showEndDatePicker() {
        if(startDate == "") {
            Toast.makeText(requireContext(), "Please Select Start Date First", Toast.LENGTH_LONG).show()
        } else {
            var datePickerDialog= DatePickerDialog(
                requireContext(),endDateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
            // Parses with the same pattern and locale that updateStartDateInView used to write
            // startDate, so the round trip matches.
            val minDate: Date? = SimpleDateFormat("yyyy-MM-dd",
                Locale.US).parse(startDate)
            if (minDate != null) {
                datePickerDialog.datePicker.minDate = minDate.time
            }
            datePickerDialog.datePicker.maxDate = Date().time
            datePickerDialog.show()
        }

    }

    /**
     * Only an upper bound of now is set, so any past day can be the start.
     */
    private fun showStartDatePicker() {
        var datePickerDialog = DatePickerDialog(
            requireContext(),startDateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))

        datePickerDialog.datePicker.maxDate = Date().time
        datePickerDialog.show()

    }

    /**
     * Reads cal right after the end listener set it, so the text and endDate both hold the picked
     * day.
     */
    private fun updateEndDateInView() {
        val dateFormat7 = "yyyy-MM-dd"
        val sdf7 = SimpleDateFormat(dateFormat7, Locale.US)
        binding.tvEndDateValue!!.text = sdf7.format(cal.getTime())
        endDate = sdf7.format(cal.time)
    }

    private fun updateStartDateInView() {
        val dateFormat7 = "yyyy-MM-dd"

        val sdf7 = SimpleDateFormat(dateFormat7, Locale.US)
        binding.tvStartDateValue!!.text = sdf7.format(cal.getTime())
        startDate = sdf7.format(cal.time)
    }

    /**
     * Each branch selects one button and deselects its partner, keeping one highlight per pair;
     * ids without a branch change nothing.
     */
    override fun onClick(p0: View?) {
        when(p0!!.id){
            R.id.btnAscending -> {
                order = "ascending"
                switchToSelected(binding.btnAscending,requireContext())
                switchToDeSelected(binding.btnDescending,requireContext())
            }
            (R.id.btnDescending) -> {
                order = "descending"
                switchToSelected(binding.btnDescending,requireContext())
                switchToDeSelected(binding.btnAscending,requireContext())
            }
            (R.id.btnDate) -> {
                orderBy = "date"
                switchToSelected(binding.btnDate,requireContext())
                switchToDeSelected(binding.btnAmount,requireContext())
            }
            (R.id.btnAmount) -> {
                orderBy = "amount"
                switchToSelected(binding.btnAmount,requireContext())
                switchToDeSelected(binding.btnDate,requireContext())
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container because the fragment returns the root itself.
        binding = FragmentStatementFilterPopupBinding.inflate(inflater,container,false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
        order = "ascending"
        orderBy = "date"
        // The constructor argument is copied here because callback is lateinit and is read in the
        // Apply handler. A sheet the system recreates has none, so it closes.
        callback = callbackFilter ?: return dismiss()

        // The picker gives a zero-based month, matching Calendar.MONTH, so it is stored as is.
        endDateSetListener =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                cal.set(Calendar.YEAR, year)
                cal.set(Calendar.MONTH, monthOfYear)
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                updateEndDateInView()
            }

        startDateSetListener =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                cal.set(Calendar.YEAR, year)
                cal.set(Calendar.MONTH, monthOfYear)
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                updateStartDateInView()
            }

        binding.tvStartDateValue!!.setOnClickListener {
            showStartDatePicker()
        }

        binding.tvEndDateValue!!.setOnClickListener {
            showEndDatePicker()
        }

        binding.ivClose.setOnClickListener { dismiss() }
        binding.teamLevelsBtn.setOnClickListener { dismiss() }

        // Maps the two choices to a key: date gives "created_at" and amount gives "amount", each
        // with a "-" prefix when descending. For example, amount and descending send "-amount".
        // The sheet closes after the call.
        binding.teamLevelsBtn.setOnClickListener {
            if(orderBy == "date") {
                if(order == "ascending") {
                    //ascending
                    callback.callbackMethod( "created_at",startDate,endDate)
                    dismiss()
                } else {
                    //descending
                    callback.callbackMethod( "-created_at",startDate,endDate)
                    dismiss()
                }
            } else if(orderBy == "amount") {
                if(order == "ascending") {
                    //ascending
                    callback.callbackMethod( "amount",startDate,endDate)
                    dismiss()
                } else {
                    //descending
                    callback.callbackMethod( "-amount",startDate,endDate)
                    dismiss()
                }
            }
        }
        // Cancel closes the sheet without reporting any filter.
        binding.btnCancel.setOnClickListener{ dismiss() }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
