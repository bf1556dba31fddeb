/*
 * Shows the user's notifications in a list with pull-to-refresh. Once the view is created, the
 * fragment observes the view model's screen state and asks for data by posting a request state. A
 * progress overlay blocks screen touches until a success or failure state arrives. On success, a
 * fresh adapter is built from the returned list; on failure, a toast shows the state's
 * instruction. Touch is turned back on when the view is destroyed.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.adapters.NotificationListAdapter
import biz.mellavo.bnetwork.backend.beans.response.NotificationResponseModel
import biz.mellavo.bnetwork.common.disableScreenTouch
import biz.mellavo.bnetwork.common.enableScreenTouch
import biz.mellavo.bnetwork.common.EmptyDataObserver
import biz.mellavo.bnetwork.databinding.FragmentNotificationsBinding
import biz.mellavo.bnetwork.viewmodels.HomeScreenState
import biz.mellavo.bnetwork.viewmodels.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class NotificationFragment : Hilt_NotificationFragment(R.layout.fragment_notifications) {

    private lateinit var binding: FragmentNotificationsBinding

    /**
     * viewModels() scopes this view model to the fragment, so its state is not shared with other
     * fragments.
     */
    private val viewModel: HomeViewModel by viewModels()
    private var navController: NavController? = null

    lateinit var notificationListAdapter: NotificationListAdapter
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var notificationList: List<NotificationResponseModel>

    private fun getNotificationData() {
        showProgressBar()
        // Nothing is returned here; the result comes back later through the observed state and is
        // handled in handleState.
        viewModel.changeScreenState(HomeScreenState.GetNotificationInRequestSend)
    }

    private fun handleState(state: HomeScreenState) {
        // Idle and in-progress states are ignored, so the overlay and touch block stay in place
        // until a success or failure state arrives.
        if (state == HomeScreenState.Idle || state == HomeScreenState.GetNotificationInProgress) {
            return
        }

        if (state is HomeScreenState.GetNotificationInSuccessful) {
            hideProgressBar()
            // The !! throws if a success state carries null notification data.
            notificationList = state.notificationData!!
            setListAdapter()
        } else if (state is HomeScreenState.GetNotificationInFailed) {
            hideProgressBar()
            Toast.makeText(requireContext(), "Error " + state.instruction, Toast.LENGTH_LONG)
                .show()
        }
    }

    private fun hideProgressBar() {
        binding.circularProgressbar.root.visibility = View.GONE
        enableScreenTouch(requireActivity())
    }

    private fun iniRefreshListener() {
        swipeRefreshLayout.setOnRefreshListener { makeAPICall() }
    }

    private fun makeAPICall() {
        getNotificationData()
        // The swipe spinner is cleared right after the request is posted, not when data arrives,
        // so only the progress overlay signals loading.
        if (swipeRefreshLayout.isRefreshing) swipeRefreshLayout.isRefreshing = false
    }

    private fun setListAdapter() {
        binding.notificationsRV.apply {
            setHasFixedSize(false)

            // Every successful load builds a new adapter and layout manager and registers a new
            // empty-data observer on that adapter.
            notificationListAdapter = NotificationListAdapter(requireContext())
            layoutManager = LinearLayoutManager(activity)
            adapter = notificationListAdapter
            notificationListAdapter.setData(notificationList)

            // Shows the empty-state view while the list has no items
            val filterViewContainer: View = view!!.findViewById(R.id.empty_data_parent)!!
            notificationListAdapter.registerAdapterDataObserver(
                EmptyDataObserver(this, filterViewContainer)
            )
        }
    }

    private fun showProgressBar() {
        binding.circularProgressbar.root.visibility = View.VISIBLE
        disableScreenTouch(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()

        swipeRefreshLayout = binding.swipeLayout
        iniRefreshListener()

        // The observer is attached before makeAPICall, so the state change from the first request
        // is seen.
        viewModel.dashboardScreenListState.observe(viewLifecycleOwner) {
            handleState(it)
        }
        makeAPICall()
    }

    override fun onDestroyView() {
        // Turns touch back on in case the view is destroyed while the overlay is still blocking
        // input.
        enableScreenTouch(requireActivity())
        super.onDestroyView()
    }
}
