/*
 * Shows a paged list of withdrawals and a bar of summary stats, both loaded through a shared view
 * model whose screen state is observed as LiveData. Each request is started by pushing a "request
 * send" state into the view model. The progress, success and failure states that come back all go
 * through handleState, which adds each page to allWithdrawList and passes the list to the adapter.
 * Two in-progress flags, one per request, keep the blocking overlay up until both requests finish.
 * The paging fields (currentPage, page) and filter fields (startDate, endDate, sort) are shared by
 * the load-more button, swipe refresh and the filter popup, and each of these sets or resets them
 * before calling makeAPICall.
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
import biz.mellavo.bnetwork.adapters.StatsBarAdapter
import biz.mellavo.bnetwork.adapters.WithdrawListAdapter
import biz.mellavo.bnetwork.common.EmptyDataObserver
import biz.mellavo.bnetwork.common.disableScreenTouch
import biz.mellavo.bnetwork.common.enableScreenTouch
import biz.mellavo.bnetwork.databinding.FragmentStatementWithdrawalBinding
import biz.mellavo.bnetwork.interfaces.IOnWithdrawItemClick
import biz.mellavo.bnetwork.models.StatementModel
import biz.mellavo.bnetwork.models.StatsSummaryBaseModel
import biz.mellavo.bnetwork.models.WithdrawModel
import biz.mellavo.bnetwork.viewmodels.StatementDetailsScreenState
import biz.mellavo.bnetwork.viewmodels.StatementDetailsViewModel
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class StatementWithdrawalFragment : Hilt_StatementWithdrawalFragment(), IOnWithdrawItemClick {

    lateinit var walletListAdapter: StatsBarAdapter
    lateinit var withdrawListAdapter: WithdrawListAdapter
    private lateinit var binding: FragmentStatementWithdrawalBinding
    private lateinit var recyclerview: RecyclerView
    private val viewModel: StatementDetailsViewModel by viewModels()
    lateinit var navController: NavController
    private lateinit var emptyDataObserver : EmptyDataObserver
    /**
     * Rows gathered across pages. When it is null or empty, the next successful page replaces it
     * instead of being appended, which is how refresh and a new filter restart the list.
     */
    private var allWithdrawList:  MutableList<WithdrawModel>? = null
    private lateinit var swipeRefreshLayout : SwipeRefreshLayout
    /**
     * One-based page counter. page holds the string that is actually sent, and it stays an empty
     * string until load-more, refresh or a filter sets it.
     */
    private var currentPage = 1
    private lateinit var startDate : String
    private lateinit var endDate : String
    private lateinit var sort : String
    private lateinit var page : String
    private lateinit var popupFragment : WithdrawFilterPopup
    /**
     * Each flag turns true on its in-progress state and false on success, failure or Idle.
     * hideProgressBar removes the overlay only when both are false.
     */
    private var LIST_API_IN_PROGRESS = false
    private var STATS_API_IN_PROGRESS = false


    /**
     * Controls whether reaching the bottom of the list shows the load-more button again.
     */
    private  var isMoreData = false
    private  val manager = LinearLayoutManager(activity)
    private var isScrolling = false
    /**
     * The layout manager's visible child count, total item count and first visible position,
     * re-read on every scroll event.
     */
    private var currentItems = 0
    private var totalItems = 0
    private var scrollOutItems = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStatementWithdrawalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts as an empty list, not null, because setAdapter passes it with a non-null
        // assertion.
        allWithdrawList = mutableListOf<WithdrawModel>()
        recyclerview = binding.statementListRV
        requireView().findViewById<RecyclerView>(R.id.statementListRV)!!.layoutManager =
            LinearLayoutManager(activity)
        swipeRefreshLayout = binding.swipeLayout
        navController = requireParentFragment().requireView().findNavController()
        binding.loadMoreBtn.visibility = View.GONE
        // The lateinit filter and page fields must be set before startCoroutines triggers
        // makeAPICall, which reads them. setAdapter must also run first, because handleState casts
        // recyclerview.adapter to WithdrawListAdapter.
        setInitialVarriables()
        setUpPopup()
        isMoreData = true
        setAdapter()
        setClickListeners()
        startCoroutines()
    }
    /**
     * Arguments are passed on in the same order the request state's constructor takes them: start
     * date, sort, page, end date.
     */
    private fun changeMakeRequestState(startDate : String, sort : String, page : String, endDate : String) {
        viewModel.changeScreenState(
            StatementDetailsScreenState.GetAllWithdrawsListInRequestSend(
                startDate, sort, page, endDate
            )
        )
    }
    private fun fetchMySummaryRequestState() {
        viewModel.changeScreenState(
            StatementDetailsScreenState.GetWithdrawalsSummaryStatsListInRequestSend()
        )
    }
    /**
     * Each branch clears or sets its own in-progress flag before calling hideProgressBar, so the
     * overlay waits for the other request.
     */
    private fun handleState(state: StatementDetailsScreenState) {
        when (state) {
            StatementDetailsScreenState.Idle -> {
                 STATS_API_IN_PROGRESS = false
                  LIST_API_IN_PROGRESS = false

                }

            StatementDetailsScreenState.GetAllWithdrawsListInProgress -> {
                LIST_API_IN_PROGRESS = true
            }

            is StatementDetailsScreenState.GetAllWithdrawsListInSuccessful -> {
                LIST_API_IN_PROGRESS = false
                hideProgressBar()
                binding.pbCircular.visibility = View.GONE
                // A success state is taken to carry a result whose withdrawals list is present.
                val allWithdrawalsList = state.allWithdrawalsList!!

                    if(!allWithdrawalsList.withdrawals!!.isNullOrEmpty()){
                        requireView().findViewById<MaterialButton>(R.id.loadMoreBtn)!!.visibility = View.VISIBLE
                        isMoreData = true
                        // An empty or null list means this is page one of a fresh load. For
                        // example, after a refresh sets it to null and 12 rows arrive, 12 < 20, so
                        // the button hides and paging stops.
                        if(allWithdrawList.isNullOrEmpty()){
                            allWithdrawList =
                                (allWithdrawalsList.withdrawals!!.toMutableList())
                            // A first page shorter than the page size means there is nothing more to load
                            if(allWithdrawList!!.size < 20){
                                requireView().findViewById<MaterialButton>(R.id.loadMoreBtn)!!.visibility = View.GONE
                                isMoreData = false
                            }
                        } else{
                            // For later pages, any non-empty page keeps the button visible. Only
                            // an empty page ends paging.
                            allWithdrawList!!.addAll((allWithdrawalsList.withdrawals!!.toMutableList()))
                            binding.pbCircular.visibility = View.GONE
                        }

                    } else{
                        requireView().findViewById<MaterialButton>(R.id.loadMoreBtn)!!.visibility = View.GONE
                        isMoreData = false
                    }
                // The empty-state view follows the gathered list, not the page that just arrived.
                if (allWithdrawList.isNullOrEmpty()) {
                    binding.rlEmpty.visibility = View.VISIBLE
                } else {
                    binding.rlEmpty.visibility = View.GONE
                }
                (recyclerview.adapter as WithdrawListAdapter).updateAdapter(allWithdrawList!!)
            }

            is StatementDetailsScreenState.GetAllWithdrawsListInFailed -> {
                LIST_API_IN_PROGRESS = false
                hideProgressBar()
                // Rows already loaded are kept on failure. Only the flag, overlay and a toast
                // change.
                Toast.makeText(
                    requireContext(), "Error ${state.instruction}", Toast.LENGTH_LONG
                ).show()
            }

            is StatementDetailsScreenState.GetWithdrawalsSummaryStatsListInProgress -> {
                STATS_API_IN_PROGRESS = true
            }

            is StatementDetailsScreenState.GetWithdrawalsSummaryStatsInSuccessful -> {
                STATS_API_IN_PROGRESS = false
                hideProgressBar()
                val summaryStatsList = state.summaryStatsList!!
                setStatsAdapter(summaryStatsList)

            }

            is StatementDetailsScreenState.GetWithdrawalsSummaryStatsInFailed -> {
                STATS_API_IN_PROGRESS = false
                hideProgressBar()
                Toast.makeText(
                    requireContext(), "Error ${state.instruction}", Toast.LENGTH_LONG
                ).show()
            }
            else -> {}
        }
    }

    /**
     * For example, if the list succeeds while stats are still in progress, the overlay stays up
     * and the later stats result removes it. Screen touch is enabled again here, matching
     * showProgressBar.
     */
    private  fun hideProgressBar() {
        if (!STATS_API_IN_PROGRESS && !LIST_API_IN_PROGRESS) {
            binding.circularProgressbar.root.visibility = View.GONE
            stopShimmer()
            enableScreenTouch(requireActivity())
        }
    }

    /**
     * The full overlay is skipped while pbCircular is visible. The swipe spinner is stopped as
     * soon as the request is sent, so only one indicator shows.
     */
    private fun makeAPICall() {

        if (binding.pbCircular.visibility != View.VISIBLE) {
            showProgressBar()
        }
        changeMakeRequestState(startDate, sort, page, endDate)
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Unlike makeAPICall, this always asks for the overlay. showProgressBar's own guard stops it
     * from being set twice.
     */
    private fun makeSummaryAPICall() {
        showProgressBar()
        fetchMySummaryRequestState()
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun setAdapter() {
        recyclerview.apply {
            setHasFixedSize(false)
        }
        // The adapter starts on the current list instance. Later results reach it through
        // updateAdapter.
        withdrawListAdapter = WithdrawListAdapter(
            requireContext(), allWithdrawList!!, this
        )
        recyclerview.adapter = withdrawListAdapter
        withdrawListAdapter.notifyDataSetChanged()
        recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only a user-started drag arms the bottom check below. AbsListView's touch-scroll
                // constant has the same value as RecyclerView's dragging state.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                currentItems = manager.childCount
                totalItems = manager.itemCount
                scrollOutItems = manager.findFirstVisibleItemPosition()

                // The bottom is reached when the visible count plus the first visible position
                // equals the total. For example, 5 visible from position 15 of 20 gives 20, so the
                // button shows if isMoreData allows.
                if (isScrolling && (currentItems + scrollOutItems == totalItems)) {
                    isScrolling = false
                    if (isMoreData) {
                        isScrolling = false
                        binding.loadMoreBtn.visibility = View.VISIBLE
                    }
                }
            }
        })
    }
    private fun setClickListeners() {
        // The button hides before the page advances, so a second tap can't request the same page
        // twice. For example, currentPage 1 becomes 2 and page becomes "2".
        binding.loadMoreBtn.setOnClickListener {
            binding.loadMoreBtn.visibility = View.GONE
            currentPage++
            page = currentPage.toString()
            makeAPICall()
        }
        // Refresh resets to page one and clears the list so the first success replaces it. The
        // current filter values are kept and sent again.
        swipeRefreshLayout.setOnRefreshListener {
            currentPage = 1
            page = "1"
            allWithdrawList = null
            makeSummaryAPICall()
            makeAPICall()
        }
    }

    /**
     * Gives the lateinit request fields values so reading them in makeAPICall can't throw.
     */
    private fun setInitialVarriables() {
        startDate = ""
        endDate = ""
        sort = ""
        page = ""
    }
    /**
     * The bar is filled from the summary list the server returns, in a vertical
     * LinearLayoutManager.
     */
    private fun setStatsAdapter(summaryStatsList : List<StatsSummaryBaseModel>) {
        val rvStatsBar =  binding.statsBar.rvStatsBar
        rvStatsBar.apply {
            setHasFixedSize(false)

        }
        val list = ArrayList<StatementModel>()
        list.add(StatementModel("Total Withdrawals", "584 BLV"))
        list.add(StatementModel("Completed Withdrawals", "500 BLV"))
        list.add(StatementModel("Pending Withdrawals", "10,000 BLV"))
        list.add(StatementModel("Processing Withdrawals","10,000 BLV"))
        list.add(StatementModel("Available for Withdrawal","10,000 BLV"))
        walletListAdapter = StatsBarAdapter(
            requireContext(), summaryStatsList
        )

        rvStatsBar.layoutManager =
            LinearLayoutManager(activity)
        rvStatsBar.adapter = walletListAdapter
    }
    private fun setUpPopup() {
        popupFragment = WithdrawFilterPopup()

        // The popup opens through the activity's fragment manager. If the fragment has no
        // activity, the tap does nothing.
        binding.ivFilter.setOnClickListener {
            activity?.let { it.supportFragmentManager.let { it1 ->
                popupFragment.show(
                    it1,
                    "ModalBottomSheet"
                )
            } }
        }
        popupFragment.setOnActionCompleteListener(object : WithdrawFilterPopup.OnActionCompleteListener{
            override fun onApplyFilter(startedDate:String,endDateValue:String,order:String) {
                this@StatementWithdrawalFragment.sort = order
                this@StatementWithdrawalFragment.startDate = startedDate
                this@StatementWithdrawalFragment.endDate = endDateValue
                currentPage = 1
                page = "1"
                // A new filter restarts paging the same way as a refresh; sort and both dates go
                // to the request through the shared fields.
                allWithdrawList = null
                makeAPICall()
                // The popup closes only after the new request has been sent.
                popupFragment.dismiss()
            }

        })
    }

    /**
     * The guard stops touch from being disabled and the shimmer from restarting while the overlay
     * is already up.
     */
    private fun showProgressBar() {
        if (binding.circularProgressbar.root.visibility != View.VISIBLE) {
            binding.circularProgressbar.root.visibility = View.VISIBLE
            startShimmer()
            disableScreenTouch(requireActivity())
        }
    }

    private fun startCoroutines() {

        // Observing with viewLifecycleOwner stops state delivery once this view is destroyed, so
        // handleState never touches a dead binding.
        viewModel.statementDetailsListState.observe(viewLifecycleOwner) {
            handleState(it)
        }
        // Both requests go out together. The two in-progress flags make the overlay wait until the
        // slower one finishes.
        lifecycleScope.launch {
            makeAPICall()
            makeSummaryAPICall()
        }
    }

    private fun startShimmer() {
        with(binding) {
            flShimmer.startShimmer()
            flShimmer1.startShimmer()
            shimmerLayout.startShimmer()
        }
    }

    /**
     * shimmerLayout is also set to GONE, and startShimmer does not make it visible again.
     */
    private fun stopShimmer() {

        with(binding) {
            flShimmer.stopShimmer()
            flShimmer.hideShimmer()
            flShimmer1.stopShimmer()
            flShimmer1.hideShimmer()
            shimmerLayout.stopShimmer()
            shimmerLayout.hideShimmer()
            binding.shimmerLayout.visibility = View.GONE
        }
    }

    /**
     * Only the model's id is passed, and it is null when the model is null. Navigation uses the
     * parent fragment's controller, so the action id belongs to the parent's graph.
     */
    override fun onWithdrawItemClick(position: Int, withdrawModel: WithdrawModel?, v: View?) {
        val bundle = Bundle()
        bundle.putString("withdrawId", withdrawModel?.id)
        navController.navigate(R.id.action_statementTabsFragment_to_withdrawDetailFragment, bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
