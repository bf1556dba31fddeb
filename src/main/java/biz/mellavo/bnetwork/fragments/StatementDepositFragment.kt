/*
 * Shows a paged, filterable list of stakes, loading each page through StatementDetailsViewModel.
 * It pushes a request state and renders the success or failure state that the view model's
 * LiveData sends back. Refresh, load-more and the filter popup each set startDate, endDate, sort
 * and page, then call makeAPICall. handleState keeps allStakeList as the running list, replacing
 * it for page 1 and appending later pages, after which setAdapter rebinds the list. isMoreData
 * decides whether the load-more button may reappear once the list is scrolled to its end.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.adapters.StakelistAdapter
import biz.mellavo.bnetwork.common.EmptyDataObserver
import biz.mellavo.bnetwork.common.disableScreenTouch
import biz.mellavo.bnetwork.common.enableScreenTouch
import biz.mellavo.bnetwork.databinding.FragmentStatementDepositBinding
import biz.mellavo.bnetwork.interfaces.IOnStakingItemClick
import biz.mellavo.bnetwork.interfaces.IStakingDialogueCallback
import biz.mellavo.bnetwork.models.StakeModel
import biz.mellavo.bnetwork.viewmodels.StatementDetailsScreenState
import biz.mellavo.bnetwork.viewmodels.StatementDetailsViewModel

import com.google.android.material.button.MaterialButton

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar

import kotlinx.coroutines.ExperimentalCoroutinesApi

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class StatementDepositFragment : Hilt_StatementDepositFragment(), IOnStakingItemClick, IStakingDialogueCallback {
    /**
     * Running list across pages; when it is null or empty, the next successful response is treated
     * as page 1 and replaces it instead of being appended.
     */
    private var allStakeList: MutableList<StakeModel>? = null
    private lateinit var binding: FragmentStatementDepositBinding
    private lateinit var callback: IStakingDialogueCallback
    /**
     * Together with scrollOutItems and totalItems, refreshed on every scroll to detect that the
     * last item is on screen.
     */
    private var currentItems = 0
    private lateinit var emptyDataObserver: EmptyDataObserver
    private lateinit var endDate: String
    /**
     * True while further pages may exist; the scroll listener shows load-more only while this is
     * set.
     */
    private var isMoreData = false
    /**
     * Set when the user starts a drag and cleared once the bottom is reached, so the bottom check
     * only acts after a drag.
     */
    private var isScrolling = false
    lateinit var navController: NavController
    /**
     * Page sent to the server as text: empty for the first load, "1" after refresh or filtering,
     * and the incremented currentPage after load-more.
     */
    private lateinit var page: String
    private lateinit var popupFragment: StatementFilterPopup
    private lateinit var recyclerview: RecyclerView
    private var scrollOutItems = 0
    private lateinit var sort: String
    lateinit var stakeListAdapter: StakelistAdapter
    private lateinit var startDate: String
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private var totalItems = 0
    private val viewModel: StatementDetailsViewModel by viewModels()
    var cal: Calendar = Calendar.getInstance()
    /**
     * Numeric counterpart of page; load-more pre-increments it, so the first tap asks for page 2.
     */
    private var currentPage: Int = 1

    /**
     * Idle and in-progress states change nothing; only success and failure close the overlay,
     * which also gives touch back to the activity.
     */
    private fun handleState(state: StatementDetailsScreenState?) {
        when (state) {
            StatementDetailsScreenState.Idle -> {

            }
            StatementDetailsScreenState.GetAllStakingListInProgress -> {

            }
            is StatementDetailsScreenState.GetAllStakingListInSuccessful -> {
                hideProgressBar()
                binding.pbCircular.visibility = View.GONE
                // An empty page means nothing more is available, so load-more is hidden and
                // isMoreData cleared in the else branch.
                if (state.allStakingList!!.staking!!.isNotEmpty()) {
                    isMoreData = true
                    requireView().findViewById<MaterialButton>(R.id.loadMoreBtn)!!.visibility =
                        View.VISIBLE
                    // A null or empty list (set by refresh or a new filter) means this is page 1,
                    // so the response replaces it. A later page is appended to the held list.
                    if (allStakeList.isNullOrEmpty()) {
                        allStakeList = state.allStakingList!!.staking!!.toMutableList()
                        // A first page shorter than the page size means there is nothing more to load
                        if (allStakeList!!.size < 20) {
                            requireView().findViewById<MaterialButton>(R.id.loadMoreBtn)!!.visibility =
                                View.GONE
                            isMoreData = false
                        }
                    } else {
                        allStakeList!!.addAll(state.allStakingList!!.staking!!)
                    }
                } else {
                    requireView().findViewById<MaterialButton>(R.id.loadMoreBtn)!!.visibility =
                        View.GONE
                    isMoreData = false
                }
                // Runs for empty pages too, so the adapter and the empty-data view always reflect
                // the current list.
                setAdapter()
            }
            is StatementDetailsScreenState.GetAllStakingListInFailed -> {
                hideProgressBar()
                // The list, page counters and isMoreData are left as they were; only the overlay
                // is closed.
                Toast.makeText(
                    requireContext(),
                    "Error " + state.instruction,
                    Toast.LENGTH_LONG
                ).show()
            }
            else -> {}
        }
    }

    /**
     * Has to follow every showProgressBar, because that call blocks touch on the whole activity
     * until this one runs.
     */
    private fun hideProgressBar() {
        binding.circularProgressbar.root.visibility = View.GONE
        enableScreenTouch(requireActivity())
    }

    /**
     * The reply does not come back from this call; it arrives later through the observed LiveData
     * into handleState. The overlay and touch lock are skipped while pbCircular is visible, and
     * handleState hides pbCircular on each success.
     */
    private fun makeAPICall() {
        if (binding.pbCircular.visibility != View.VISIBLE) {
            showProgressBar()
        }
        viewModel.changeScreenState(
            StatementDetailsScreenState.GetMyStakingListInRequestSend(
                startDate, endDate, sort, page, ""
            )
        )
        // The refresh spinner is stopped as soon as the request is sent; the overlay covers the
        // wait from then on.
        if (swipeRefreshLayout.isRefreshing)
            swipeRefreshLayout.isRefreshing = false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Builds a new adapter over allStakeList, or an empty list when it is null, and reattaches the
     * shared layout manager, so the whole list is rebound after every response.
     */
    private fun setAdapter() {
        recyclerview.setHasFixedSize(false)
        stakeListAdapter = StakelistAdapter(allStakeList ?: mutableListOf(), this, requireContext())
        recyclerview.layoutManager = manager
        recyclerview.adapter = stakeListAdapter
        stakeListAdapter.notifyDataSetChanged()

        val emptyView: View = requireView().findViewById(R.id.empty_data_parent)!!
        emptyDataObserver = EmptyDataObserver(recyclerview, emptyView)
        stakeListAdapter.registerAdapterDataObserver(emptyDataObserver)
        recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                currentItems = manager.getChildCount()
                totalItems = manager.getItemCount()
                scrollOutItems = manager.findFirstVisibleItemPosition()
                // The bottom is reached when the visible count plus the first visible position
                // equals the total; for example, 5 children shown from position 15 of 20 items
                // gives 5 + 15 = 20.
                if (isScrolling && ((currentItems + scrollOutItems) == totalItems)) {
                    isScrolling = false
                    if (isMoreData) {
                        isScrolling = false
                        // Only reveals the button; the next page is requested when it is tapped.
                        binding.loadMoreBtn.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Called back by the filter popup; it restarts paging at page 1 and clears the list so the
     * reply replaces it.
     */
    override fun callbackMethod(sortValue: String, startDateParam: String, endDateParam: String) {
        startDate = startDateParam
        endDate = endDateParam
        sort = sortValue
        allStakeList = null
        currentPage = 1
        page = "1"
        makeAPICall()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStatementDepositBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The fragment's one layout manager leaves the old list, so the next view's list can take it.
        recyclerview.layoutManager = null
        super.onDestroyView()
    }

    /**
     * Passes the clicked stake's id under the key withdrawId to the detail screen, through the
     * parent fragment's controller.
     */
    override fun onStakingItemClick(position: Int, stakingModel: StakeModel, v: View?) {
        val bundle = Bundle()
        bundle.putString("withdrawId", stakingModel.id)
        navController.navigate(
            R.id.action_statementTabsFragment_to_stakingDetailFragment, bundle
        )
    }

    /**
     * The first request therefore goes out with empty dates, sort and page.
     */
    private fun setInitialVarriables() {
        startDate = ""
        endDate = ""
        sort = ""
        page = ""
    }

    private fun showProgressBar() {
        binding.circularProgressbar.root.visibility = View.VISIBLE
        disableScreenTouch(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        allStakeList = emptyList<StakeModel>().toMutableList()
        recyclerview = binding.statementListRV
        binding.loadMoreBtn.visibility = View.GONE
        callback = this
        swipeRefreshLayout = binding.swipeLayout
        // The controller is looked up from the parent fragment's view, not this fragment's own
        // view.
        navController = requireParentFragment().requireView().findNavController()
        viewModel.statementDetailsListState.observe(viewLifecycleOwner) { state -> handleState(state) }
        // The popup reports the chosen sort and dates back through callbackMethod.
        popupFragment = StatementFilterPopup(callback)
        binding.ivFilter.setOnClickListener {
            activity?.let { popupFragment.show(it.supportFragmentManager, "ModalBottomSheet") }
        }
        setInitialVarriables()
        // Refresh restarts at page 1 and drops the list, so the reply replaces it.
        swipeRefreshLayout.setOnRefreshListener {
            currentPage = 1
            page = "1"
            allStakeList = null
            makeAPICall()
        }
        binding.loadMoreBtn.setOnClickListener {
            binding.loadMoreBtn.visibility = View.GONE
            // The button stays hidden until a later response or scroll-to-end shows it again.
            page = (++currentPage).toString()
            makeAPICall()
        }
        makeAPICall()
        // Set after the first request is dispatched; a first page shorter than 20 or an empty page
        // sets it back to false.
        isMoreData = true
    }

    /**
     * A single layout manager for the fragment, reused by every setAdapter call and read by the
     * scroll listener for its position checks.
     */
    private val manager = LinearLayoutManager(activity)
}
