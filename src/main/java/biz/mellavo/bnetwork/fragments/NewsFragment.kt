/*
 * Shows a list of news items and lets the user refresh it by pulling down. When the view is
 * created, the fragment watches the view model's screen state and then asks for news by setting
 * that state to a request value, while a progress overlay blocks touch. Results come back through
 * handleState. On success the fragment builds a new adapter from the returned list. On failure it
 * only removes the overlay.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.adapters.NewsListAdapter
import biz.mellavo.bnetwork.common.disableScreenTouch
import biz.mellavo.bnetwork.common.enableScreenTouch
import biz.mellavo.bnetwork.common.EmptyDataObserver
import biz.mellavo.bnetwork.databinding.FramentNewsBinding
import biz.mellavo.bnetwork.models.NewsModel
import biz.mellavo.bnetwork.viewmodels.NewsScreenState
import biz.mellavo.bnetwork.viewmodels.NewsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class NewsFragment : Hilt_NewsFragment(R.layout.frament_news) {

    private lateinit var binding: FramentNewsBinding
    private val viewModel: NewsViewModel by viewModels()

    private lateinit var newsListModel: List<NewsModel>

    private lateinit var newsListAdapter: NewsListAdapter

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FramentNewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        swipeRefreshLayout = binding.swipeLayout

        iniRefreshListener()

        // The observer is tied to viewLifecycleOwner, so it stops receiving states once the view
        // is destroyed, and each recreated view registers its own observer.
        viewModel.getNewsScreenListState().observe(
            viewLifecycleOwner, Observer { model ->
                handleState(model)
            })

        makeAPICall()
    }

    private fun iniRefreshListener() {
        swipeRefreshLayout.setOnRefreshListener {
            makeAPICall()
        }
    }

    /**
     * The pull-to-refresh spinner is cleared as soon as the request is issued, not when data
     * arrives, so only the progress overlay shows the loading.
     */
    private fun makeAPICall() {
        // make API call
        getNewsData()

        // pull to refresh
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun getNewsData() {
        showProgressBar()
        // No data is returned here; the view model's answer arrives later as a new state in
        // handleState.
        viewModel.changeScreenState(NewsScreenState.GetAllNewsInRequestSend)
    }

    private fun handleState(state: NewsScreenState) {
        when(state){
            is NewsScreenState.Idle -> {

            }

            is NewsScreenState.GetAllNewsInProgress -> {

            }

            is NewsScreenState.GetAllNewsSuccessful -> {
                hideProgressBar()
                // A null news payload throws here rather than showing an empty list.
                newsListModel = state.news?.news!!
                setListAdapter()
            }

            is NewsScreenState.GetAllNewsFailed -> {
                hideProgressBar()
            }

            else -> {}
        }
    }

    /**
     * Each successful load replaces the adapter and layout manager and registers a new
     * EmptyDataObserver on the new adapter.
     */
    private fun setListAdapter() {
        val recyclerView = binding.newsListRV
        recyclerView.setHasFixedSize(false)
        newsListAdapter = NewsListAdapter(newsListModel, requireContext())
        val linearLayoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = newsListAdapter

        val emptyDataParent = view!!.findViewById<View>(R.id.empty_data_parent)
        val emptyDataObserver = EmptyDataObserver(recyclerView, emptyDataParent)
        newsListAdapter.registerAdapterDataObserver(emptyDataObserver)
    }

    private fun showProgressBar(){
        binding.circularProgressbar.root.visibility = View.VISIBLE
        // Touch stays disabled until hideProgressBar or onDestroyView runs.
        disableScreenTouch(requireActivity())
    }

    private fun hideProgressBar(){
        binding.circularProgressbar.root.visibility = View.GONE
        enableScreenTouch(requireActivity())
    }

    override fun onDestroyView() {
        // Touch is restored before the view goes away, so the activity isn't left blocked if no
        // result arrives.
        enableScreenTouch(requireActivity())
        super.onDestroyView()
    }

}
