/*
 * Hilt entry point installed in the fragment component; Hilt calls injectQuizFinishedFragment to
 * fill QuizFinishedFragment's injected fields.
 */
package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = QuizFinishedFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface QuizFinishedFragment_GeneratedInjector {
  void injectQuizFinishedFragment(QuizFinishedFragment quizFinishedFragment);
}
