package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point to allow field injection into fragment {@link SwapDepositFragment}.
 */
@OriginatingElement(
    topLevelClass = SwapDepositFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SwapDepositFragment_GeneratedInjector {
  /**
   * Hilt calls this to fill the injected fields of a SwapDepositFragment; it is installed in the
   * fragment component, which must exist first.
   */
  void injectSwapDepositFragment(SwapDepositFragment swapDepositFragment);
}
