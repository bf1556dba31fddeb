/*
 * Turns a logout request into a sign-out call on the user repository and publishes its progress as
 * drawer screen state. A caller passes LogoutInRequestSend to changeScreenState. Each value the
 * sign-out flow emits becomes LogoutInProgress, LogoutInSuccessful or LogoutInFailed, and the UI
 * observes the result through the read-only LiveData getter. Any other state passed in does
 * nothing.
 */
package biz.mellavo.bnetwork.viewmodels

import android.app.Application
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.mellavo.bnetwork.backend.constants.DataState
import biz.mellavo.bnetwork.backend.repositry.RepositoryUser
import biz.mellavo.bnetwork.common.handleErrors
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class DrawerViewModel @Inject constructor(val application: Application,private val repositoryUser: RepositoryUser) : ViewModel(),
    LifecycleObserver {
    /**
     * Starts at Idle so a new observer gets a value before any logout is asked for.
     */
    private val drawerScreenState = MutableLiveData<DrawerScreenState>(DrawerScreenState.Idle)

    fun changeScreenState(newState: DrawerScreenState) {
        when (newState) {
            is DrawerScreenState.LogoutInRequestSend -> {
                viewModelScope.launch {
                    // Values are set directly rather than posted, which holds because
                    // viewModelScope collects on the main dispatcher.
                    repositoryUser.signOut().onEach { dataState ->
                        when (dataState) {
                            is DataState.Loading -> {
                                drawerScreenState.value = DrawerScreenState.LogoutInProgress
                            }
                            is DataState.Success -> {
                                // A Success with null data throws a NullPointerException here
                                // rather than producing a state.
                                drawerScreenState.value =
                                    dataState.data!!.let {
                                        DrawerScreenState.LogoutInSuccessful(
                                            it
                                        )
                                    }

                            }
                            is DataState.Error -> {
                                drawerScreenState.value =
                                    dataState.message!!.let { DrawerScreenState.LogoutInFailed(it) }

                            }
                        }
                    }.handleErrors(this@DrawerViewModel.application.applicationContext).launchIn(viewModelScope)
                }
            }
            else -> {

            }
        }
    }

    fun getDrawerScreenState_(): LiveData<DrawerScreenState> = drawerScreenState

}
