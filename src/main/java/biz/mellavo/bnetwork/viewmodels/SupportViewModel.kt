/*
 * Drives the support screen: the screen reports a state through changeScreenState, and a request
 * state starts a repository call whose DataState emissions become the observed state. Observers
 * read teamsScreenListState, a read-only view of a private MutableLiveData that starts at Idle.
 */
package biz.mellavo.bnetwork.viewmodels

import android.app.Application
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.mellavo.bnetwork.backend.repositry.RepositoryUser
import biz.mellavo.bnetwork.backend.constants.DataState
import biz.mellavo.bnetwork.common.handleErrors
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hilt supplies the Application and RepositoryUser when the screen requests this view model.
 */
@HiltViewModel
class SupportViewModel @Inject constructor(
    application: Application,
    private val repositoryUser: RepositoryUser
) : ViewModel(), LifecycleObserver {

    /**
     * Kept so handleErrors can be given the application context.
     */
    val application: Application


    /**
     * Exposed as LiveData so that only this class can change the state.
     */
    val teamsScreenListState : LiveData<SupportScreenState>
        get() = teamsScreenState

    init {
        this.application = application
    }


    private val teamsScreenState : MutableLiveData<SupportScreenState> = MutableLiveData(
        SupportScreenState.Idle
    )

    fun changeScreenState(newState:SupportScreenState){
        // Only SendSupportInRequestSend triggers work; a failure reported by the screen is stored
        // as it is, and every other state is ignored and never stored.
        when(newState){

            is SupportScreenState.SendSupportInRequestSend -> {
                viewModelScope.launch {
                    // subject and description must be non-null, or !! throws; launchIn collects
                    // the flow in its own viewModelScope coroutine, cancelled when the view model
                    // is cleared.
                    repositoryUser.sendSupport(newState.subject!!, newState.description!!).onEach { dataState ->
                        when(dataState){
                        is DataState.Loading -> {
                            // Setting value directly works because viewModelScope runs on the main
                            // thread.
                            teamsScreenState.value = SupportScreenState.SendSupportInProgress
                        }
                        is DataState.Success -> {
                            // Success must carry data and Error a message, or !! throws.
                            teamsScreenState.value = SupportScreenState.SendSupportInSuccessful(dataState.data!!)
                        }
                        is DataState.Error -> {
                            teamsScreenState.value = SupportScreenState.SendSupportInFailed(dataState.message!!)
                        }
                    }

                    }.handleErrors(application.applicationContext).launchIn(viewModelScope)
                }
            }
            is SupportScreenState.SendSupportInFailed -> teamsScreenState.value = newState
            else -> {}
        }
    }

}
