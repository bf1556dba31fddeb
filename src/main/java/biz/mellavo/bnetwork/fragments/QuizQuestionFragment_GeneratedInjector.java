/*
 * Hilt entry point installed in the fragment component; Hilt calls injectQuizQuestionFragment to
 * fill QuizQuestionFragment's injected fields.
 */
package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = QuizQuestionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface QuizQuestionFragment_GeneratedInjector {
  void injectQuizQuestionFragment(QuizQuestionFragment quizQuestionFragment);
}
