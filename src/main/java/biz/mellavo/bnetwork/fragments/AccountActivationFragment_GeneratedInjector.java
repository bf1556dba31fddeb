/*
 * Hilt entry point installed in the fragment component; Hilt calls injectAccountActivationFragment
 * to fill an AccountActivationFragment instance's injected fields.
 */
package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = AccountActivationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountActivationFragment_GeneratedInjector {
  void injectAccountActivationFragment(AccountActivationFragment accountActivationFragment);
}
