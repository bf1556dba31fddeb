package biz.mellavo.bnetwork.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.adapters.OptionListItemAdapter
import biz.mellavo.bnetwork.backend.beans.response.QuestionsResponseModel
import biz.mellavo.bnetwork.backend.beans.response.QuizResponseModel
import biz.mellavo.bnetwork.common.disableButton
import biz.mellavo.bnetwork.common.enableButton
import biz.mellavo.bnetwork.common.quizData
import biz.mellavo.bnetwork.common.submitAnsweresRequest
import biz.mellavo.bnetwork.databinding.FragmentQuizQuestionBinding
import biz.mellavo.bnetwork.models.AnsweredQuestion
import biz.mellavo.bnetwork.models.SubmitQuizModel
import com.view.circulartimerview.CircularTimerListener
import com.view.circulartimerview.TimeFormatEnum
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class QuizQuestionFragment : Hilt_QuizQuestionFragment(R.layout.fragment_quiz_question) {

    private lateinit var navController: NavController
    lateinit var answeredQuestionsList: ArrayList<AnsweredQuestion>
    lateinit var optionsListAdapter: OptionListItemAdapter
    private var skipQuestionId: Int = 0
    private var optionSelectedId: Int = 0
    private var questionSelectedId: Int = 0
    private lateinit var binding: FragmentQuizQuestionBinding
    private lateinit var questions: QuizResponseModel
    var questNumber = 0
    var totalQuestionCount = 0


    private fun addAnsweredQuestion(answer_id: Int, question_id: Int) {
        answeredQuestionsList.add(
            AnsweredQuestion(answer_id, question_id)
        )
    }

    private fun getNextQuestion(): QuestionsResponseModel? {

        var removeAlreadyAnsweredQuestions = ArrayList<QuestionsResponseModel>()
        var ques = questions.questions as ArrayList<QuestionsResponseModel>
        // With no answers yet, the first question is served directly, which gives the same result
        // as the filtering branch.
        if (answeredQuestionsList.isNotEmpty()) {
            for (answeredQues in answeredQuestionsList)
                for (ans in questions.questions!!) {
                    if (answeredQues.question_id == ans.id) {
                        removeAlreadyAnsweredQuestions.add(ans)
                    }

                }

            // The cast above does not copy, so this removeAll also removes the answered entries
            // from questions.questions. Each call therefore shrinks the quiz list, and index 0 is
            // always the first question not yet answered or skipped.
            ques.removeAll(removeAlreadyAnsweredQuestions)
            // The id is remembered so that a timeout can record this question as skipped. This
            // throws if every question is already answered, so callers must stop at
            // totalQuestionCount.
            skipQuestionId = ques.toList()[0].id!!
            return ques.toList()[0]

        } else {
            skipQuestionId = questions.questions?.get(0)?.id!!
            return questions.questions?.get(0)
        }
    }


    private fun nextButtonCLick() {
        // questNumber was already raised when the current question was shown, so equality means
        // the question on screen is the last one.
        if (questNumber == totalQuestionCount) {
            addAnsweredQuestion(optionSelectedId, questionSelectedId)
            openFinishedScreen()

        } else {
            addAnsweredQuestion(optionSelectedId, questionSelectedId)
            setUIViews()
        }


    }


    private fun openFinishedScreen() {
        val quizId = questions.id.toString()
        submitAnsweresRequest = SubmitQuizModel(quizId, answeredQuestionsList)

        // This guard stops a second navigate call from a timer or click that fires after the
        // screen has already left, which would throw.
        if (navController.currentDestination?.id == R.id.quizQuestionFragment)
            navController.navigate(R.id.action_quizQuestionFragment_to_quizFinishedFragment)
    }

    private fun setOnclicklisteners() {
        binding.nextBtn.setOnClickListener {
            binding.heartblowAnimation.visibility = View.VISIBLE
            binding.heartblowAnimation.playAnimation()
            nextButtonCLick()
        }
    }


    private fun setOptionAdapter(quest: QuestionsResponseModel) {
        binding.rvOptions.setHasFixedSize(false)

        optionsListAdapter =
            OptionListItemAdapter(quest.choices,
                requireContext()) { isCheckedDecline ->
                optionSelectedId = isCheckedDecline.answer_id!!
                questionSelectedId = isCheckedDecline.question_id!!
                binding.nextBtn.enableButton()
            }
        binding.rvOptions.layoutManager = LinearLayoutManager(activity)
        binding.rvOptions.adapter = optionsListAdapter
        optionsListAdapter.notifyDataSetChanged()
    }


    @SuppressLint("SetTextI18n")
    private fun setUIViews() {

        val nextQuestionToBePlayed = getNextQuestion()
        // This is incremented after getNextQuestion, so the first screen shows "1 / n".
        questNumber++
        binding.questionLeft.text = "$questNumber / $totalQuestionCount"
        binding.tvQuestion.text = nextQuestionToBePlayed?.description

        setOptionAdapter(nextQuestionToBePlayed!!)

        startTimer()

        // Next stays off until an option is picked, so a 0 or stale option id is never submitted
        // by the button.
        binding.nextBtn.disableButton()

    }

    private fun skipQuestion() {
        // A skipped question is stored with answer id 0, which keeps the submitted list at one
        // entry per question.
        addAnsweredQuestion(0, skipQuestionId)
        if (questNumber == totalQuestionCount) {
            openFinishedScreen()
        } else {
            setUIViews()
        }
    }

    private fun startTimer() {
        binding.timerCircular.setCircularTimerListener(object : CircularTimerListener {

            override fun updateDataOnTick(remainingTimeInMs: Long): String? {
                // The remaining time is rounded up to whole seconds, so the display shows 1 until
                // the timer ends, e.g. 1200 ms shows "2" and 200 ms shows "1".
                return Math.ceil((remainingTimeInMs / 1000.toFloat()).toDouble()).toInt().toString()
            }

            override fun onTimerFinished() {
                binding.timerCircular.setPrefix("")
                binding.timerCircular.setSuffix("")
                binding.timerCircular.setText("00")
                // A timeout records a skip and moves on in the same way as the next button, so the
                // quiz ends after totalQuestionCount entries.
                skipQuestion()
            }
        },
            questions.question_time!!.toLong(), TimeFormatEnum.SECONDS, 10
        )
        binding.timerCircular.startTimer()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Binding.
        binding = FragmentQuizQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Get Navigation Controller.
        navController = requireView().findNavController()

        questions = quizData!!
        answeredQuestionsList = ArrayList<AnsweredQuestion>()
        questNumber=0

        // The total is read before any question is removed from the shared list, so it stays the
        // full count.
        totalQuestionCount = questions.questions!!.size


        //Intercepting back press - finishing the activity
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back closes the whole activity rather than returning to a question or an
                    // earlier screen.
                    requireActivity().finish()
                }
            })
        setUIViews()
        setOnclicklisteners()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
