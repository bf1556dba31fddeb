/*
 * Collects a phone number and a suggestion from two text fields and submits them as a guest ticket
 * through ZDPortalTicketsAPI. Pressing the button shows a progress overlay and blocks screen
 * touch. It then checks that both fields are non-empty, builds a map of ticket fields and sends
 * it. The validation-failure, ticket-created and exception paths each hide the overlay and restore
 * touch. Failures are pushed into SupportViewModel, and this fragment's observer on that view
 * model's state turns them into a toast.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.backend.repositry.RepositoryUser
import biz.mellavo.bnetwork.common.AppAlertDialog
import biz.mellavo.bnetwork.common.enableScreenTouch
import biz.mellavo.bnetwork.common.disableScreenTouch
import biz.mellavo.bnetwork.common.logE
import biz.mellavo.bnetwork.databinding.FragmentSuggestionBinding
import biz.mellavo.bnetwork.viewmodels.SupportScreenState
import biz.mellavo.bnetwork.viewmodels.SupportViewModel
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.response.Ticket
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class SuggestionFragment : Hilt_SuggestionFragment(R.layout.fragment_suggestion) {


    /**
     * Read from the text fields on each send; being lateinit, reading either before the first
     * button press throws.
     */
    private lateinit var phoneNumber: String
    private lateinit var suggestion: String

    /**
     * Assigned in onCreateView, so every method that touches the views must run after that.
     */
    private lateinit var binding: FragmentSuggestionBinding


    private val viewModel by viewModels<SupportViewModel>()

    @Inject
    lateinit var repositoryUser: RepositoryUser

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSuggestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed. Idle and
        // in-progress states change nothing here because sendSupportData shows the overlay itself.
        viewModel.teamsScreenListState.observe(viewLifecycleOwner) { state: SupportScreenState ->
            when (state) {
                SupportScreenState.Idle,
                SupportScreenState.SendSupportInProgress -> {

                }

                is SupportScreenState.SendSupportInSuccessful -> {
                    hideProgressBar()
                    val instruction = state.instruction
                    // The !! throws if a success state arrives with a null instruction.
                    AppAlertDialog.displayLoadingWithText(instruction!!, requireContext(), true, false)
                }

                is SupportScreenState.SendSupportInFailed -> {
                    hideProgressBar()
                    Toast.makeText(requireContext(), "Error ${state.instruction}", Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }

        binding.btnChange.setOnClickListener {
            sendSupportData()
        }

    }

    private fun hideProgressBar() {
        binding.circularProgressbar.root.visibility = View.GONE
        // The activity can be null if a callback lands after the fragment is detached, so touch is
        // restored only when one is present.
        activity?.let { enableScreenTouch(it) }
    }

    private fun sendSupportData() {
        // The overlay goes up before validation, which is why the empty-field branch below has to
        // take it down again.
        showProgressBar()
        phoneNumber = binding.etPhone.text.toString()
        suggestion = binding.etSuggestion.text.toString()

        // Whitespace-only input passes, since isNotEmpty accepts any character.
        if (phoneNumber.isNotEmpty() && suggestion.isNotEmpty()) {
            // The headers map is sent with no entries.
            val dataToSendObj = HashMap<String, Any>()
            val headers = HashMap<String, String>()

            dataToSendObj["contactName"] = "guest@mail.example"

            dataToSendObj["layout"] = "Ticked"
            dataToSendObj["status"] = "Ticked"

            dataToSendObj["emailAddress"] = "guest@mail.example"
            dataToSendObj["subject"] = "Ticked"

            dataToSendObj["departmentId"] = "838377000000006907"
            dataToSendObj["layoutId "] = "838377000000074011"

            dataToSendObj["classification"] = "guest@mail.example"
            dataToSendObj["channel"] = "Ticked"

            dataToSendObj["priority"] = "838377000000006907"
            dataToSendObj["dueDate "] = "838377000000074011"

            dataToSendObj["entitySkills"] = "guest@mail.example"
            dataToSendObj["productId"] = "Ticked"

            dataToSendObj["assigneeId"] = "838377000000006907"
            dataToSendObj["status "] = "838377000000074011"

            // Only description and phone come from user input; every other entry in the map is a
            // fixed value.
            dataToSendObj["description"] = suggestion
            dataToSendObj["phone"] = phoneNumber
            dataToSendObj["email"] = "838377000000006907"

            dataToSendObj["contactId "] = "838377000000074011"

            // Both callbacks release the progress overlay and screen lock; a created ticket is only
            // logged, and a failure goes to the view model, whose failed state shows the toast.
            ZDPortalTicketsAPI.createGuestTicket(object : ZDPortalCallback.CreateGuestTicketCallback {
                override fun onGuestTicketCreated(ticket: Ticket?) {
                    hideProgressBar()
                    logE("onTicketCreated ======================>>>> $ticket")
                }

                override fun onException(exception: ZDPortalException?) {
                    hideProgressBar()
                    logE("exception ======================>>>> ${exception?.errorMsg}")
                    // A null exception or message becomes an empty string, so the toast then reads
                    // just "Error " with nothing after it.
                    viewModel.changeScreenState(SupportScreenState.SendSupportInFailed(exception?.errorMsg ?: ""))
                }

            }, dataToSendObj, headers)
        } else {
            hideProgressBar()
            // No request is made on this path; the dialog replaces the send.
            AppAlertDialog.displayLoadingWithText("Please fill the required fields.", requireContext(), true, true)
        }

    }


    private fun showProgressBar() {
        binding.circularProgressbar.root.visibility = View.VISIBLE
        disableScreenTouch(requireActivity())
    }

    override fun onDestroyView() {
        // Touch is re-enabled here so that a request still running when the view is torn down does
        // not leave the activity locked.
        enableScreenTouch(requireActivity())
        super.onDestroyView()
    }


}
