package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point to allow field injection into fragment {@link WithdrawCryptoFragment}.
 */
@OriginatingElement(
    topLevelClass = WithdrawCryptoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WithdrawCryptoFragment_GeneratedInjector {
  /**
   * Hilt calls this to fill the injected fields of a WithdrawCryptoFragment; it is installed in
   * the fragment component, which must be built first.
   */
  void injectWithdrawCryptoFragment(WithdrawCryptoFragment withdrawCryptoFragment);
}
