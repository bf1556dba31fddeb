/*
 * Hilt entry point installed in the fragment component; Hilt calls injectQuizIntroFragment to fill
 * QuizIntroFragment's injected fields.
 */
package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = QuizIntroFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface QuizIntroFragment_GeneratedInjector {
  void injectQuizIntroFragment(QuizIntroFragment quizIntroFragment);
}
