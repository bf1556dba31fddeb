/*
 * Shows a two-column grid of social platforms loaded through HomeViewModel. Once the view exists,
 * the fragment observes the view model's screen state and then posts a request-sent state. A
 * success state stores the returned list and rebuilds the grid adapter. A failure state shows a
 * long toast with the state's instruction text.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.adapters.ConnectUsListAdapter
import biz.mellavo.bnetwork.backend.beans.response.ConnectUsSocialModel
import biz.mellavo.bnetwork.databinding.FragmentConnectUsBinding
import biz.mellavo.bnetwork.viewmodels.HomeScreenState
import biz.mellavo.bnetwork.viewmodels.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
@AndroidEntryPoint
class ConnectUsFragment : Hilt_ConnectUsFragment(R.layout.fragment_connect_us) {

    private lateinit var binding: FragmentConnectUsBinding
    private val viewModel: HomeViewModel by viewModels()
    lateinit var connectGridAdapter: ConnectUsListAdapter
    /**
     * Assigned only on a success state, and setAdapter reads it, so setAdapter must not run before
     * that assignment.
     */
    lateinit var platformList: List<ConnectUsSocialModel>

    private fun handleState(state: HomeScreenState) {
        when (state) {
            is HomeScreenState.Idle -> {

            }

            is HomeScreenState.GetConnectusInProgress -> {

            }

            is HomeScreenState.GetConnectusInSuccessful -> {
                // A success state must carry non-null data, because !! throws otherwise.
                platformList = state.socialMediaData!!
                setAdapter()
            }

            is HomeScreenState.GetConnectusInFailed -> {
                Toast.makeText(
                    requireContext(),
                    "Error ${state.instruction}",
                    Toast.LENGTH_LONG
                ).show()
            }


            else -> {
            }
        }
    }

    /**
     * Only posts the request-sent state to the view model. handleState has no branch for it and
     * falls through to else.
     */
    private fun makeAPICall() {
        viewModel.changeScreenState(HomeScreenState.GetConnectusInRequestSend)

    }

    /**
     * Each success builds a fresh adapter, replacing any earlier one instead of updating it.
     */
    private fun setAdapter() {
        binding.apply {
            connectListRV.run {
                setHasFixedSize(false)
                connectGridAdapter =
                    ConnectUsListAdapter(
                        platformList,
                        requireContext()
                    )
                // Two columns, so six platforms fill three rows.
                layoutManager = GridLayoutManager(activity, 2)
                adapter = connectGridAdapter
                connectGridAdapter.notifyDataSetChanged()


            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is set here, so handleState can only touch views after this runs.
        binding = FragmentConnectUsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // handleState never reaches a dead binding.
        viewModel.dashboardScreenListState.observe(viewLifecycleOwner) {
            handleState(it)
        }
        makeAPICall()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
