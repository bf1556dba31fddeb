/*
 * Runs the home screen's remote calls and turns each call's progress into one observable screen
 * state. A caller passes a request state to changeScreenState. The matching branch asks
 * RepositoryUser for a flow of DataState and maps Loading, Success and Error to that request's
 * in-progress, success and failure states. It writes them into one MutableLiveData, which the UI
 * reads through dashboardScreenListState. Every request shares that one holder, so requests
 * running at once interleave their states and observers see whichever was written last; all work
 * lives in viewModelScope and stops when the ViewModel is cleared.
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

/**
 * Hilt builds this ViewModel with the Application, whose context every branch hands to
 * handleErrors, and with the repository that supplies each request's flow of DataState.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    val application: Application,
    private val repositoryUser: RepositoryUser

) :
    ViewModel(), LifecycleObserver {


    /**
     * Backing holder for every branch's result, written only by this class. It starts at Idle, so
     * an observer that attaches before any request still gets a defined state. LiveData gives an
     * inactive observer only the latest value when it becomes active, so a quick Loading followed
     * by Success may reach it as the Success alone.
     */
    private val dashBoardScreenState = MutableLiveData<HomeScreenState>(HomeScreenState.Idle)

    /**
     * Takes a request state and starts the matching repository call; a state with no branch here,
     * such as Idle, starts nothing. The checks are separate ifs with no early return, so each one
     * is tested on every call. Nothing is returned, and results arrive later through
     * dashboardScreenListState. Calling again with the same request starts another flow without
     * cancelling the first, and both keep writing to the shared holder.
     */
    fun changeScreenState(
        newState: HomeScreenState
    ) {

        //getDashboard
        if (newState is HomeScreenState.GetDashboardInRequestSend)
            // The outer launch only builds the flow and passes it to launchIn, which starts
            // collection in a second coroutine in viewModelScope and returns at once. Collection
            // therefore runs on that scope's main dispatcher, where setting LiveData.value is
            // allowed, unless the repository's flow switches its own context.
            viewModelScope.launch {
                // Each DataState the repository's flow emits replaces the screen state, so
                // observers see states in the same order the flow emits them.
                repositoryUser.getMyDashboard()
                    .onEach {
                        when (it) {
                            is DataState.Loading -> {
                                dashBoardScreenState.value = HomeScreenState.GetDashboardInProgress
                            }
                            is DataState.Success -> {
                                // Success must carry non-null data. If it is null, the !! throws a
                                // NullPointerException inside onEach, upstream of handleErrors in
                                // the chain, instead of setting a failure state.
                                dashBoardScreenState.value =
                                    HomeScreenState.GetDashboardInSuccessful(it.data!!)
                            }
                            is DataState.Error -> {
                                // Error must carry a non-null message for the same reason, and the
                                // message text goes into the failure state unchanged.
                                dashBoardScreenState.value =
                                    HomeScreenState.GetDashboardInFailed(it.message!!)
                            }
                        }

                    }.handleErrors(application.applicationContext)

                    .launchIn(viewModelScope)
            }

        //getFees
        if (newState is HomeScreenState.GetFeesInRequestSend)
            // Same pipeline as the dashboard branch; the fees payload must also be non-null on
            // Success.
            viewModelScope.launch {
                repositoryUser.getFees()
                    .onEach {
                        when (it) {
                            is DataState.Loading -> {
                                dashBoardScreenState.value = HomeScreenState.GetFeesInProgress
                            }
                            is DataState.Success -> {
                                dashBoardScreenState.value =
                                    HomeScreenState.GetFeesInSuccessful(it.data!!)
                            }
                            is DataState.Error -> {
                                dashBoardScreenState.value =
                                    HomeScreenState.GetFeesInFailed(it.message!!)
                            }
                        }

                    }.handleErrors(application.applicationContext)

                    .launchIn(viewModelScope)
            }

        //getQuiz
        if (newState is HomeScreenState.GetQuizInRequestSend)
            viewModelScope.launch {
                repositoryUser.getQuiz()
                    .onEach {
                        when (it) {
                            is DataState.Loading -> {
                                dashBoardScreenState.value = HomeScreenState.GetQuizInProgress
                            }
                            is DataState.Success -> {
                                dashBoardScreenState.value =
                                    HomeScreenState.GetQuizInSuccessful(it.data!!)
                            }
                            is DataState.Error -> {
                                dashBoardScreenState.value =
                                    HomeScreenState.GetQuizInFailed(it.message!!)
                            }
                        }

                    }.handleErrors(application.applicationContext)

                    .launchIn(viewModelScope)
            }

        //stakeAmount
        if (newState is HomeScreenState.StakeAmountSendRequest)
            viewModelScope.launch {
                // All three request fields are asserted non-null here. A request built without any
                // one of them throws before the repository is called. Because this runs inside the
                // launched coroutine, the exception surfaces in viewModelScope, not at the caller
                // of changeScreenState.
                repositoryUser.stakeAmount(
                    newState.transactionHash!!,
                    newState.stakeAmount!!,
                    newState.privateKey!!
                )
                    .onEach {
                        when (it) {
                            is DataState.Loading -> {
                                dashBoardScreenState.value =
                                    HomeScreenState.StakeAmountSendRequestInProgress
                            }
                            is DataState.Success -> {
                                // This success state carries no payload; whatever data the
                                // DataState holds is not read.
                                dashBoardScreenState.value =
                                    HomeScreenState.StakeAmountSendRequestInSuccessful
                            }
                            is DataState.Error -> {
                                dashBoardScreenState.value =
                                    HomeScreenState.StakeAmountSendRequestInFailed(it.message!!)
                            }
                        }

                    }.handleErrors(application.applicationContext)

                    .launchIn(viewModelScope)
            }

        //verifyKey
        if (newState is HomeScreenState.VerifyKeyInRequestSend)
            viewModelScope.launch {
                // The wallet address is asserted non-null before the call, as in the stake branch,
                // and the throw likewise happens inside the coroutine.
                repositoryUser.verifyMyKey(
                    newState.walletAddress!!
                )
                    .onEach {
                        when (it) {
                            is DataState.Loading -> {
                                dashBoardScreenState.value = HomeScreenState.VerifyKeyInProgress
                            }
                            is DataState.Success -> {
                                // A verified key is reported as a plain success with no data
                                // attached.
                                dashBoardScreenState.value =
                                    HomeScreenState.VerifyKeyInSuccessful
                            }
                            is DataState.Error -> {
                                dashBoardScreenState.value =
                                    HomeScreenState.VerifyKeyInFailed(it.message!!)
                            }
                        }

                    }.handleErrors(application.applicationContext)

                    .launchIn(viewModelScope)
            }

        //validateMyKey
        if (newState is HomeScreenState.ValidateKeyInRequestSend)
            viewModelScope.launch {
                // Same shape as the verify branch but calls validateMyKey; both need a non-null
                // walletAddress, and both report success without data.
                repositoryUser.validateMyKey(
                    newState.walletAddress!!
                )
                    .onEach {
                        when (it) {
                            is DataState.Loading -> {
                                dashBoardScreenState.value = HomeScreenState.ValidateKeyInProgress
                            }
                            is DataState.Success -> {
                                dashBoardScreenState.value =
                                    HomeScreenState.ValidateKeyInSuccessful
                            }
                            is DataState.Error -> {
                                dashBoardScreenState.value =
                                    HomeScreenState.ValidateKeyInFailed(it.message!!)
                            }
                        }

                    }.handleErrors(application.applicationContext)

                    .launchIn(viewModelScope)
            }

        //updateActivity
        if (newState is HomeScreenState.UpdateActivityRequestSend)
            viewModelScope.launch {
                repositoryUser.updateActivity()
                    .onEach {
                        when (it) {
                            is DataState.Loading -> {
                                dashBoardScreenState.value = HomeScreenState.ValidateKeyInProgress
                            }
                            is DataState.Success -> {
                                // Success wraps the repository's data in
                                // UpdateActivityInSuccessful. Error goes to
                                // UpdateActivityIInFailed, a state type used under the name it
                                // has.
                                dashBoardScreenState.value =
                                    HomeScreenState.UpdateActivityInSuccessful(it.data!!)
                            }
                            is DataState.Error -> {
                                dashBoardScreenState.value =
                                    HomeScreenState.UpdateActivityIInFailed(it.message!!)
                            }
                        }

                    }.handleErrors(application.applicationContext)

                    .launchIn(viewModelScope)
            }


        //getMyNotifications
        if (newState is HomeScreenState.GetNotificationInRequestSend)
            // The notification, contact, FAQ, promotion and about-us branches below follow the
            // dashboard branch exactly: the whole Success payload is passed to the success state,
            // and a null payload or message throws at its !!.
            viewModelScope.launch {
                repositoryUser.getMyNotifications()
                    .onEach {
                        when (it) {
                            is DataState.Loading -> {
                                dashBoardScreenState.value =
                                    HomeScreenState.GetNotificationInProgress
                            }
                            is DataState.Success -> {
                                dashBoardScreenState.value =
                                    HomeScreenState.GetNotificationInSuccessful(it.data!!)
                            }
                            is DataState.Error -> {
                                dashBoardScreenState.value =
                                    HomeScreenState.GetNotificationInFailed(it.message!!)
                            }
                        }

                    }.handleErrors(application.applicationContext)

                    .launchIn(viewModelScope)
            }
        //getConnectus
        if (newState is HomeScreenState.GetConnectusInRequestSend)
            viewModelScope.launch {
                repositoryUser.getConnectUs()
                    .onEach {
                        when (it) {
                            is DataState.Loading -> {
                                dashBoardScreenState.value =
                                    HomeScreenState.GetConnectusInProgress
                            }
                            is DataState.Success -> {
                                dashBoardScreenState.value =
                                    HomeScreenState.GetConnectusInSuccessful(it.data!!)
                            }
                            is DataState.Error -> {
                                dashBoardScreenState.value =
                                    HomeScreenState.GetConnectusInFailed(it.message!!)
                            }
                        }

                    }.handleErrors(application.applicationContext)

                    .launchIn(viewModelScope)
            }


        //getFaq
        if (newState is HomeScreenState.GetFaqInRequestSend)
            viewModelScope.launch {
                repositoryUser.getFaq()
                    .onEach {
                        when (it) {
                            is DataState.Loading -> {
                                dashBoardScreenState.value =
                                    HomeScreenState.GetFaqInProgress
                            }
                            is DataState.Success -> {
                                dashBoardScreenState.value =
                                    HomeScreenState.GetFaqInSuccessful(it.data!!)
                            }
                            is DataState.Error -> {
                                dashBoardScreenState.value =
                                    HomeScreenState.GetFaqInFailed(it.message!!)
                            }
                        }

                    }.handleErrors(application.applicationContext)

                    .launchIn(viewModelScope)
            }

        //getPromotions
        if (newState is HomeScreenState.GetPromotionInRequestSend)
            // Like every other branch, this one writes to the same holder as the dashboard and fee
            // requests, so a screen that fires several requests must tell results apart by state
            // type, not by arrival order.
            viewModelScope.launch {
                repositoryUser.getPromotions()
                    .onEach {
                        when (it) {
                            is DataState.Loading -> {
                                dashBoardScreenState.value =
                                    HomeScreenState.GetPromotionInProgress
                            }
                            is DataState.Success -> {
                                dashBoardScreenState.value =
                                    HomeScreenState.GetPromotionInSuccessful(it.data!!)
                            }
                            is DataState.Error -> {
                                dashBoardScreenState.value =
                                    HomeScreenState.GetPromotionInFailed(it.message!!)
                            }
                        }

                    }.handleErrors(application.applicationContext)

                    .launchIn(viewModelScope)
            }

        //getAboutus
        if (newState is HomeScreenState.GetAboutusInRequestSend)
            viewModelScope.launch {
                repositoryUser.getAboutus()
                    .onEach {
                        when (it) {
                            is DataState.Loading -> {
                                dashBoardScreenState.value =
                                    HomeScreenState.GetAboutusInProgress
                            }
                            is DataState.Success -> {
                                dashBoardScreenState.value =
                                    HomeScreenState.GetAboutusInSuccessful(it.data!!)
                            }
                            is DataState.Error -> {
                                dashBoardScreenState.value =
                                    HomeScreenState.GetAboutusInFailed(it.message!!)
                            }
                        }

                    }.handleErrors(application.applicationContext)

                    .launchIn(viewModelScope)
            }

        //getPdf
        if (newState is HomeScreenState.GetPdfInRequestSend)
            viewModelScope.launch {
                repositoryUser.getPdf()
                    .onEach {
                        when (it) {
                            is DataState.Loading -> {
                                dashBoardScreenState.value =
                                    HomeScreenState.GetPdfInProgress
                            }
                            is DataState.Success -> {
                                // Unlike the other branches, only the link property of the
                                // returned data goes into the success state; the rest of the
                                // object is dropped. A null data object throws at !! before link
                                // is read.
                                dashBoardScreenState.value =
                                    HomeScreenState.GetPdfInSuccessful(it.data!!.link)
                            }
                            is DataState.Error -> {
                                dashBoardScreenState.value =
                                    HomeScreenState.GetPdfInFailed(it.message!!)
                            }
                        }

                    }.handleErrors(application.applicationContext)

                    .launchIn(viewModelScope)
            }
    }

    /**
     * Read-only view of the same holder: each call to the getter returns that MutableLiveData
     * typed as LiveData, so observers see every write but cannot set values themselves.
     */
    val dashboardScreenListState: LiveData<HomeScreenState>
        get() = dashBoardScreenState

}
