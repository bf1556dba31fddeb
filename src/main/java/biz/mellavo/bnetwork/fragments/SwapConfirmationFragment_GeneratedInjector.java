/*
 * Puts an injection method for SwapConfirmationFragment on Hilt's fragment component, since
 * @InstallIn makes that component extend this interface.
 */
package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point to allow field injection into fragment {@link SwapConfirmationFragment}.
 */
@OriginatingElement(
    topLevelClass = SwapConfirmationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SwapConfirmationFragment_GeneratedInjector {
  /**
   * The component supplies the body, and calling it assigns the fragment's injected fields from
   * the fragment component's bindings.
   */
  void injectSwapConfirmationFragment(SwapConfirmationFragment swapConfirmationFragment);
}
