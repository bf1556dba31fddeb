/*
 * Shows the outcome of a finished quiz: when the view is created it asks the fragment's
 * QuizViewModel to submit the answers, with a progress overlay blocking touch. The observer
 * attached in onViewCreated passes each screen state to handleState, which hides the overlay,
 * fills in the title and message, and reveals the finish button once success or failure arrives.
 * Both the finish button and back navigation close the whole activity.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.AppAlertDialog
import biz.mellavo.bnetwork.common.disableScreenTouch
import biz.mellavo.bnetwork.common.enableScreenTouch
import biz.mellavo.bnetwork.common.submitAnsweresRequest
import biz.mellavo.bnetwork.databinding.FragmentQuizFinishedBinding
import biz.mellavo.bnetwork.viewmodels.QuizScreenState
import biz.mellavo.bnetwork.viewmodels.QuizViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class QuizFinishedFragment  : Hilt_QuizFinishedFragment(R.layout.fragment_quiz_finished) {
    private lateinit var binding: FragmentQuizFinishedBinding

    private val viewModel : QuizViewModel by viewModels()

    /**
     * Observing with viewLifecycleOwner stops updates once the view is destroyed, so handleState
     * does not touch a binding from a view that no longer exists.
     */
    private fun attachViewModelObserver() = viewModel.getQuizScreenListState().observe(viewLifecycleOwner) {
        handleState(it)
    }

    private fun handleState(quizScreenState: QuizScreenState) {
        // Idle, in-progress and any other state, such as the request-sent state set in
        // submitQuizAPICall, leave the screen unchanged; only success and failure end the wait.
        when (quizScreenState) {
            is QuizScreenState.Idle, is QuizScreenState.SubmitQuizInProgress -> {}

            is QuizScreenState.SubmitQuizInSuccessful -> {
                hideProgressBar()
                // A null result takes the congratulations branch, because null == 0 is false; only
                // an explicit correct count of 0 shows the consolation title.
                if (quizScreenState.resultQuiz?.correct == 0){
                    binding.lblPlayTitle.text="Better Luck Next Time!"
                }else{
                    binding.lblPlayTitle.text="Congratulations!"
                    binding.fireworksAnimation.visibility=View.VISIBLE
                }
                binding.lblPlay.text= quizScreenState.resultQuiz?.message
                binding.finishBtn.visibility=View.VISIBLE
            }
            is QuizScreenState.SubmitQuizInFailed -> {
                hideProgressBar()
                binding.finishBtn.visibility=View.VISIBLE
                // The finish button is already visible here, so the user can leave after
                // dismissing this error dialog, which shows the state's instruction text.
                AppAlertDialog.displayLoadingWithText(
                    quizScreenState.instruction!!,
                    requireContext(),
                     true,
                    isError = true
                )
            }

            else -> {}
        }
    }

    /**
     * Undoes showProgressBar, re-enabling the touch input that was blocked when the submission
     * started.
     */
    private fun hideProgressBar() {
        binding.circularProgressbar.root.visibility = View.GONE
        enableScreenTouch(requireActivity())
    }

    private fun setOnclickListeners() {
        binding.finishBtn.setOnClickListener {
            requireActivity().finish()
        }
    }

    private fun showProgressBar() {
        binding.circularProgressbar.root.visibility = View.VISIBLE
        disableScreenTouch(requireActivity())
    }

    /**
     * Hands the request to the view model as a request-sent state; the overlay stays up until the
     * observer receives a success or failure state.
     */
    private fun submitQuizAPICall() {
        showProgressBar()
        viewModel.changeScreenState(
            QuizScreenState.SubmitQuizInRequestSend(submitAnsweresRequest!!)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentQuizFinishedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachViewModelObserver()
        // Submits only while the view model has not started a submission yet, so a recreated
        // view keeps the existing request or result. Touch stays disabled until a success or
        // failure state reaches hideProgressBar.
        val currentState = viewModel.getQuizScreenListState().value
        if (currentState == null || currentState is QuizScreenState.Idle) {
            submitQuizAPICall()
        }
        // The callback is tied to viewLifecycleOwner, so it is removed with the view; while
        // active, back closes the activity.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
        setOnclickListeners()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
