/*
 * Shows network statistics as a list of stat rows, two line charts (staked BLV rewards and team
 * member counts) and a donut graph with fixed portions. Refresh, the preset filter buttons and the
 * custom date popup send request states to StatsViewModel through changeScreenState. The fragment
 * observes the screen state that comes back, and handleState fills the list or rebuilds the
 * matching chart. Both charts share fixedFrame, startDateStr and endDateStr, and isStakeCall picks
 * which chart the popup's dates apply to. onViewCreated must create the dialog, popup and observer
 * before the first request goes out.
 */
package biz.mellavo.bnetwork.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.adapters.StatsGridAdapter
import biz.mellavo.bnetwork.common.ClaimsXAxisValueFormatter
import biz.mellavo.bnetwork.common.switchToDeSelected
import biz.mellavo.bnetwork.common.switchToSelected
import biz.mellavo.bnetwork.databinding.FragmentNetworkStatsProBinding
import biz.mellavo.bnetwork.models.GlobalRewardsChartDataModel
import biz.mellavo.bnetwork.models.GlobalTeamsChartDataModel
import biz.mellavo.bnetwork.models.Stats
import biz.mellavo.bnetwork.viewmodels.StatsScreenState
import biz.mellavo.bnetwork.viewmodels.StatsViewModel
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * One screen of the statistics area, hosted inside a parent fragment whose view owns the
 * navigation controller.
 */
@AndroidEntryPoint
@ExperimentalCoroutinesApi
class NetworkStatsProFragment : Hilt_NetworkStatsProFragment(R.layout.fragment_network_stats_pro), View.OnClickListener {

    /**
     * Inflated in onCreateView, so any access to it before that throws because it is lateinit.
     */
    private lateinit var binding: FragmentNetworkStatsProBinding
    private lateinit var navController: NavController
    /**
     * Built once in displayLoadingWithText and reused for every request, so there is never more
     * than one loading dialog.
     */
    private var dialog: Dialog? = null
    private val viewModel by viewModels<StatsViewModel>()
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Replaced by a new adapter on every successful network stats result.
     */
    lateinit var gridAdapter: StatsGridAdapter
    /**
     * A single popup instance serves both custom buttons, and its listener reads isStakeCall to
     * decide which chart to reload.
     */
    private lateinit var popupFragment: LineChartFilterPopup
    /**
     * Set on a teams success before the chart setup and the entries read it.
     */
    private lateinit var globalTeamsChartDataModel: GlobalTeamsChartDataModel
    /**
     * Set on a rewards success before the axis labels and the entries read it.
     */
    private lateinit var globalRewardsData: GlobalRewardsChartDataModel
    /**
     * True routes an applied custom range to the rewards chart, false to the teams chart. It is
     * set just before the popup opens.
     */
    private var isStakeCall = true
    /**
     * A non-empty start date means a custom range is active, and it takes precedence over
     * fixedFrame in the description text.
     */
    private var startDateStr = ""
    private var endDateStr = ""
    /**
     * Holds "5", "10" or "" (custom or default). It is read when a chart result arrives to build
     * the description.
     */
    private var fixedFrame = ""


    /**
     * Tied to viewLifecycleOwner, so updates stop when the view is destroyed and resume for a
     * newly created view.
     */
    private fun attachViewModelObserver() {
        viewModel.statsScreenListState.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
    }

    private fun clearSelectedDates() {
        startDateStr = ""
        endDateStr = ""
    }

    /**
     * Only builds the dialog and does not show it. onViewCreated passes false, so the user cannot
     * dismiss the spinner while requests are pending.
     */
    private fun displayLoadingWithText(cancelable: Boolean) {
        dialog = Dialog(requireContext())
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.loading_dialog_general)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.setCancelable(cancelable)
    }

    private fun getViews() {
        swipeRefreshLayout = binding.swipeLayout
    }

    /**
     * Request-sent states fall into else and do nothing here. Every success or failure dismisses
     * the shared spinner, and so does the network stats in-progress state.
     */
    private fun handleState(state: StatsScreenState) {
        when (state) {
            is StatsScreenState.GetGlobalRewardsInProgress -> {
            }
            is StatsScreenState.GetGlobalTeamsInProgress -> {
            }
            is StatsScreenState.GetNetworkStatsInProgress -> {
                hideLoading()
            }
            is StatsScreenState.GetNetworkStatsInSuccessful -> {
                hideLoading()
                setAdapter(state.networkStatsList!!)
            }
            is StatsScreenState.GetGlobalRewardsInSuccessful -> {
                hideLoading()
                // Must be stored before the chart calls below, because the label formatter and the
                // entries both read this field.
                globalRewardsData = state.globalRewardsChartDataModel!!
                // The total is joined with a unit suffix, so a total of 12.5 shows as "12.5 BLV".
                binding.tvInvestedBLVStaked.text =
                    globalRewardsData.total.toString() + " BLV"
                setDescStakedText()
                setUpStakedLineChart()
                setStakedDataToLineChart()
            }
            is StatsScreenState.GetGlobalTeamsInSuccessful -> {
                hideLoading()
                // Stored first for the same reason: the team chart setup and the entries read it.
                globalTeamsChartDataModel = state.globalTeamsChartDataModel!!
                binding.tvInvestedBLVTeamDetail.text = globalTeamsChartDataModel.total.toString() + " Members"
                setDescTeamDetailText()
                setUpTeamDetailsLineChart()
                setTeamDetailsDataToLineChart()
            }
            is StatsScreenState.GetNetworkStatsInFailed -> {
                hideLoading()
            }
            is StatsScreenState.GetGlobalRewardsInFailed -> {
                hideLoading()
            }
            is StatsScreenState.GetGlobalTeamsInFailed -> {
                hideLoading()
            }
            else -> {
            }
        }
    }

    /**
     * Dismisses only if the dialog exists, and ignores any exception from dismissing.
     */
    private fun hideLoading() {
        try {
            if (dialog != null)
                dialog!!.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * A pull to refresh repeats the full first load, so any active filter is reset to the default.
     */
    private fun iniRefreshListener() {
        swipeRefreshLayout.setOnRefreshListener {
            makeAPICallFirstTime()
        }
    }

    /**
     * Clears both filter fields so the descriptions fall back to "5 Days", matching the "5" frame
     * sent with empty dates. One spinner covers three requests, so the first response to arrive
     * dismisses it.
     */
    private fun makeAPICallFirstTime() {
        fixedFrame = ""
        clearSelectedDates()
        showLoading()
        viewModel.changeScreenState(StatsScreenState.GetGlobalRewardsInRequestSend("", "", "5"))
        viewModel.changeScreenState(StatsScreenState.GetGlobalTeamsInRequestSend("", "", "5"))
        viewModel.changeScreenState(StatsScreenState.GetNetworkStatsInRequestSend)
        // The refresh indicator stops as soon as the requests are sent, not when their results
        // arrive.
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Requests rewards chart data only. The result reaches handleState as
     * GetGlobalRewardsInSuccessful or GetGlobalRewardsInFailed.
     */
    private fun makeStakeChartAPICall(
        startDate: String,
        endDate: String,
        fixedFrame: String
    ) {
        showLoading()
        viewModel.changeScreenState(
            StatsScreenState.GetGlobalRewardsInRequestSend(
                startDate,
                endDate,
                fixedFrame
            )
        )
    }

    /**
     * Same as the stake call but for team data, leaving the rewards chart untouched.
     */
    private fun makeTeamDetailsChartAPICall(
        startDate: String,
        endDate: String,
        fixedFrame: String
    ) {
        showLoading()
        viewModel.changeScreenState(
            StatsScreenState.GetGlobalTeamsInRequestSend(
                startDate,
                endDate,
                fixedFrame
            )
        )
    }

    /**
     * Builds a new adapter and layout manager on every call instead of updating the existing
     * adapter.
     */
    private fun setAdapter(dataList: List<Stats>) {
        binding.networkStatsGridRV.setHasFixedSize(false)
        gridAdapter = StatsGridAdapter(
            requireContext(),
            dataList
        )
        binding.networkStatsGridRV.layoutManager = LinearLayoutManager(activity)
        binding.networkStatsGridRV.adapter = gridAdapter
        hideLoading()
        gridAdapter.notifyDataSetChanged()
    }

    /**
     * The portions 20, 50 and 30 are constants that add up to 100. No fetched data feeds this
     * graph.
     */
    private fun setCircularGraph() {
        binding.donutGraphYourStats.donutView.setPortionColorForIndex(
            0,
            requireContext().getColor(R.color.capital_locked_percentage_color),
            20.0f
        )
        binding.donutGraphYourStats.donutView.setPortionColorForIndex(
            1,
            requireContext().getColor(R.color.capital_invested_percentage_color),
            50.0f
        )
        binding.donutGraphYourStats.donutView.setPortionColorForIndex(
            2,
            requireContext().getColor(R.color.capital_unlocked_percentage_color),
            30.0f
        )
    }

    /**
     * The six filter buttons go through onClick, and the top stakers button navigates directly.
     */
    private fun setClickListeners() {
        binding.btn5daysStaked.setOnClickListener(this)
        binding.btn10daysStaked.setOnClickListener(this)
        binding.btnCustomStaked.setOnClickListener(this)
        binding.btn5daysTeamDetail.setOnClickListener(this)
        binding.btn10daysTeamDetail.setOnClickListener(this)
        binding.btnCustomTeamDetail.setOnClickListener(this)
        binding.topStakeBtn.setOnClickListener {
            showTopStakersFragment()
        }
    }

    /**
     * Order matters. If both the frame and the dates are empty, the text is the default "5 Days".
     * Otherwise dates win, so "a" and "b" give "a to b". A frame of "10" with no dates gives "10
     * Days".
     */
    private fun setDescStakedText() {
        if (fixedFrame.isEmpty() && startDateStr.isEmpty())
            binding.tvFilterDescStaked.text = "5 Days"
        else if (startDateStr.isNotEmpty())
            binding.tvFilterDescStaked.text = startDateStr+" to "+endDateStr
        else if (fixedFrame.isNotEmpty())
            binding.tvFilterDescStaked.text = fixedFrame+" Days"
    }

    /**
     * Same rules as the staked description, applied to the team chart's label.
     */
    private fun setDescTeamDetailText() {
        if (fixedFrame.isEmpty() && startDateStr.isEmpty())
            binding.tvFilterDescTeamDetail.text = "5 Days"
        else if (startDateStr.isNotEmpty())
            binding.tvFilterDescTeamDetail.text = startDateStr+" to "+endDateStr
        else if (fixedFrame.isNotEmpty())
            binding.tvFilterDescTeamDetail.text = fixedFrame+" Days"
    }

    /**
     * The label "BLV" appears in the vertical legend that setUpStakedLineChart configures.
     */
    private fun setStakedDataToLineChart() {
        val vl = LineDataSet(stakedBLV(), "BLV")
        vl.color = requireContext().getColor(R.color.primary_color)
        vl.lineWidth = 3f
        vl.circleRadius = 1f
        vl.valueTextSize = 2f
        vl.fillColor = requireContext().getColor(R.color.primary_color)
        vl.mode = LineDataSet.Mode.CUBIC_BEZIER
        binding.globalStatsLineChartStaked.data = LineData(vl)
        // Clearing after setting the data makes an empty result show the chart's no-data state
        // instead of blank axes.
        if(stakedBLV().isEmpty())
            binding.globalStatsLineChartStaked.clear()
    }

    private fun setTeamDetailsDataToLineChart() {
        val vl = LineDataSet(teamsData(), "Members")
        vl.color = requireContext().getColor(R.color.primary_color)
        vl.lineWidth = 3f
        vl.circleRadius = 1f
        vl.valueTextSize = 2f
        vl.fillColor = requireContext().getColor(R.color.primary_color)
        vl.mode = LineDataSet.Mode.CUBIC_BEZIER
        binding.globalStatsLineChartTeamDetail.data = LineData(vl)
        // An empty team series clears the chart so its no-data state shows.
        if(teamsData().isEmpty())
            binding.globalStatsLineChartTeamDetail.clear()
    }

    /**
     * On apply, the chosen dates are stored and fixedFrame is cleared so the description shows the
     * date range. Only the chart selected by isStakeCall is requested, and then the popup closes.
     */
    private fun setUpPopup() {
        popupFragment = LineChartFilterPopup()
        popupFragment.setOnActionCompleteListener(object :
            LineChartFilterPopup.OnActionCompleteListener {
            override fun onApplyFilter(startedDate: String, endDate: String) {
                startDateStr = startedDate
                endDateStr = endDate
                fixedFrame = ""
                if (isStakeCall) {
                    makeStakeChartAPICall(startedDate, endDate, fixedFrame)
                } else {
                    makeTeamDetailsChartAPICall(startedDate, endDate, fixedFrame)
                }
                popupFragment.dismiss()
            }
        })
    }

    /**
     * Looks up the same chart view that binding.globalStatsLineChartStaked refers to. It runs on
     * every rewards result and replays the animation.
     */
    private fun setUpStakedLineChart() {
        val lineChart: LineChart = requireView().findViewById(R.id.globalStatsLineChartStaked)!!
        lineChart.animateX(1200, Easing.EaseInSine)
        lineChart.description.isEnabled = false
        lineChart.xAxis.setDrawGridLines(false)
        lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        // A granularity of 1 keeps one label per integer x, which matches the index-based entries.
        lineChart.xAxis.granularity = 1f
        // The entries use list indices as x, so the formatter must receive the label list whose
        // positions line up with rewards.y.
        lineChart.xAxis.valueFormatter = ClaimsXAxisValueFormatter(globalRewardsData.rewards!!.x!!)
        lineChart.axisRight.isEnabled = false
        lineChart.extraRightOffset = 30f
        lineChart.legend.orientation = Legend.LegendOrientation.VERTICAL
        lineChart.legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        lineChart.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        lineChart.legend.textSize = 15f
        lineChart.legend.form = Legend.LegendForm.LINE
    }

    private fun setUpTeamDetailsLineChart() {
        val lineChart: LineChart =
            requireView().findViewById(R.id.globalStatsLineChartTeamDetail)!!
        lineChart.animateX(1200, Easing.EaseInSine)
        lineChart.description.isEnabled = false
        lineChart.xAxis.setDrawGridLines(false)
        lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        lineChart.xAxis.granularity = 1f
        lineChart.xAxis.valueFormatter =
            ClaimsXAxisValueFormatter(globalTeamsChartDataModel.team!!.x!!)
        lineChart.axisRight.isEnabled = false
        lineChart.extraRightOffset = 30f
        lineChart.legend.orientation = Legend.LegendOrientation.VERTICAL
        lineChart.legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        lineChart.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        lineChart.legend.textSize = 15f
        lineChart.legend.form = Legend.LegendForm.LINE
    }

    /**
     * The dialog is forced non-null, so a call before displayLoadingWithText throws, and the
     * exception is ignored here.
     */
    private fun showLoading() {
        try {
            dialog!!.show()
        } catch (e: Exception) {

        }
    }

    private fun showTopStakersFragment() {
        // Uses the controller taken from the parent fragment's view in onViewCreated.
        navController.navigate(R.id.action_statisticsFragment_to_topStakerEarnerFragment2)
    }

    /**
     * Each y string becomes a point at its position, so y = ["3", "7"] gives (0, 3) and (1, 7). A
     * null rewards or y list gives an empty list, and a null element throws.
     */
    private fun stakedBLV(): ArrayList<Entry> {
        val values = ArrayList<Entry>()
        globalRewardsData.rewards?.y?.forEachIndexed { index, s ->
            values.add(
                Entry(
                    index.toFloat(),
                    s!!.toFloat()
                )
            )
        }
        return values
    }

    /**
     * Builds the team series from team.y using the same index-to-point mapping as stakedBLV.
     */
    private fun teamsData(): ArrayList<Entry> {
        val values = ArrayList<Entry>()
        globalTeamsChartDataModel.team?.y?.forEachIndexed { index, s ->
            values.add(
                Entry(
                    index.toFloat(),
                    s!!.toFloat()
                )
            )
        }
        return values
    }


    /**
     * Preset buttons set the frame, clear the custom dates, highlight the button and reload only
     * their own chart. Custom buttons only highlight the button and open the popup. A request is
     * sent only when the popup's filter is applied.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btn5daysStaked -> {
                fixedFrame = "5"
                clearSelectedDates()
                switchToSelected(binding.btn5daysStaked, requireContext())
                switchToDeSelected(binding.btn10daysStaked, requireContext())
                switchToDeSelected(binding.btnCustomStaked, requireContext())
                makeStakeChartAPICall("", "", fixedFrame)
            }
            R.id.btn10daysStaked -> {
                fixedFrame = "10"
                clearSelectedDates()
                switchToSelected(binding.btn10daysStaked, requireContext())
                switchToDeSelected(binding.btnCustomStaked, requireContext())
                switchToDeSelected(binding.btn5daysStaked, requireContext())
                makeStakeChartAPICall("", "", fixedFrame)
            }
            R.id.btnCustomStaked -> {
                // The frame is cleared, but the previous custom dates stay until the popup applies
                // new ones.
                fixedFrame = ""
                switchToSelected(binding.btnCustomStaked, requireContext())
                switchToDeSelected(binding.btn10daysStaked, requireContext())
                switchToDeSelected(binding.btn5daysStaked, requireContext())
                // Must be set before the popup opens, because its apply callback reads this flag.
                isStakeCall = true
                activity?.let { it1 ->
                    popupFragment.show(
                        it1.supportFragmentManager,
                        "ModalBottomSheet"
                    )
                }
            }
            R.id.btn5daysTeamDetail -> {
                fixedFrame = "5"
                clearSelectedDates()
                switchToSelected(binding.btn5daysTeamDetail, requireContext())
                switchToDeSelected(binding.btn10daysTeamDetail, requireContext())
                switchToDeSelected(binding.btnCustomTeamDetail, requireContext())
                makeTeamDetailsChartAPICall("", "", fixedFrame)
            }
            R.id.btn10daysTeamDetail -> {
                fixedFrame = "10"
                clearSelectedDates()
                switchToSelected(binding.btn10daysTeamDetail, requireContext())
                switchToDeSelected(binding.btnCustomTeamDetail, requireContext())
                switchToDeSelected(binding.btn5daysTeamDetail, requireContext())
                makeTeamDetailsChartAPICall("", "", fixedFrame)
            }
            R.id.btnCustomTeamDetail -> {
                fixedFrame = ""
                switchToSelected(binding.btnCustomTeamDetail, requireContext())
                switchToDeSelected(binding.btn10daysTeamDetail, requireContext())
                switchToDeSelected(binding.btn5daysTeamDetail, requireContext())
                // False sends the applied range to the team chart.
                isStakeCall = false
                activity?.let { it1 ->
                    popupFragment.show(
                        it1.supportFragmentManager,
                        "ModalBottomSheet"
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned here is the binding's root, so the binding and the displayed layout
        // are the same views.
        binding = FragmentNetworkStatsProBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation graph belongs to the parent, so the controller is taken from the parent
        // fragment's view.
        navController = requireParentFragment().requireView().findNavController()
        // Order matters. The dialog must exist before makeAPICallFirstTime shows it, and the
        // observer must be attached before the first requests. The refresh listener needs
        // swipeRefreshLayout from getViews.
        displayLoadingWithText(false)
        getViews()
        setCircularGraph()
        setClickListeners()
        setUpPopup()
        attachViewModelObserver()
        makeAPICallFirstTime()
        iniRefreshListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


}
