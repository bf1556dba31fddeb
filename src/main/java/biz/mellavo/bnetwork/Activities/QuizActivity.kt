package biz.mellavo.bnetwork.Activities

import android.os.Bundle
import biz.mellavo.bnetwork.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the quiz: its NavHost (quiz_main_fragment) runs activity_quiz_graph, intro, questions and
 * result. The fragments finish this activity to return to the home screen.
 */
@AndroidEntryPoint
class QuizActivity : Hilt_QuizActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz)
        window.statusBarColor = resources.getColor(R.color.primary_color, theme)
    }
}
