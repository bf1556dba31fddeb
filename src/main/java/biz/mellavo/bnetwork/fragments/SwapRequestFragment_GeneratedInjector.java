package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point to allow field injection into fragment {@link SwapRequestFragment}.
 */
@OriginatingElement(
    topLevelClass = SwapRequestFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SwapRequestFragment_GeneratedInjector {
  /**
   * Hilt calls this to fill the injected fields of a SwapRequestFragment; it is installed in the
   * fragment component, which must be built first.
   */
  void injectSwapRequestFragment(SwapRequestFragment swapRequestFragment);
}
