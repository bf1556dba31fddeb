/*
 * Shows a paged list of reward statements under a summary stats bar, driven by screen states from
 * StatementDetailsViewModel. The fragment sends request states into the view model, one for a list
 * page with date range, sort and page and one for the summary. handleState reacts to the progress,
 * success and failure states the view model emits. Pages build up in allRewardedList, and a filter
 * apply or swipe-refresh sets it to null and the page to 1, so the next success replaces the rows
 * instead of adding to them. Two in-progress flags keep the shimmer overlay and the touch block up
 * until both calls have finished.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.adapters.StatementListAdapter
import biz.mellavo.bnetwork.adapters.StatsBarAdapter
import biz.mellavo.bnetwork.common.disableScreenTouch
import biz.mellavo.bnetwork.common.enableScreenTouch
import biz.mellavo.bnetwork.common.EmptyDataObserver
import biz.mellavo.bnetwork.databinding.FragmentStatementDetailsBinding
import biz.mellavo.bnetwork.models.RewardModel
import biz.mellavo.bnetwork.models.StatementModel
import biz.mellavo.bnetwork.models.StatsSummaryBaseModel
import biz.mellavo.bnetwork.viewmodels.StatementDetailsScreenState
import biz.mellavo.bnetwork.viewmodels.StatementDetailsViewModel

import com.google.android.material.button.MaterialButton

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class StatementDetails : Hilt_StatementDetails() {

    private lateinit var binding: FragmentStatementDetailsBinding
    /**
     * Decides whether reaching the end of the list shows the load-more button; it is cleared when
     * a page comes back empty or a first page has fewer than 20 rows.
     */
    private var isMoreData: Boolean = false
    lateinit var statementList: ArrayList<StatementModel>

    private lateinit var recyclerview: RecyclerView
    lateinit var statementListAdapter: StatementListAdapter
    lateinit var summaryListAdapter: StatsBarAdapter
    private lateinit var startDate: String
    private lateinit var endDate: String
    private lateinit var order: String
    /**
     * Page value sent with the list request: an empty string on the first load, then the string
     * form of currentPage.
     */
    private lateinit var page: String
    private var currentPage = 1

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var popupFragment: RewardsFilterPopup
    private lateinit var navController: NavController

    private lateinit var emptyDataObserver: EmptyDataObserver

    /**
     * Each flag is set by its own InProgress state and cleared by success, failure or Idle;
     * hideProgressBar only hides the overlay when both are false.
     */
    private var STATS_API_IN_PROGRESS = false
    private var LIST_API_IN_PROGRESS = false
    /**
     * Null means the next successful page replaces the list; a non-empty list means the next page
     * is appended to it.
     */
    private var allRewardedList: MutableList<RewardModel>? = null

    private var isScrolling: Boolean = false
    private var currentItems: Int = 0
    private var totalItems: Int = 0
    private var scrollOutItems: Int = 0

    private val viewModel: StatementDetailsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStatementDetailsBinding.inflate(inflater, container, false)
        statementList = ArrayList()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before setAdapter, which passes this list to the adapter with a non-null
        // assertion.
        allRewardedList = mutableListOf()
        recyclerview = binding.statementListRV
        binding.loadMoreBtn.visibility = View.GONE
        // showItem navigates with an action that starts at the tabs fragment, so the controller
        // comes from the parent fragment's view rather than from this fragment.
        navController = requireParentFragment().requireView().findNavController()
        setUpPopup()
        getViews()
        iniRefreshListener()
        // Must run before startCoroutines, because makeAPICall reads these lateinit fields and
        // would throw if they were still unset.
        setInitialVarriables()
        setAdapter()
        setClickListeners()

        startCoroutines()
        // Set after the first requests are sent, so scrolling to the end can offer load-more
        // before the first response arrives.
        isMoreData = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setInitialVarriables() {
        startDate = ""
        endDate = ""
        order = ""
        page = ""
    }

    private fun getViews() {
        swipeRefreshLayout = binding.swipeLayout
    }

    private fun setClickListeners() {
        binding.loadMoreBtn.setOnClickListener {
            binding.loadMoreBtn.visibility = View.GONE
            // Pre-increment advances the page before the request: with currentPage at 1, the
            // request is sent for page "2".
            page = (++currentPage).toString()
            makeAPICall()
        }
    }

    private fun iniRefreshListener() {
        swipeRefreshLayout.setOnRefreshListener {
            currentPage = 1
            page = 1.toString()
            // Nulling the list makes the success handler replace the old rows rather than append
            // the refreshed first page to them.
            allRewardedList = null
            makeAPICall()
            makeSummaryAPICall()
        }
        if(swipeRefreshLayout.isRefreshing)  {
            swipeRefreshLayout.isRefreshing= false
        }
    }

    private fun setUpPopup() {
        popupFragment = RewardsFilterPopup()
        binding.ivFilter.setOnClickListener {
            activity?.let { it1 ->
                popupFragment.show(it1.supportFragmentManager, "ModalBottomSheet")
            }
        }
        popupFragment.setOnActionCompleteListener(object : RewardsFilterPopup.OnActionCompleteListener {
            override fun onApplyFilter(startedDate: String, endDateValue: String, sort: String) {
                this@StatementDetails.order = sort
                this@StatementDetails.startDate = startedDate
                this@StatementDetails.endDate = endDateValue
                // Resets paging the same way refresh does, but only the list is requested again;
                // the summary stats keep their current values.
                allRewardedList = null
                currentPage = 1
                page = 1.toString()
                makeAPICall()

                popupFragment.dismiss()
            }
        })
    }

    private fun setAdapter() {
        recyclerview.setHasFixedSize(false)
        // The adapter starts with the empty list; later pages reach it through updateAdapter in
        // handleState.
        statementListAdapter = StatementListAdapter(allRewardedList!!, { showItem(it) })
        recyclerview.adapter = statementListAdapter
        val manager = LinearLayoutManager(requireActivity())
        recyclerview.layoutManager = manager
        statementListAdapter.notifyDataSetChanged()

        recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The AbsListView touch-scroll constant has value 1, the same value as
                // RecyclerView's dragging state, so this marks a scroll the user started by
                // dragging.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                    this@StatementDetails.isScrolling = true
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // End test example: with 8 children on screen, the first visible at position 12
                // and 20 items in total, 8 + 12 = 20, so the end is reached.
                currentItems = manager.childCount
                totalItems = manager.itemCount
                scrollOutItems = manager.findFirstVisibleItemPosition()

                // Reached the end of the list: offer to load the next page
                if (this@StatementDetails.isScrolling && (currentItems + scrollOutItems == totalItems)) {
                    // Cleared so the button is offered at most once per drag gesture.
                    this@StatementDetails.isScrolling = false
                    if (isMoreData) {
                        this@StatementDetails.isScrolling = false
                        binding.loadMoreBtn.visibility = View.VISIBLE
                    }

                }
            }
        })
    }

    private fun showItem(date: String) {
        val bundle = Bundle()
        bundle.putString("date", date)
        navController.navigate(
            R.id.action_statementTabsFragment_to_rewardsByDateFragment, bundle
        )
    }

    private fun startCoroutines() {
        // Observing with viewLifecycleOwner ties the observer to the view, so states stop arriving
        // once the view is destroyed.
        viewModel.statementDetailsListState.observe(viewLifecycleOwner) {
            handleState(it)
        }
        // List and summary requests go out back to back; each can raise the shared overlay, which
        // stays until both flags clear.
        lifecycleScope.launch{
            makeAPICall()
            makeSummaryAPICall()
        }
    }

    private fun makeAPICall() {
        if(binding.pbCircular.visibility!=View.VISIBLE){
            showProgressBar()
        }
        // Argument order follows changeMakeRequestState: start date, sort, page, then end date.
        changeMakeRequestState(startDate,order,page,endDate)
        // The swipe spinner is stopped right after dispatch; the shimmer overlay shows progress
        // while the request runs.
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun makeSummaryAPICall() {
        showProgressBar()
        fetchMySummaryRequestState()
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun handleState(state: StatementDetailsScreenState) {
        when (state) {
            is StatementDetailsScreenState.Idle -> {
                STATS_API_IN_PROGRESS = false
                LIST_API_IN_PROGRESS = false
            }
            is StatementDetailsScreenState.GetRewardsSummaryStatsInSuccessful -> {
                STATS_API_IN_PROGRESS = false
                hideProgressBar()
                // The summary list is asserted non-null, and a new stats adapter is built from it
                // on each success.
                setStatsAdapter(state.summaryStatsList!!)
            }
            is StatementDetailsScreenState.GetRewardsSummaryStatsListInProgress -> {
                STATS_API_IN_PROGRESS = true
            }
            is StatementDetailsScreenState.GetRewardsSummaryStatsInFailed -> {
                STATS_API_IN_PROGRESS = false
                hideProgressBar()
                Toast.makeText(requireContext(), "Error " + state.instruction, Toast.LENGTH_LONG).show()
            }
            is StatementDetailsScreenState.GetAllRewardsListInProgress -> {
                LIST_API_IN_PROGRESS = true
            }
            is StatementDetailsScreenState.GetAllRewardsListInSuccessful -> {
                LIST_API_IN_PROGRESS = false
                hideProgressBar()
                binding.pbCircular.visibility = View.GONE
                if (state.allRewardsList!!.rewards!!.isNotEmpty()) {
                    // Any non-empty page shows the load-more button; the first-page size check
                    // below may hide it again.
                    view!!.findViewById<MaterialButton>(R.id.loadMoreBtn)!!.visibility =
                        View.VISIBLE
                    isMoreData = true
                    // Existing rows mean this is a later page, so it is appended. Example: a first
                    // page of 20 rows keeps the button, a second page of 7 makes 27 rows, and an
                    // empty third page hides the button.
                    if(allRewardedList!=null && allRewardedList!!.isNotEmpty()) {
                        allRewardedList!!.addAll(state.allRewardsList.rewards!!.toMutableList())
                    }else{
                        allRewardedList = state.allRewardsList.rewards!!.toMutableList()
                        // A first page smaller than the page size means there is nothing more to load
                        if (allRewardedList!!.size < 20) {
                            view!!.findViewById<MaterialButton>(R.id.loadMoreBtn)!!.visibility =
                                View.GONE
                            isMoreData = false
                        }
                    }
                } else {
                    view!!.findViewById<MaterialButton>(R.id.loadMoreBtn)!!.visibility =
                        View.GONE
                    isMoreData = false
                }
                // The empty-state view depends on all rows gathered so far, not only on the page
                // just received.
                if (allRewardedList != null && allRewardedList!!.isNotEmpty()) {
                    binding.rlEmpty.visibility = View.GONE
                } else {
                    binding.rlEmpty.visibility = View.VISIBLE
                }
                (recyclerview.adapter as StatementListAdapter).updateAdapter(allRewardedList!!)
            }
            is StatementDetailsScreenState.GetAllRewardsListInFailed -> {
                LIST_API_IN_PROGRESS = false
                hideProgressBar()
                Toast.makeText(requireContext(), "Error " + state.instruction, Toast.LENGTH_LONG).show()
            }
            else -> {}
        }
    }

    /**
     * Starts a list fetch by pushing a request-send state carrying the filter and page into the
     * view model.
     */
    private fun changeMakeRequestState(
        startDate: String, sort: String, page: String,endDate: String
    ) {
        viewModel.changeScreenState(
            StatementDetailsScreenState.GetAllRewardsListInRequestSend(
                startDate, sort, page,endDate
            )
        )
    }

    private fun fetchMySummaryRequestState() {
        viewModel.changeScreenState(StatementDetailsScreenState.GetRewardsSummaryStatsListInRequestSend())
    }

    /**
     * The visibility guard keeps a second request from restarting the shimmer or blocking touch
     * again while the overlay is already up.
     */
    private fun showProgressBar() {
        if(binding.circularProgressbar.root.visibility!=View.VISIBLE){
            binding.circularProgressbar.root.visibility = View.VISIBLE
            startShimmer()
            disableScreenTouch(requireActivity())
        }
    }

    /**
     * Example: if the list succeeds while the stats call is still in progress, the overlay and the
     * touch block stay until the stats state clears its flag.
     */
    private fun hideProgressBar() {
        if (!STATS_API_IN_PROGRESS && !LIST_API_IN_PROGRESS) {
            binding.circularProgressbar.root.visibility = View.GONE
            stopShimmer()
            enableScreenTouch(requireActivity())
        }
    }


    private fun startShimmer() {
        binding.flShimmer.startShimmer()
        binding.flShimmer1.startShimmer()
        binding.shimmerLayout.startShimmer()
    }

    private fun stopShimmer() {
        binding.flShimmer.stopShimmer()
        binding.flShimmer.hideShimmer()
        binding.flShimmer1.stopShimmer()
        binding.flShimmer1.hideShimmer()
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.hideShimmer()
        binding.shimmerLayout.visibility = View.GONE
    }

    /**
     * Builds a fresh adapter and layout manager on each call, so each summary success replaces the
     * stats shown before.
     */
    private fun setStatsAdapter(statsModel: List<StatsSummaryBaseModel>) {
        binding.statsBar.rvStatsBar.let { rv ->
            rv.setHasFixedSize(false)
            summaryListAdapter = StatsBarAdapter(requireContext(), statsModel)
            val manager = LinearLayoutManager(activity)
            rv.layoutManager = manager
            rv.adapter = summaryListAdapter
        }
    }
}
