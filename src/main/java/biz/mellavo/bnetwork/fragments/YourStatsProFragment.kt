/*
 * Shows the user's statistics screen: a two-column grid of stat cards, a donut graph, and two line
 * charts, one for rewards in BLV and one for team members. Each chart has 5-day, 10-day and custom
 * date-range filters. Requests go out by pushing a RequestSend state into StatsViewModel. Results
 * come back through its statsScreenListState LiveData into handleState, which fills the grid or a
 * chart and dismisses the shared loading dialog. Both charts share fixedFrame, startDateStr and
 * endDateStr, which are read when a result arrives to build the filter description. onViewCreated
 * must build the dialog and the popup before the first request or button click uses them.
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
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.adapters.StatsGridAdapter
import biz.mellavo.bnetwork.common.ClaimsXAxisValueFormatter
import biz.mellavo.bnetwork.common.donutgraph.CircularStatusView
import biz.mellavo.bnetwork.common.switchToDeSelected
import biz.mellavo.bnetwork.common.switchToSelected
import biz.mellavo.bnetwork.databinding.FragmentYourStatsProBinding
import biz.mellavo.bnetwork.models.MyRewardsChartDataModel
import biz.mellavo.bnetwork.models.MyTeamsChartDataModel
import biz.mellavo.bnetwork.models.Stats
import biz.mellavo.bnetwork.viewmodels.StatsScreenState
import biz.mellavo.bnetwork.viewmodels.StatsViewModel
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Implements View.OnClickListener so all six filter buttons are handled by one onClick; the
 * statement and withdraw buttons use their own lambdas instead.
 */
@AndroidEntryPoint
@ExperimentalCoroutinesApi
class YourStatsProFragment : Hilt_YourStatsProFragment(R.layout.fragment_your_stats_pro),View.OnClickListener {
    /**
     * Taken from the parent fragment's view in onViewCreated, so the navigation actions used here
     * must exist in the parent's graph.
     */
    private lateinit var navController: NavController
    /**
     * Inflated in onCreateView; every view access in this class goes through it, so nothing may
     * touch it before that call.
     */
    private lateinit var binding : FragmentYourStatsProBinding

    /**
     * Assigned only in the rewards success branch of handleState; stakedBLV and
     * setUpStakedLineChart read it, so they must run only after that assignment.
     */
    private lateinit var myRewardsData: MyRewardsChartDataModel
    /**
     * Assigned only in the team success branch of handleState; teamsData and
     * setUpTeamDetailsLineChart read it.
     */
    private lateinit var myTeamsChartDataModel: MyTeamsChartDataModel

    /**
     * Replaced with a new instance every time setAdapter receives a stats list.
     */
    private lateinit var gridAdapter: StatsGridAdapter
    /**
     * Scoped to this fragment through viewModels(), so the state it holds lasts as long as the
     * fragment, not just the view.
     */
    private val viewModel: StatsViewModel by viewModels()
    /**
     * Created once by displayLoadingWithText and then reused by every showLoading and hideLoading
     * call.
     */
    private var dialog: Dialog? = null
    private lateinit var swipeRefreshLayout : SwipeRefreshLayout
    /**
     * Tells the popup's apply callback which chart a custom range targets; the two custom buttons
     * set it just before showing the popup.
     */
    private  var isStakeCall : Boolean = true
    /**
     * Single instance built in setUpPopup and shown again each time a custom button is pressed.
     */
    private lateinit var popupFragment: LineChartFilterPopup
    /**
     * Non-empty only after a custom range is applied; the fixed-day buttons and refresh clear it,
     * and the description setters give it priority over fixedFrame.
     */
    private var startDateStr : String = ""
    private var endDateStr : String = ""

    /**
     * fixed number of days for the chart filter
     * eg. 5,10; empty when a custom date range is used
     */
    private var fixedFrame : String = ""

    /**
     * Sent to the withdraw screen; it stays "0" until a stats list contains a matching entry with
     * a non-null total.
     */
    private  var availableRewards : String = "0"

    /**
     * Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
     * re-added when it is created again.
     */
    private fun attachViewModelObserver() {
        viewModel.statsScreenListState.observe(viewLifecycleOwner, Observer { state ->
            handleState(state)
        })
    }
    private fun clearSelectedDates() {
        startDateStr = ""
        endDateStr = ""
    }
    /**
     * Builds the dialog without showing it; onViewCreated passes false, so the user cannot cancel
     * it with back or an outside tap.
     */
    private fun displayLoadingWithText(cancelable: Boolean) {
        dialog =  Dialog(requireContext())
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.loading_dialog_general)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.setCancelable(cancelable)
    }

    private fun getViews(){
        this.swipeRefreshLayout = binding.swipeLayout
    }

    /**
     * Each success branch stores its model first, because the description, axis and data methods
     * that follow read the lateinit fields. Every success and failure dismisses the same dialog.
     * Three requests share it at startup, so whichever result arrives first closes it. In-progress
     * and unlisted states do nothing.
     */
    private fun handleState(state: StatsScreenState) {
        when (state) {

            is StatsScreenState.GetMyStatsInSuccessful -> {

                setAdapter(state.myStatsList!!)
                hideLoading()
            }
            is StatsScreenState.GetMyStatsInFailed -> {
                hideLoading()
            }

            /*****Get My Rewards Chart*****/
            is StatsScreenState.GetMyRewardsChartDataInSuccessful -> {
                myRewardsData = state.myRewardsChartDataModel!!
                // Example: a total of 12.5 is shown as "12.5 BLV".
                binding.tvInvestedBLVStaked.text = "${myRewardsData.total} BLV"

                // The order is description, then axis setup (which takes its x-axis labels from
                // the model), then the data set.
                setDescStakedText()
                setUpStakedLineChart()
                setStakedDataToLineChart()

                hideLoading()

            }

            /*****Get My Team*****/
            is StatsScreenState.GetMyTeamDetailsChartDataInSuccessful -> {
                myTeamsChartDataModel = state.myTeamsChartDataModel!!

                // Example: a total of 8 is shown as "8 Members".
                binding.tvInvestedBLVTeamDetail.text = "${myTeamsChartDataModel.total} Members"

                setDescTeamDetailText()
                setUpTeamDetailsLineChart()
                setTeamDetailsDataToLineChart()

                hideLoading()
            }

            is StatsScreenState.GetMyRewardsChartDataInFailed -> hideLoading()
            is StatsScreenState.GetMyTeamDetailsChartDataInFailed -> hideLoading()

            StatsScreenState.GetMyStatsInProgress -> {}
            StatsScreenState.GetMyRewardsChartDataInProgress -> {}
            StatsScreenState.GetMyTeamDetailsChartDataInProgress -> {}

            else -> {}
        }
    }

    /**
     * Any exception from dismiss is swallowed, and a null dialog is skipped.
     */
    private fun hideLoading() {
        try {
            dialog?.dismiss()
        } catch (_: Exception){
        }

    }
    /**
     * A pull-to-refresh resets both charts to the 5-day filter and reloads everything, the same as
     * the first load.
     */
    private fun iniRefreshListener() {
        /***********Swipe Refresh Listener*********/

        swipeRefreshLayout.setOnRefreshListener {
            makeAPICallFirstTime()
        }
    }
    /**
     * Resets the shared filter to 5 days with no dates and marks the 5-day button selected on both
     * charts. It then sends three requests: rewards chart, team chart and stats grid. The dialog
     * shown here is closed by handleState.
     */
    private fun makeAPICallFirstTime(){
        showLoading()
        fixedFrame = "5"
        clearSelectedDates()
        switchToSelected(binding.btn5daysStaked, requireContext())
        switchToDeSelected(binding.btn10daysStaked, requireContext())
        switchToDeSelected(binding.btnCustomStaked, requireContext())
        switchToSelected(binding.btn5daysTeamDetail, requireContext())
        switchToDeSelected(binding.btn10daysTeamDetail, requireContext())
        switchToDeSelected(binding.btnCustomTeamDetail, requireContext())

        viewModel.changeScreenState(newState = StatsScreenState.GetMyRewardsChartDataInRequestSend(
            startDate = "",
            endDate = "",
            fixedFrame = "5"
        ))
        viewModel.changeScreenState(newState = StatsScreenState.GetMyTeamDetailsChartDataInRequestSend(
            startDate = "",
            endDate = "",
            fixedFrame = "5"
        ))
        viewModel.changeScreenState(newState = StatsScreenState.GetMyStatsInRequestSend)

        /*****Stopping refreshing animation this is one time call*****/
        if (swipeRefreshLayout.isRefreshing)
            swipeRefreshLayout.isRefreshing = false
    }
    /**
     * Shows the dialog and sends the rewards request; the result arrives later through the
     * observer. Fixed-day calls pass empty dates, and custom calls pass an empty numberOfDays.
     */
    private fun makeStakeChartAPICall(startDate: String, endDate: String, numberOfDays: String){
        showLoading()
        viewModel.changeScreenState(newState = StatsScreenState.GetMyRewardsChartDataInRequestSend(
            startDate = startDate,
            endDate = endDate,
            fixedFrame = numberOfDays
            ))
    }
    /**
     * Team-chart counterpart of makeStakeChartAPICall, with the same parameter rules.
     */
    private fun makeTeamDetailsChartAPICall(startDate: String, endDate: String, numberOfDays: String){
        showLoading()
        viewModel.changeScreenState(newState = StatsScreenState.GetMyTeamDetailsChartDataInRequestSend(
            startDate = startDate,
            endDate = endDate,
            fixedFrame = numberOfDays
        ))
    }

    /**
     * Builds a new adapter and layout manager on every call instead of updating the existing
     * adapter.
     */
    private fun setAdapter(list : List<Stats>){

        // Takes the first stat whose title contains "Available Reward" and passes it on to
        // withdraw. It keeps the previous value if no entry matches or if its total is null.
        availableRewards = list.find { it.title?.contains("Available Reward") == true }?.total ?: availableRewards
        /*****Initialize Adapter*****/
        binding.yourStatsGridRV.setHasFixedSize(false)
        gridAdapter =
            StatsGridAdapter(
                requireContext(),
                list
            )
        // Two columns, so for example five stats fill three rows.
        binding.yourStatsGridRV.layoutManager = GridLayoutManager(activity, 2)
        binding.yourStatsGridRV.adapter = gridAdapter
        gridAdapter.notifyDataSetChanged()
    }

    /**
     * Portion values are constants set here (20, 50, 30 for indices 0, 1, 2); nothing from the
     * ViewModel changes them.
     */
    private fun setCircularGraph(){
        val donutProgressView: CircularStatusView = binding.donutGraph.donutView

        donutProgressView.setPortionColorForIndex(
            0,
            requireContext().getColor(R.color.capital_locked_percentage_color),
            20f
        )

        donutProgressView.setPortionColorForIndex(
            1,
            requireContext().getColor(R.color.capital_invested_percentage_color),
            50f
        )

        donutProgressView.setPortionColorForIndex(
            2,
            requireContext().getColor(R.color.capital_unlocked_percentage_color),
            30f
        )

    }
    private fun setClickListeners(){
        binding.btn5daysStaked.setOnClickListener(this)
        binding.btn10daysStaked.setOnClickListener(this)
        binding.btnCustomStaked.setOnClickListener(this)
        binding.btn5daysTeamDetail.setOnClickListener(this)
        binding.btn10daysTeamDetail.setOnClickListener(this)
        binding.btnCustomTeamDetail.setOnClickListener(this)
        binding.statementDetailsBtn.setOnClickListener {
            showDetailsFragment()
        }
        binding.withdrawRewardsBtn.setOnClickListener {
            showWithDrawRewardsFragment()
        }
    }
    /**
     * Precedence: a custom start date wins, then fixedFrame, and when both are empty it falls back
     * to "5 Days". Example: fixedFrame "10" with no dates gives "10 Days". A start date "a" and
     * end date "b" give "a to b", in whatever form the popup returned them.
     */
    private fun setDescStakedText(){
        if (fixedFrame.isEmpty() && startDateStr.isEmpty()){
            binding.tvFilterDescStaked.text = "5 Days"
        }else if (startDateStr.isNotEmpty()){
            binding.tvFilterDescStaked.text = "${startDateStr} to ${endDateStr}"
        }else if (fixedFrame.isNotEmpty()){
            binding.tvFilterDescStaked.text = "${fixedFrame} Days"
        }
    }
    /**
     * Reads the same shared fields as setDescStakedText, so it shows whichever filter was set
     * last, even if that filter was chosen on the rewards chart.
     */
    private fun setDescTeamDetailText(){
        if (fixedFrame.isEmpty() && startDateStr.isEmpty()){
            binding.tvFilterDescTeamDetail.text = "5 Days"
        }else if (startDateStr.isNotEmpty()){
            binding.tvFilterDescTeamDetail.text = "${startDateStr} to ${endDateStr}"
        }else if (fixedFrame.isNotEmpty()){
            binding.tvFilterDescTeamDetail.text = "${fixedFrame} Days"
        }
    }
    /**
     * stakedBLV is called twice, and each call rebuilds the list from myRewardsData.
     */
    private fun setStakedDataToLineChart(){

        /*****Staked Chart*****/
        val stakedChartSet: LineDataSet = LineDataSet(stakedBLV(), "BLV")
        stakedChartSet.color = requireContext().getColor(R.color.primary_color)
        stakedChartSet.lineWidth = 3f
        stakedChartSet.circleRadius = 1f
        stakedChartSet.valueTextSize = 2f
        stakedChartSet.fillColor = requireContext().getColor(R.color.primary_color)
        stakedChartSet.mode = LineDataSet.Mode.CUBIC_BEZIER

        val stakedChartData = LineData(stakedChartSet)
        binding.yourStatsLineChartStaked.data = stakedChartData
        // With no points, clear() removes the data just set, so the chart shows its empty state
        // instead of an empty line.
        if (stakedBLV().isEmpty()){
            binding.yourStatsLineChartStaked.clear()
        }
    }
    /**
     * Team counterpart of setStakedDataToLineChart, with entries built by teamsData.
     */
    private fun setTeamDetailsDataToLineChart(){
        /***** Team Chart*****/
        val teamChartSet: LineDataSet = LineDataSet(teamsData(), "Members")
        teamChartSet.color = requireContext().getColor(R.color.primary_color)
        teamChartSet.lineWidth = 3f
        teamChartSet.circleRadius = 1f
        teamChartSet.valueTextSize = 2f
        teamChartSet.fillColor = requireContext().getColor(R.color.primary_color)
        teamChartSet.mode = LineDataSet.Mode.CUBIC_BEZIER

        val teamChartData = LineData(teamChartSet)
        binding.yourStatsLineChartTeamDetail.data = teamChartData
        if (teamsData().isEmpty()){
            binding.yourStatsLineChartTeamDetail.clear()
        }
    }
    /**
     * The apply callback records the dates and clears fixedFrame. It then requests only the chart
     * picked by isStakeCall and closes the popup.
     */
    private fun setUpPopup(){
        /***Initialize and listener popup fragment*/
        popupFragment = LineChartFilterPopup()
        popupFragment.setOnActionCompleteListener(object : LineChartFilterPopup.OnActionCompleteListener {
            override fun onApplyFilter(startedDate: String, endDate: String) {
                /***apply date filter to the selected chart*/
                startDateStr = startedDate
                endDateStr = endDate
                fixedFrame = ""
                if (isStakeCall)
                    // numberOfDays is always "" here, because fixedFrame was cleared just before.
                    makeStakeChartAPICall(startDate = startedDate, endDate = endDate, numberOfDays = fixedFrame)
                else
                    makeTeamDetailsChartAPICall(startDate = startedDate, endDate = endDate, numberOfDays = fixedFrame)
                popupFragment.dismiss()
            }

        })
    }
    /**
     * Configures the axes, legend and animation of the rewards chart; setStakedDataToLineChart
     * supplies the data afterward.
     */
    private fun setUpStakedLineChart(){
        /***** LineChart Animation*****/
        binding.yourStatsLineChartStaked.animateX(1200, Easing.EaseInSine)

        /*****setup LineChart*****/
        binding.yourStatsLineChartStaked.description.isEnabled = false
        binding.yourStatsLineChartStaked.xAxis.setDrawGridLines(false)

        /*****Adding Horizontal values as Days*****/
        binding.yourStatsLineChartStaked.xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Entries use indices 0..n-1 as x values; a granularity of 1f keeps the axis steps on
        // whole indices, so each step lines up with one point.
        binding.yourStatsLineChartStaked.xAxis.granularity = 1f
        binding.yourStatsLineChartStaked.xAxis.valueFormatter =
            ClaimsXAxisValueFormatter(myRewardsData.rewards?.x!!)

        binding.yourStatsLineChartStaked.axisRight.isEnabled = false

        /*****This code add extra padding after right txt of the lineChart string*****/
        binding.yourStatsLineChartStaked.extraRightOffset = 30f


        /*****Changing Legend Properties*****/
        binding.yourStatsLineChartStaked.legend.orientation = Legend.LegendOrientation.VERTICAL
        binding.yourStatsLineChartStaked.legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        binding.yourStatsLineChartStaked.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        binding.yourStatsLineChartStaked.legend.textSize = 15f

        binding.yourStatsLineChartStaked.legend.form = Legend.LegendForm.LINE

    }

    /**
     * Same configuration as setUpStakedLineChart, but for the team chart and the labels from
     * myTeamsChartDataModel.team.
     */
    private fun setUpTeamDetailsLineChart(){
        /***** LineChart Animation *****/
        binding.yourStatsLineChartTeamDetail.animateX(1200, Easing.EaseInSine)

        /*****setup LineChart*****/
        binding.yourStatsLineChartTeamDetail.description.isEnabled = false
        binding.yourStatsLineChartTeamDetail.xAxis.setDrawGridLines(false)

        /*****Adding Horizontal values as Days*****/
        binding.yourStatsLineChartTeamDetail.xAxis.position = XAxis.XAxisPosition.BOTTOM
        binding.yourStatsLineChartTeamDetail.xAxis.granularity = 1f
        binding.yourStatsLineChartTeamDetail.xAxis.valueFormatter =
            ClaimsXAxisValueFormatter(myTeamsChartDataModel.team.x!!)

        binding.yourStatsLineChartTeamDetail.axisRight.isEnabled = false

        /*****This code add extra padding after right txt of the lineChart string*****/
        binding.yourStatsLineChartTeamDetail.extraRightOffset = 30f


        /***** Changing Legend Properties ******/
        binding.yourStatsLineChartTeamDetail.legend.orientation = Legend.LegendOrientation.VERTICAL
        binding.yourStatsLineChartTeamDetail.legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        binding.yourStatsLineChartTeamDetail.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        binding.yourStatsLineChartTeamDetail.legend.textSize = 15f

        binding.yourStatsLineChartTeamDetail.legend.form = Legend.LegendForm.LINE
    }
    /**
     * Navigates through the parent's NavController, so the action id must be defined in that
     * graph.
     */
    private fun showDetailsFragment(){
        navController.navigate(R.id.action_statisticsFragment_to_statementTabsFragment)
    }
    /**
     * A missing dialog or a failing show is silently ignored because exceptions are swallowed.
     */
    private fun showLoading() {
        try {
            dialog!!.show()
        }catch (_: Exception){

        }
    }
    /**
     * The receiving screen reads the value under the "rewards" key; it may still be "0" if no
     * stats have loaded yet.
     */
    private fun showWithDrawRewardsFragment(){
        /******passing rewards value to next fragment on click withdraw rewards*****/
        val bundle = Bundle()
        bundle.putString("rewards", availableRewards)
        navController.navigate(R.id.action_statisticsFragment_to_sendWithdrawAmountRequest, bundle)
    }
    /**
     * Each y value becomes an Entry whose x is its list index. Example: y = [3, 7.5] gives (0, 3)
     * and (1, 7.5). A null rewards or y gives an empty list. Every y element must be a Number or
     * the cast throws.
     */
    private fun stakedBLV() : ArrayList<Entry> {
        val values = ArrayList<Entry>()
        myRewardsData.rewards?.y?.forEachIndexed { index, any ->
            values.add(Entry(index.toFloat(),(any as Number).toFloat()))
        }
        return values
    }
    /**
     * Same conversion as stakedBLV, applied to the team model's y list.
     */
    private fun teamsData() : ArrayList<Entry> {
        val values = ArrayList<Entry>()
        myTeamsChartDataModel.team.y?.forEachIndexed { index, any ->
            values.add(Entry(index.toFloat(),(any as Number).toFloat()))
        }
        return values
    }
    /**
     * Each fixed-day branch sets fixedFrame, clears custom dates and updates the selection of its
     * own chart's three buttons, then sends that chart's request. The custom branches instead
     * record the target chart in isStakeCall and show the popup; the request is sent only when the
     * popup applies a range. The custom branches leave the previous dates in place.
     */
    override fun onClick(v: View?) {

        if (v!!.id == R.id.btn5daysStaked){
            fixedFrame = "5"
            clearSelectedDates()
            switchToSelected(binding.btn5daysStaked, requireContext())
            switchToDeSelected(binding.btn10daysStaked, requireContext())
            switchToDeSelected(binding.btnCustomStaked, requireContext())
            makeStakeChartAPICall(startDate = "",endDate = "", numberOfDays = "5")

        }else if (v.id == R.id.btn10daysStaked){
            fixedFrame = "10"
            clearSelectedDates()

            switchToSelected(binding.btn10daysStaked, requireContext())
            switchToDeSelected(binding.btnCustomStaked, requireContext())
            switchToDeSelected(binding.btn5daysStaked, requireContext())

            makeStakeChartAPICall(startDate = "",endDate = "", numberOfDays = "10")

        }else if (v.id == R.id.btnCustomStaked){
            // Cleared so that, once dates are applied, the description shows the range instead of
            // a day count.
            fixedFrame = ""

            switchToSelected(binding.btnCustomStaked, requireContext())
            switchToDeSelected(binding.btn10daysStaked, requireContext())
            switchToDeSelected(binding.btn5daysStaked, requireContext())

            // Must be set before the popup is shown, because onApplyFilter reads it to choose the
            // chart.
            isStakeCall = true
            activity?.let { popupFragment.show(it.supportFragmentManager, "ModalBottomSheet") }

        }
        else if (v.id == R.id.btn5daysTeamDetail){
            fixedFrame = "5"
            clearSelectedDates()
            switchToSelected(binding.btn5daysTeamDetail, requireContext())
            switchToDeSelected(binding.btn10daysTeamDetail, requireContext())
            switchToDeSelected(binding.btnCustomTeamDetail, requireContext())
            makeTeamDetailsChartAPICall(startDate = "",endDate = "", numberOfDays = "5")
        }
        else if (v.id == R.id.btn10daysTeamDetail){
            fixedFrame = "10"
            clearSelectedDates()

            switchToSelected(binding.btn10daysTeamDetail, requireContext())
            switchToDeSelected(binding.btnCustomTeamDetail, requireContext())
            switchToDeSelected(binding.btn5daysTeamDetail, requireContext())
            makeTeamDetailsChartAPICall(startDate = "",endDate = "", numberOfDays = "10")
        }
        else if (v.id == R.id.btnCustomTeamDetail){
            fixedFrame = ""

            switchToSelected(binding.btnCustomTeamDetail, requireContext())
            switchToDeSelected(binding.btn10daysTeamDetail, requireContext())
            switchToDeSelected(binding.btn5daysTeamDetail, requireContext())
            isStakeCall = false
            activity?.let { popupFragment.show(it.supportFragmentManager, "ModalBottomSheet") }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentYourStatsProBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * The call order matters: dialog, views, static donut, listeners, popup and observer all come
     * before the first requests, and the refresh listener comes after, once swipeRefreshLayout is
     * set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the parent fragment has no view at this point.
        this.navController = this.requireParentFragment().view!!.findNavController()

        // The dialog must exist before makeAPICallFirstTime calls showLoading.
        displayLoadingWithText(false)
        getViews()
        setCircularGraph()
        setClickListeners()
        // The popup must exist before either custom button can be pressed.
        setUpPopup()
        // Attached before the first requests are sent, so their results are handled by
        // handleState.
        attachViewModelObserver()
        makeAPICallFirstTime()
        iniRefreshListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
