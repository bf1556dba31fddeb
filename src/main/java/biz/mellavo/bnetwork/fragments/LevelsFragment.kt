/*
 * Shows the members of one team level as a two-column grid of level statistics above a paged
 * member list, with search, a sort and type filter sheet, and pull-to-refresh. Every request goes
 * out through TeamViewModel.changeScreenState. Results come back as TeamsScreenState values,
 * observed on the view lifecycle and routed through handleState, which updates the shimmers,
 * progress views and adapters. Paging state lives in currentPage, page, isPageAdvanced and
 * isMoreData: reaching the bottom advances the page and reveals the load-more button, and tapping
 * that button sends the request whose results are appended to allTeamLevelList. Refresh and filter
 * reset that accumulated list, and search replaces it.
 */
package biz.mellavo.bnetwork.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AbsListView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.adapters.LevelListAdapter
import biz.mellavo.bnetwork.adapters.TeamLevelDetailsGridAdapter
import biz.mellavo.bnetwork.common.EmptyDataObserver
import biz.mellavo.bnetwork.common.disableScreenTouch
import biz.mellavo.bnetwork.common.enableScreenTouch
import biz.mellavo.bnetwork.common.logD
import biz.mellavo.bnetwork.databinding.FragmentLevelsBinding
import biz.mellavo.bnetwork.models.TeamLevelDetailModel
import biz.mellavo.bnetwork.models.TeamLevelDetailStatsModel
import biz.mellavo.bnetwork.models.TeamLevelModel
import biz.mellavo.bnetwork.viewmodels.TeamViewModel
import biz.mellavo.bnetwork.viewmodels.TeamsScreenState
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
@AndroidEntryPoint
class LevelsFragment: Hilt_LevelsFragment(R.layout.fragment_levels) {
    private lateinit var navController: NavController
    private lateinit var popupFragment: LevelsFilterPopup

    private lateinit var recyclerview: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var teamList: ArrayList<TeamLevelModel>
    /**
     * Members accumulated across loaded pages. Refresh and filter set it to null so that the next
     * successful response starts a fresh list instead of appending.
     */
    private var allTeamLevelList: MutableList<TeamLevelDetailModel>? = null
    lateinit var levelListAdapter: LevelListAdapter
    lateinit var teamLevelDetailsGridAdapter: TeamLevelDetailsGridAdapter

    /**
     * These are filled from the layout manager by the RecyclerView scroll listener; they only
     * serve to clear isScrolling and never start a load.
     */
    private var totalItems:Int = 0
    private var scrollOutItems:Int = 0
    private var currentItems:Int = 0
    private var isScrolling = false
    /**
     * typeValue and sortValue come from the filter sheet, and page comes from the scroll listener.
     * All three start empty in setInitialVarriables, so the first member request goes out with an
     * empty page.
     */
    private lateinit var typeValue: String
    private lateinit var sortValue: String
    private lateinit var page: String
    private val manager = LinearLayoutManager(activity)
    /**
     * Decides whether reaching the bottom may advance the page. The last list response sets it:
     * true for a full page of 20, false otherwise.
     */
    private var isMoreData: Boolean = false

    private var levelSelected: String = ""
    /**
     * currentPage counts requested pages, and isPageAdvanced stops the scroll listener from
     * advancing twice before load more is tapped. Example: on page 1, reaching the bottom makes
     * currentPage 2 and page "2", and further bottom hits do nothing until the tap clears the
     * flag.
     */
    private var currentPage: Int = 1
    private var isPageAdvanced: Boolean = false

    private val viewModel: TeamViewModel by viewModels()
    private lateinit var binding: FragmentLevelsBinding
    private lateinit var emptyDataObserver: EmptyDataObserver
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLevelsBinding.inflate(inflater, container, false)
        teamList = arrayListOf()
        return binding.root
    }

    /**
     * Order matters here: allTeamLevelList is created before setListAdapter dereferences it, the
     * observer is attached before any request is sent, and getExtraData fills levelSelected before
     * the stats request reads it.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        allTeamLevelList = mutableListOf()
        recyclerview = binding.levelListRV
        binding.loadMoreBtn.visibility = View.GONE
        setInitialVarriables()
        getViews()
        setClickListeners()
        iniRefreshListener()
        attachViewModelObserver()
        getExtraData()
        viewModel.changeScreenState(
            TeamsScreenState.GetTeamLevelStatsDetailsListInRequestSend(
                levelSelected)
        )
        setListAdapter()
        // Lets scrolling advance pages until the first list response sets this from the page size.
        isMoreData = true
    }

    /**
     * True only for level "1". The result is passed to LevelListAdapter on creation and with every
     * list update.
     */
    private fun showWatsapp(): Boolean {
        if (levelSelected.isEmpty() || levelSelected!="1") {
            return false
        } else{
            return true
        }
    }

    private fun getViews(){
        swipeRefreshLayout = binding.swipeLayout
    }

    private fun startShimmer(){
        binding.shimmerLayout.startShimmer()
        binding.shimmerLayoutGrid.startShimmer()
    }

    private fun stopShimmer(){
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.hideShimmer()
        binding.shimmerLayout.visibility = View.GONE
    }
    private fun stopGridShimmer(){
        binding.shimmerLayoutGrid.stopShimmer()
        binding.shimmerLayoutGrid.hideShimmer()
        binding.shimmerLayoutGrid.visibility = View.GONE
    }

    /**
     * Blocks touches on the whole activity until hideProgressBar runs. Every failure state and
     * both list success states call hideProgressBar; the stats success state does not.
     */
    private fun showProgressBar() {
        binding.circularProgressbar.root.visibility = View.VISIBLE
        startShimmer()
        disableScreenTouch(requireActivity())
    }
    /**
     * Only the list shimmer is stopped here; the grid shimmer is stopped separately when the stats
     * arrive.
     */
    private fun hideProgressBar() {
        binding.circularProgressbar.root.visibility = View.GONE
        stopShimmer()
        enableScreenTouch(requireActivity())
    }

    private fun attachViewModelObserver() {
        viewModel.teamsScreenListState.observe(viewLifecycleOwner) {
            handleState(it)
        }
    }

    /**
     * The toolbar title and the search label are both built from the level. Example: level "2"
     * gives a title of the level label, then "2 Details". The first member request is sent only
     * when the level is non-empty.
     */
    private fun getExtraData(){
        if (arguments?.getString("levelSelected")!=null) {
            this.levelSelected = arguments?.getString("levelSelected").toString()
            if (levelSelected.isNotEmpty()) {
                setTopBar(levelSelected)
                binding.tvSearchLbl.text =
                    getString(R.string.search) + " " + getString(R.string.title_level_frag) + " " + levelSelected + " " + getString(
                        R.string.members
                    )
                this.makeAPICall()
            }
        }
    }
    private fun changeMakeRequestState(sort: String, type: String, page: String) {
        viewModel.changeScreenState(
            TeamsScreenState.GetTeamLevelDetailsListInRequestSend(
                levelSelected,
                sort,
                type,
                page
            )
        )
    }

    /**
     * In-progress and idle states change nothing. Loading visuals are driven by the callers before
     * the request is sent.
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun handleState(teamsScreenState: TeamsScreenState){
        when (teamsScreenState) {
            TeamsScreenState.Idle -> {}
            TeamsScreenState.GetTeamsLevelStatsDetailsLisInProgress -> {}
            TeamsScreenState.GetTeamsLevelDetailsLisInProgress -> {}
            TeamsScreenState.GetSearchTeamsLevelDetailsLisInProgress -> {}
            is TeamsScreenState.GetTeamsLevelDetailsLisInFailed -> {
                hideProgressBar()
                logD("---->>> In GetTeamsDashboardInFailed")
            }
            is TeamsScreenState.GetTeamsLevelStatsDetailsLisInFailed -> {
                hideProgressBar()
                logD("---->>> In GetTeamsDashboardInFailed")
            }
            is TeamsScreenState.GetSearchTeamsLevelDetailsLisInFailed -> {
                hideProgressBar()
                logD("---->>> In GetTeamsDashboardInFailed")
            }
            is TeamsScreenState.GetTeamLevelDetailsListInSuccessful -> {
                hideProgressBar()
                binding.pbCircular.visibility = View.GONE
                // When users is null, the accumulated list is left as it was, and the empty view
                // below reflects the earlier pages.
                teamsScreenState.teamLevelDetailsList?.users?.let {
                    // fewer than a full page of 20 means there is nothing more to load
                    if (it.toMutableList().size < 20) {
                        view!!.findViewById<MaterialButton>(R.id.loadMoreBtn)!!.visibility = View.GONE
                        isMoreData = false
                    } else {
                        view!!.findViewById<MaterialButton>(R.id.loadMoreBtn)!!.visibility = View.VISIBLE
                        isMoreData = true
                    }
                    // A non-empty list is appended to; a null or empty list is replaced. Example:
                    // 20 loaded plus 20 more gives 40, while after a refresh the next 20 replace
                    // them.
                    allTeamLevelList.let {
                        if (!allTeamLevelList.isNullOrEmpty()){
                            allTeamLevelList!!.addAll(teamsScreenState.teamLevelDetailsList?.users!!.toMutableList())
                        } else {
                            allTeamLevelList = teamsScreenState.teamLevelDetailsList?.users!!.toMutableList()
                        }
                    }
                }

                // The empty placeholder depends on the accumulated list, not on the latest page.
                if (allTeamLevelList.isNullOrEmpty()){
                    binding.rlempty.visibility = View.VISIBLE
                } else {
                    binding.rlempty.visibility = View.GONE
                }
                (recyclerview.adapter as LevelListAdapter).updateAdapter(allTeamLevelList ?: mutableListOf(), showWatsapp())
            }
            is TeamsScreenState.GetTeamLevelStatsDetailsListInSuccessful -> {

                binding.pbCircular.visibility = View.GONE
                // Builds a fresh grid adapter for each stats response. Both stats and its
                // container must be non-null.
                setGridAdapter(teamsScreenState.teamLevelStatsDetailsList!!.stats!!)
                stopGridShimmer()
            }
            is TeamsScreenState.GetSearchTeamLevelDetailsListInSuccessful -> {
                // Search results replace the list as a whole, and load more is hidden with
                // isMoreData false, so they are never paged or appended to.
                this.hideProgressBar()
                binding.loadMoreBtn.visibility = View.GONE
                isMoreData = false
                allTeamLevelList = null
                allTeamLevelList = teamsScreenState.teamLevelDetailsList?.users!!.toMutableList()
                binding.pbCircular.visibility = View.GONE
                (recyclerview.adapter as LevelListAdapter).updateAdapter(allTeamLevelList!!, showWatsapp())
            }
            else -> {}
        }
    }

    /**
     * The toolbar belongs to the activity and is looked up by id; if it is absent, no title is
     * set.
     */
    private fun setTopBar(search: String){
        val txtView = activity?.findViewById<TextView>(R.id.titletoolbar)
        txtView?.text = getString(R.string.title_level_frag) + " "+search+" Details"
    }

    private fun setInitialVarriables(){
        this.page = ""
        this.typeValue = ""
        this.sortValue = ""
    }

    /**
     * Starts again from page 1 and drops the accumulated list so that the response replaces it.
     * makeAPICall clears the refresh spinner as soon as the request is sent, not when the response
     * arrives.
     */
    private fun iniRefreshListener(){
        swipeRefreshLayout.setOnRefreshListener {
            currentPage=1
            isPageAdvanced = false
            page = "1"
            allTeamLevelList = null
            makeAPICall()
        }
    }

    /**
     * The filter sheet is created once here and its listener is set before it can be shown, so
     * every later apply reaches onApplyFilter.
     */
    private fun setClickListeners() {
        popupFragment = LevelsFilterPopup()
        // Requests the page that the scroll listener has already advanced to. Clearing
        // isPageAdvanced lets the next bottom hit advance again, and pbCircular stands in for the
        // full progress overlay.
        binding.loadMoreBtn.setOnClickListener {
            binding.loadMoreBtn.visibility = View.GONE
            binding.pbCircular.visibility = View.VISIBLE
            makeAPICall()
            isPageAdvanced = false
        }
        binding.ivSearch.setOnClickListener {
            if (binding.searchBar.text.toString().isNotEmpty()) {
                makeSearchAPICall()
            }
        }

        // Only the search IME action is consumed; returning false for any other action leaves it
        // to the default handling.
        binding.searchBar.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(requireActivity())
                if (binding.searchBar.text.toString().isNotEmpty()) {
                    makeSearchAPICall()
                }
                true
            } else {
                false
            }
        }
        binding.ivFilter.setOnClickListener {
            activity?.let {
                popupFragment.show(it.supportFragmentManager, "ModalBottomSheet")
            }
        }
        popupFragment.setOnActionCompleteListener(object : LevelsFilterPopup.OnActionCompleteListener {
            // A new sort or type restarts paging at page 1 with an empty list, so results under
            // the old filter are not mixed in.
            override fun onApplyFilter(sort:String, type:String) {
                sortValue = sort
                typeValue= type
                allTeamLevelList = null
                currentPage=1
                isPageAdvanced = false
                page = "1"
                makeAPICall()
                popupFragment.dismiss()
            }
        })
    }
    /**
     * When the small pbCircular spinner is already showing, as it is for load more, the full
     * overlay and touch block are skipped. The refresh indicator is cleared even when no request
     * is sent.
     */
    private fun makeAPICall(){
        if (levelSelected.isNotEmpty()) {
            if (binding.pbCircular.visibility != View.VISIBLE) {
                showProgressBar()
            }
            viewModel.changeScreenState(
                TeamsScreenState.GetTeamLevelDetailsListInRequestSend(
                    this.levelSelected,
                    typeValue,
                    sortValue,
                    page
                )
            )
        }
        if (swipeRefreshLayout.isRefreshing){
            swipeRefreshLayout.isRefreshing = false
        }
    }
    /**
     * Sends no page number, which matches the search success handling that replaces rather than
     * appends. Empty text sends nothing and leaves the refresh state alone.
     */
    private fun makeSearchAPICall(){
        val searchStr = binding.searchBar.text.toString()
        if (searchStr.isNotEmpty()) {
            if (levelSelected.isNotEmpty()) {
                if (binding.pbCircular.visibility != View.VISIBLE) {
                    showProgressBar()
                }
                viewModel.changeScreenState(
                    TeamsScreenState.GetSearchTeamLevelDetailsListInRequestSend(
                        this.levelSelected,
                        searchStr,
                        typeValue,
                        sortValue
                    )
                )
            }
            if (swipeRefreshLayout.isRefreshing){
                swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    private fun hideKeyboard(activity: Activity) {
        val imm: InputMethodManager =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view: View? = activity.getCurrentFocus()
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        // Flags are 0, so the keyboard is hidden whether it was opened implicitly or explicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
    }


    /**
     * The adapter starts with the same list object held in allTeamLevelList. Later responses reach
     * it through updateAdapter rather than through this constructor.
     */
    private fun setListAdapter(){
        recyclerview.setHasFixedSize(false)
        levelListAdapter = LevelListAdapter(allTeamLevelList!!, requireContext(), showWatsapp(), onItemItemClicked = {
            openWatsapp(it)
        })
        recyclerview.adapter = levelListAdapter
        recyclerview.layoutManager = manager
        levelListAdapter.notifyDataSetChanged()

        // reaching the bottom of the scroll view advances the page and reveals the load-more button
        binding.nestScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY == v!!.getChildAt(0).measuredHeight - v.measuredHeight){
                // This advances at most once per load-more cycle, and only while the last page was
                // full. The request itself waits for the button tap.
                if (isMoreData && !isPageAdvanced){
                    isScrolling=false
                    isPageAdvanced = true
                    currentPage+=1
                    page = currentPage.toString()
                    binding.loadMoreBtn.visibility = View.VISIBLE
                }
            }
        })
        // Tracks whether a touch scroll has reached the last item. The flag this sets only feeds
        // the check below and never sends a request.
        recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL){
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                currentItems = manager.childCount
                totalItems = manager.itemCount
                scrollOutItems = manager.findFirstVisibleItemPosition()

                // The last item is reached when the visible count plus the first visible position
                // equals the total. Example: 5 visible starting at 15 of 20 gives 20.
                if ( isScrolling && (currentItems + scrollOutItems == totalItems)){
                    isScrolling = false
                }
            }
        })

    }

    private fun appInstalledOrNot(uri: String): Boolean {
        val pm: PackageManager = requireContext().packageManager
        return try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * The grid is rebuilt with two columns on each stats response instead of updating an existing
     * adapter.
     */
    private fun setGridAdapter(levelStatsData: List<TeamLevelDetailStatsModel>) {
        binding.levelTopGridRV.setHasFixedSize(false)
        teamLevelDetailsGridAdapter = TeamLevelDetailsGridAdapter(levelStatsData)
        this.binding.levelTopGridRV.layoutManager = GridLayoutManager(activity, 2)
        this.binding.levelTopGridRV.adapter = teamLevelDetailsGridAdapter

        teamLevelDetailsGridAdapter.notifyDataSetChanged()
    }

    /**
     * Opens a WhatsApp chat for the member's number with a preset greeting, using ACTION_VIEW so
     * that whichever app handles the link opens it. The number is inserted into the query as
     * given.
     */
    private fun openWatsapp(number: String){
        val url = "http://api.whatsapp.com/send?phone=$number&text=Hi"
        val i = Intent(Intent.ACTION_VIEW)
        i.setData(Uri.parse(url))
        startActivity(i)
    }

    /**
     * The layout manager is a field that outlives the view, and a layout manager can be attached
     * to only one RecyclerView at a time. Releasing it here lets the RecyclerView of the next view
     * take it.
     */
    override fun onDestroyView() {
        recyclerview.layoutManager = null
        super.onDestroyView()
    }
}
