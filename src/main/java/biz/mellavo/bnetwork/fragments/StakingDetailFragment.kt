/*
 * Shows the details of one staking record. The id comes from the fragment arguments, and the
 * request goes out as a state pushed into a view model. The view model's screen state is observed,
 * and each state is passed to handleState, which fills five text views on success. The binding is
 * inflated in onCreateView before onViewCreated registers the observer and sends the request.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.databinding.FragmentStakingDetailBinding
import biz.mellavo.bnetwork.viewmodels.StatementDetailsScreenState
import biz.mellavo.bnetwork.viewmodels.StatementDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
@AndroidEntryPoint
class StakingDetailFragment : Hilt_StakingDetailFragment(R.layout.fragment_staking_detail) {

    /**
     * Set from the "withdrawId" argument in onViewCreated and read by makeAPICall, so it must be
     * assigned before that call.
     */
    private lateinit var stakingId: String
    /**
     * Assigned in onCreateView. handleState writes through it, so states can only be handled after
     * inflation.
     */
    private lateinit var binding: FragmentStakingDetailBinding
    private val viewModel: StatementDetailsViewModel by viewModels()

    private fun showProgressBar() {
    }

    private fun hideProgressBar() {
    }

    /**
     * Progress and failure states only call the progress helpers. The success state copies fields
     * of the returned model into the text views.
     */
    private fun handleState(state: StatementDetailsScreenState) {

        when (state) {

            StatementDetailsScreenState.Idle -> {

            }

            StatementDetailsScreenState.GetStakingByIdInProgress -> {

                showProgressBar()
            }

            is StatementDetailsScreenState.GetStakingByIdInSuccessful -> {

                binding.tvId.setText(state.stakingByIdModel?.id)
                // Calling toString on a nullable gives the text "null" when the model or its
                // amount is null.
                binding.tvamount.setText(state.stakingByIdModel?.amount.toString())
                binding.tvfromAddress.setText(state.stakingByIdModel?.fromAddress)
                binding.tvtoAddress.setText(state.stakingByIdModel?.toAddress)
                binding.tvHash.setText(state.stakingByIdModel?.transactionHash)

                hideProgressBar()
            }

            is StatementDetailsScreenState.GetStakingByIdInFailed -> {
                hideProgressBar()
            }

            else -> {
            }
        }
    }

    @ExperimentalCoroutinesApi
    private fun makeAPICall() {

        showProgressBar()

        // The load is requested by setting a request state on the view model, and results arrive
        // through the observed state.
        viewModel.changeScreenState(
            StatementDetailsScreenState.GetStakingByIdInRequestSend(
                stakingId
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentStakingDetailBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null) {

            // If the key is absent, stakingId stays unassigned.
            if (requireArguments().containsKey("withdrawId")) {
                // A null stored under the key becomes the string "null" through toString.
                stakingId = requireArguments().getString("withdrawId").toString()

            }
        }

        // Registered before makeAPICall so the states that follow the request are delivered. Tying
        // it to viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.statementDetailsListState.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }

        makeAPICall()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
