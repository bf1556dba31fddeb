/*
 * Shows a scrollable list of team levels loaded through TeamViewModel and opens a level's details
 * when a row is tapped. onViewCreated wires the views, the swipe-to-refresh listener and the state
 * observer, then starts a load by pushing a request state into the view model. handleState reacts
 * to the resulting states: on success it builds the list adapter, and on success or failure it
 * hides the loading UI. While a load is pending, the progress bar and shimmer are shown and screen
 * touch is disabled.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.adapters.TeamLevelAdapter
import biz.mellavo.bnetwork.common.EmptyDataObserver
import biz.mellavo.bnetwork.common.disableScreenTouch
import biz.mellavo.bnetwork.common.enableScreenTouch
import biz.mellavo.bnetwork.databinding.FragmentTeamLevelBinding
import biz.mellavo.bnetwork.models.TeamLevelModel
import biz.mellavo.bnetwork.viewmodels.TeamViewModel
import biz.mellavo.bnetwork.viewmodels.TeamsScreenState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
@AndroidEntryPoint
class TeamLevelFragment : Hilt_TeamLevelFragment(R.layout.fragment_team_level){

    private val viewModel by viewModels<TeamViewModel>()

    private lateinit var binding: FragmentTeamLevelBinding
    private lateinit var navController: NavController
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var teamList: ArrayList<TeamLevelModel>
    lateinit var teamGridAdapter: TeamLevelAdapter

    private fun attachViewModelObserver() {
        // Observing with viewLifecycleOwner ties the subscription to the view, so updates stop
        // once the view is destroyed.
        viewModel.teamsScreenListState.observe(viewLifecycleOwner) {
            handleState(teamsScreenListState = it)
        }
    }
    private fun getViews(){
        swipeRefreshLayout = binding.swipeLayout
    }
    private fun handleState(teamsScreenListState: TeamsScreenState) {
        when(teamsScreenListState){
            // Idle and in-progress states do nothing, so the loading UI stays up until a success
            // or failure state arrives.
            TeamsScreenState.Idle, TeamsScreenState.GetTeamsLevelsLisInProgress ->{

            }
            is TeamsScreenState.GetTeamLevelsListInSuccessful ->{
                hideProgressBar()
                // The success state must carry a non-null list here, because the `!!` throws
                // otherwise.
                setAdapter(data = teamsScreenListState.teamLevelsList!!)
            }
            is TeamsScreenState.GetTeamsLevelsLisInFailed -> {
               hideProgressBar()
            }
            else -> {}
        }
    }

    private fun hideProgressBar() {
        binding.circularProgressbar.root.visibility = View.GONE
        stopShimmer()
        // This undoes disableScreenTouch from showProgressBar; the failure branch calls this too
        // so the screen does not stay locked.
        enableScreenTouch(requireActivity())
    }
    private fun iniRefreshListener(){
        swipeRefreshLayout.setOnRefreshListener {
           makeAPICall()
        }
    }

    /**
     * The load is requested only by setting the view model state, and its result comes back
     * through the observer attached in onViewCreated.
     */
    private fun makeAPICall() {
        showProgressBar()
        viewModel.changeScreenState(TeamsScreenState.GetTeamLevelsListInRequestSend)
        // The swipe spinner is cleared right away because the progress bar and shimmer show
        // loading instead.
        if(swipeRefreshLayout.isRefreshing){
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun setAdapter(data : List<TeamLevelModel>){
        val gridLayoutManager: LayoutManager
        val gridRecyclerView = binding.levelListRV
        gridRecyclerView.setHasFixedSize(false)
        // A new adapter is built on each successful load. The click lambda turns the row position
        // into a string, so position 2 is passed on as "2".
        teamGridAdapter = TeamLevelAdapter(data
        ) { position -> showLevelDetails(position.toString())}

        gridLayoutManager = LinearLayoutManager(activity)
        gridRecyclerView.layoutManager = gridLayoutManager
        gridRecyclerView.adapter = teamGridAdapter
        // The empty-data observer watches this adapter and uses the layout's empty_data_parent
        // view, which must be in the fragment's view.
        val observer = EmptyDataObserver(gridRecyclerView, view!!.findViewById(R.id.empty_data_parent))
        teamGridAdapter.registerAdapterDataObserver(observer)
    }


    private fun showLevelDetails(levelSelected : String) {
        // The selected level travels to the destination under the "levelSelected" key.
        val args = Bundle()
        args.putString("levelSelected",levelSelected)
            // Navigate only while this fragment is the current destination
            val currentDestination = navController.currentDestination
            if (currentDestination != null && currentDestination.id == R.id.teamLevelFragment) {
                navController.navigate(R.id.action_teamLevelFragment_to_levelsFragment, args)
            }
    }

    private fun showProgressBar() {
        binding.circularProgressbar.root.visibility = View.VISIBLE
        startShimmer()
        disableScreenTouch(requireActivity())
    }

    private fun startShimmer() {
        binding.shimmerLayout.startShimmer()
    }

    private fun stopShimmer() {
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.hideShimmer()
        // Setting the shimmer to GONE removes the placeholder so that the list shows in its place.
        binding.shimmerLayout.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is set here before onViewCreated and the handlers use it.
        binding = FragmentTeamLevelBinding.inflate(inflater, container, false)
        teamList = ArrayList()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        getViews()
        setClickListeners()
        iniRefreshListener()
        // The observer is attached before makeAPICall so the request and its outcome pass through
        // handleState.
        attachViewModelObserver()
        makeAPICall()
    }

    private fun setClickListeners() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
