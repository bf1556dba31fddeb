package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point to allow field injection into fragment {@link VerifyPinCodesFragment}.
 */
@OriginatingElement(
    topLevelClass = VerifyPinCodesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VerifyPinCodesFragment_GeneratedInjector {
  /**
   * Hilt calls this to fill the injected fields of a VerifyPinCodesFragment; it runs in the
   * fragment component, so fragment-scoped bindings are available.
   */
  void injectVerifyPinCodesFragment(VerifyPinCodesFragment verifyPinCodesFragment);
}
