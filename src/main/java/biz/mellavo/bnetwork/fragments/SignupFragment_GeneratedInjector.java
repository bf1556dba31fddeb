/*
 * Hilt entry point installed in the fragment component; Hilt calls injectSignupFragment to fill
 * SignupFragment's injected fields.
 */
package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = SignupFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SignupFragment_GeneratedInjector {
  void injectSignupFragment(SignupFragment signupFragment);
}
