/*
 * Loads all news from the news repository on request and exposes the loading stages as observable
 * screen state. Passing GetAllNewsInRequestSend to changeScreenState starts the repository flow,
 * whose Loading, Success and Error values become GetAllNewsInProgress, GetAllNewsSuccessful and
 * GetAllNewsFailed; any other state is ignored. Observers read the current stage from
 * getNewsScreenListState.
 */
package biz.mellavo.bnetwork.viewmodels

import android.app.Application
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.mellavo.bnetwork.backend.constants.DataState
import biz.mellavo.bnetwork.backend.repositry.RepositoryNews
import biz.mellavo.bnetwork.common.handleErrors
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class NewsViewModel @Inject constructor(val application: Application,private val news: RepositoryNews) : ViewModel(),
    LifecycleObserver {
    /**
     * Holds Idle until a request is sent; only changeScreenState writes it, and callers only get
     * it as read-only LiveData.
     */
    private val newsScreenState = MutableLiveData<NewsScreenState>(NewsScreenState.Idle)

    fun changeScreenState(newState: NewsScreenState) {
        when (newState) {
            is NewsScreenState.GetAllNewsInRequestSend -> {
                viewModelScope.launch {
                    // launchIn collects the flow in viewModelScope, so collection stops when the
                    // ViewModel is cleared, and each repeated request starts its own separate
                    // collection.
                    news.getAllNews().onEach { dataState ->
                        when (dataState) {
                            is DataState.Loading -> {
                                newsScreenState.value = NewsScreenState.GetAllNewsInProgress
                            }
                            is DataState.Success -> {
                                newsScreenState.value =
                                    dataState.data!!.let {
                                        NewsScreenState.GetAllNewsSuccessful(
                                            it
                                        )
                                    }

                            }
                            is DataState.Error -> {
                                // An Error with a null message throws here instead of reaching the
                                // failed state.
                                newsScreenState.value =
                                    dataState.message!!.let { NewsScreenState.GetAllNewsFailed(it) }

                            }
                        }
                    }.handleErrors(this@NewsViewModel.application.applicationContext).launchIn(viewModelScope)
                }
            }
            else -> {

            }
        }
    }

    fun getNewsScreenListState(): LiveData<NewsScreenState> = newsScreenState

}
