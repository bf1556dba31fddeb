/*
 * Runs the quiz screen's submit and skip actions. A caller passes a request state to
 * changeScreenState, which collects the matching repository flow and maps each DataState emission
 * to a progress, success or failure state. These states are written to one private
 * MutableLiveData, which the screen observes through getQuizScreenListState. Collection runs in
 * viewModelScope, so it stops when the ViewModel is cleared. Flow errors go through handleErrors
 * with the application context.
 */
package biz.mellavo.bnetwork.viewmodels

import android.app.Application
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.mellavo.bnetwork.backend.constants.DataState
import biz.mellavo.bnetwork.backend.repositry.RepositoryQuiz
import biz.mellavo.bnetwork.common.handleErrors
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The Application is used only to give handleErrors a context.
 */
@HiltViewModel
class QuizViewModel @Inject constructor(
    val application: Application,
    private val quizRepo: RepositoryQuiz,
) : ViewModel(), LifecycleObserver {

    /**
     * Starts as Idle. It is set through value, which works because viewModelScope runs on the main
     * dispatcher.
     */
    private val quizScreenState =
        MutableLiveData<QuizScreenState>(QuizScreenState.Idle)

    /**
     * Only the two request-send states start work. Any other state passed in is ignored and leaves
     * the LiveData unchanged, so callers cannot set progress or result states directly.
     */
    fun changeScreenState(newState: QuizScreenState) {
        when (newState) {
            is QuizScreenState.SubmitQuizInRequestSend -> {
                viewModelScope.launch {
                    // submitQuizRequest must be non-null here, or the !! throws before any flow is
                    // collected.
                    quizRepo.submitQuiz(newState.submitQuizRequest!!)
                        .onEach { dataState ->
                            when (dataState) {
                                is DataState.Loading -> {
                                    quizScreenState.value = QuizScreenState.SubmitQuizInProgress
                                }

                                is DataState.Success -> {
                                    // A Success must carry data and an Error a message. If either
                                    // is null, the !! throws inside the collector.
                                    quizScreenState.value =
                                        QuizScreenState.SubmitQuizInSuccessful(dataState.data!!)

                                }

                                is DataState.Error -> {
                                    quizScreenState.value =
                                        QuizScreenState.SubmitQuizInFailed(
                                            dataState.message!!
                                        )
                                }
                            }

                        }.handleErrors(application.applicationContext)
                        .launchIn(viewModelScope)
                }
            }


            is QuizScreenState.SkipQuizInRequestSend -> {
                viewModelScope.launch {
                    // Skipping sends no request data, and its success state carries no payload.
                    quizRepo.skipQuiz()
                        .onEach { dataState ->
                            when (dataState) {
                                is DataState.Loading -> {
                                    quizScreenState.value = QuizScreenState.SkipQuizInProgress
                                }

                                is DataState.Success -> {
                                    quizScreenState.value = QuizScreenState.SkipQuizInSuccessful

                                }

                                is DataState.Error -> {
                                    quizScreenState.value =
                                        QuizScreenState.SkipQuizInFailed(dataState.message!!)
                                }
                            }

                        }.handleErrors(application.applicationContext)
                        .launchIn(viewModelScope)
                }
            }

            else -> {}
        }


    }

    /**
     * Returned as read-only LiveData, so only this ViewModel can change the state.
     */
    fun getQuizScreenListState(): LiveData<QuizScreenState> {
        return quizScreenState
    }
}
