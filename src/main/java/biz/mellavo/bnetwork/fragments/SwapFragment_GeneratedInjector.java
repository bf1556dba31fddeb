package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point to allow field injection into fragment {@link SwapFragment}.
 */
@OriginatingElement(
    topLevelClass = SwapFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SwapFragment_GeneratedInjector {
  /**
   * Hilt calls this to fill the injected fields of a SwapFragment; it resolves bindings from the
   * fragment component.
   */
  void injectSwapFragment(SwapFragment swapFragment);
}
