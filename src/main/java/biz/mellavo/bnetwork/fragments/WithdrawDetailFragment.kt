/*
 * Shows the details of a single withdrawal, loaded by id, and lets the user copy them to the
 * clipboard. When the view is created, the fragment reads the "withdrawId" argument, observes the
 * view model's statement-details state, wires the two copy buttons, and then asks the view model
 * to load that withdrawal. Each state the view model emits goes to handleState. A success fills
 * the text views, colors the status and hides the hash copy icon when there is no hash. A failure
 * shows a toast. Both copy handlers read back the text already in the views, so they only copy
 * real values after a successful load.
 */
package biz.mellavo.bnetwork.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.databinding.FragmentWithdrawDetailBinding
import biz.mellavo.bnetwork.viewmodels.StatementDetailsScreenState
import biz.mellavo.bnetwork.viewmodels.StatementDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class WithdrawDetailFragment : Hilt_WithdrawDetailFragment(R.layout.fragment_withdraw_detail) {
    /**
     * viewModels() scopes the view model to this fragment, so the observer and makeAPICall use the
     * same instance.
     */
    private val viewModel: StatementDetailsViewModel by viewModels()
    /**
     * This is assigned in onCreateView. Every other method reads it, so they may only run once the
     * view exists.
     */
    private lateinit var binding: FragmentWithdrawDetailBinding
    /**
     * This is set only when the arguments contain "withdrawId". makeAPICall reads it
     * unconditionally, so the argument must be supplied.
     */
    private lateinit var withdrawId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentWithdrawDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            if (it.containsKey("withdrawId")) {
                // getString can return null, and toString then turns it into the text "null".
                withdrawId = it.getString("withdrawId").toString()
            }
        }
        // The observer is registered before makeAPICall, so the states that the request produces
        // reach handleState.
        observeStatementDetailsListState()
        setOnClickListeners()
        makeAPICall()
    }

    private fun observeStatementDetailsListState() {
        // Using viewLifecycleOwner stops updates at onDestroyView, so handleState never writes to
        // a binding whose view is gone.
        viewModel.statementDetailsListState.observe(viewLifecycleOwner) { handleState(it) }
    }

    /**
     * This compares against upper-case words, which works because handleState upper-cases the
     * status first. For example, "pending" becomes "PENDING" and turns blue. Any other value keeps
     * the layout's default color.
     */
    private fun colorStatus() {
        if (binding.tvstatus.text.isNotEmpty()) {
            if (binding.tvstatus.text == "SUCCESS") {
                binding.tvstatus.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green
                    )
                )
            } else {
                if (binding.tvstatus.text == "PENDING" || binding.tvstatus.text == "PROCESSING") {
                    binding.tvstatus.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.blue
                        )
                    )
                } else {
                    if (binding.tvstatus.text == "CANCELLED") {
                        binding.tvstatus.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.red
                            )
                        )
                    }
                }
            }

        }

    }

    /**
     * Each non-empty view adds a line of the form label, colon, five spaces, value. Status comes
     * last and has no trailing newline. With only id "42" and status "SUCCESS", two lines result.
     * The from address, type and date are not included. Any exception inside the block shows
     * "Unable to copy." instead.
     */
    private fun copyAllText() {
        try {
            var message = ""
            val clipBoard =
                requireContext().getSystemService(AppCompatActivity.CLIPBOARD_SERVICE) as ClipboardManager?
            if (binding.tvId.text.isNotEmpty()) {
                message += getString(R.string.transactionid) + ":     " + binding.tvId.text + "\n"
            }
            if (binding.tvamount.text.isNotEmpty()) {
                message += getString(R.string.amount) + ":     " + binding.tvamount.text + "\n"
            }
            if (binding.tvTransfer.text.isNotEmpty()) {
                message += getString(R.string.transferAmount) + ":     " + binding.tvTransfer.text + "\n"
            }
            if (binding.tvcharges.text.isNotEmpty()) {
                message += getString(R.string.charges) + ":     " + binding.tvcharges.text + "\n"
            }
            if (binding.tvtoAddress.text.isNotEmpty()) {
                message += getString(R.string.toAddress) + ":     " + binding.tvtoAddress.text + "\n"
            }
            if (binding.tvHash.text.isNotEmpty()) {
                message += getString(R.string.hash) + ":     " + binding.tvHash.text + "\n"
            }
            if (binding.tvstatus.text.isNotEmpty()) {
                message += getString(R.string.status) + ":     " + binding.tvstatus.text
            }
            val clipData = ClipData.newPlainText("text", message)
            clipBoard!!.setPrimaryClip(clipData)
            Toast.makeText(requireContext(), "Text copied to clipboard", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            Toast.makeText(requireContext(), "Unable to copy.", Toast.LENGTH_LONG).show()
        }


    }

    /**
     * Copies only the hash and does nothing when the hash view is empty.
     */
    private fun copyText() {
        if (binding.tvHash.text.isNotEmpty()) {
            val clipBoard =
                requireContext().getSystemService(AppCompatActivity.CLIPBOARD_SERVICE) as ClipboardManager?
            val clipData =
                ClipData.newPlainText("text", binding.tvHash.text)
            clipBoard!!.setPrimaryClip(clipData)
            Toast.makeText(requireContext(), "Text copied to clipboard", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Idle and any unlisted state leave the screen unchanged.
     */
    private fun handleState(state: StatementDetailsScreenState) {
        when (state) {
            StatementDetailsScreenState.Idle -> {

            }
            StatementDetailsScreenState.GetWithdrawByIdInProgress -> {
                showProgressBar()
            }
            is StatementDetailsScreenState.GetWithdrawByIdInSuccessful -> {
                val response = state.withdrawByIdModel
                binding.tvId.text = response?.id
                // A null response or amount yields the text "null" rather than an empty string, so
                // copyAllText includes such lines.
                binding.tvamount.text = response?.amount.toString()
                binding.tvTransfer.text = response?.transferredAmount.toString()
                binding.tvcharges.text = response?.charges.toString()
                binding.tvfromAddress.text = response?.fromAddress
                binding.tvtoAddress.text = response?.toAddress
                binding.tvHash.text = response?.transactionHash
                binding.tvtype.text = response?.type?.uppercase()
                binding.tvstatus.text = response?.status?.uppercase()
                binding.tvdt.text = response?.createdAt
                // colorStatus and updateUI read the text set just above, so they must run after
                // these assignments.
                colorStatus()
                updateUI()
                hideProgressBar()
            }

            is StatementDetailsScreenState.GetWithdrawByIdInFailed -> {
                hideProgressBar()
                // The failure state's instruction is appended after "Error " in the toast.
                Toast.makeText(requireContext(), "Error " + state.instruction, Toast.LENGTH_LONG)
                    .show()
            }
            else -> {
            }
        }
    }

    private fun makeAPICall() {
        showProgressBar()
        // Loading is requested by pushing a state that carries withdrawId into the view model. The
        // result comes back only through the observed state.
        viewModel.changeScreenState(
            StatementDetailsScreenState.GetWithdrawByIdInRequestSend(withdrawId)
        )

    }

    private fun setOnClickListeners() {
        binding.ivCopy.setOnClickListener {
            copyText()
        }
        binding.btnCopyAll.setOnClickListener {
            copyAllText()
        }

    }

    /**
     * The icon is only ever hidden here, never shown again. A new view starts with the layout's
     * default visibility.
     */
    private fun updateUI() {
        if (binding.tvHash.text.isEmpty()) {
            binding.ivCopy.visibility = View.GONE
        }

    }

    private fun showProgressBar() {

    }

    private fun hideProgressBar() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
