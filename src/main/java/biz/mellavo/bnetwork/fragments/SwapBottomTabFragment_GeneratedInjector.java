package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point to allow field injection into fragment {@link SwapBottomTabFragment}.
 */
@OriginatingElement(
    topLevelClass = SwapBottomTabFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SwapBottomTabFragment_GeneratedInjector {
  /**
   * Hilt calls this to fill the injected fields of a SwapBottomTabFragment; it resolves from the
   * fragment component it is installed in.
   */
  void injectSwapBottomTabFragment(SwapBottomTabFragment swapBottomTabFragment);
}
