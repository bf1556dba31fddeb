/*
 * Shows the current quiz's name and title and offers two paths: play or skip. Play navigates to
 * the question screen. Skip shows a progress overlay that blocks touch and sets the view model
 * state to SkipQuizInRequestSend. The fragment then waits for the observed state to become
 * SkipQuizInSuccessful or SkipQuizInFailed, removes the overlay and finishes the host activity.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.disableScreenTouch
import biz.mellavo.bnetwork.common.enableScreenTouch
import biz.mellavo.bnetwork.common.quizData
import biz.mellavo.bnetwork.databinding.FragmentQuizIntroBinding
import biz.mellavo.bnetwork.viewmodels.QuizScreenState
import biz.mellavo.bnetwork.viewmodels.QuizViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
@AndroidEntryPoint
class QuizIntroFragment : Hilt_QuizIntroFragment(R.layout.fragment_quiz_intro) {
    private lateinit var binding: FragmentQuizIntroBinding
    private lateinit var navController: NavController
    /**
     * viewModels() scopes the view model to this fragment rather than to the activity.
     */
    private val viewModel: QuizViewModel by viewModels()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQuizIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = requireView().findNavController()
        binding.lblPlayTitle.text = quizData?.name
        binding.lblPlay.text =quizData?.title
        attachViewModelObserver()
        setOnclickListeners()
    }

    private fun attachViewModelObserver() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // handleState never touches a binding from a destroyed view.
        viewModel.getQuizScreenListState().observe(viewLifecycleOwner) {
            handleState(it)
        }
    }

    private fun handleState(screenState: QuizScreenState) {
        // Only success and failure act. Idle, SkipQuizInProgress and every other state, including
        // the SkipQuizInRequestSend set here, are ignored.
        when (screenState) {
            QuizScreenState.Idle -> {}
            QuizScreenState.SkipQuizInProgress -> {}
            is QuizScreenState.SkipQuizInSuccessful -> {
                hideProgressBar()
                skipQuiz()
            }
            is QuizScreenState.SkipQuizInFailed -> {
                // Failure also finishes the activity, so a skip leaves the quiz whatever its
                // result.
                hideProgressBar()
                skipQuiz()
            }
            else -> {}
        }
    }

    private fun setOnclickListeners() {
        binding.skip.setOnClickListener {
            skipQuizAPICall()
        }
        binding.playBtn.setOnClickListener {
            playQuizScreen()
        }

    }

    private fun



            showProgressBar() {
        binding.circularProgressbar.root.visibility = View.VISIBLE
        // Blocking touch on the whole activity stops a second skip or play tap while waiting;
        // hideProgressBar must run to restore touch.
        disableScreenTouch(requireActivity())
    }
    private fun hideProgressBar() {
        binding.circularProgressbar.root.visibility = View.GONE
        enableScreenTouch(requireActivity())
    }

    private fun skipQuizAPICall() {
        showProgressBar()
        viewModel.changeScreenState(QuizScreenState.SkipQuizInRequestSend)

    }

    private fun playQuizScreen() {
        navController.apply {
            // A double tap could fire this twice; without the destination check, the second
            // navigate would throw because the action is not defined from the question screen.
            if(currentDestination?.id == R.id.quizIntroFragment)
                navigate(
                    R.id.action_quizIntroFragment_to_quizQuestionFragment
                )
        }
    }

    private fun skipQuiz() {
        // If the fragment is detached, activity is null and nothing happens.
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
