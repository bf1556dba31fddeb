package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point to allow field injection into fragment {@link SuggestionFragment}.
 */
@OriginatingElement(
    topLevelClass = SuggestionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SuggestionFragment_GeneratedInjector {
  /**
   * Hilt calls this to fill the fields of a SuggestionFragment; the work is handed to
   * SuggestionFragment_MembersInjector, which sets repositoryUser.
   */
  void injectSuggestionFragment(SuggestionFragment suggestionFragment);
}
