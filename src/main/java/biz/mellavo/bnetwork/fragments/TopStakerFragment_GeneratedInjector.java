package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point to allow field injection into fragment {@link TopStakerFragment}.
 */
@OriginatingElement(
    topLevelClass = TopStakerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TopStakerFragment_GeneratedInjector {
  /**
   * Hilt calls this to fill the injected fields of a TopStakerFragment; it resolves from the
   * fragment component it is installed in.
   */
  void injectTopStakerFragment(TopStakerFragment topStakerFragment);
}
