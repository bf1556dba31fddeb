/*
 * Hilt entry point installed in the fragment component; Hilt calls injectSigninFragment to fill
 * SigninFragment's injected fields.
 */
package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = SigninFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SigninFragment_GeneratedInjector {
  void injectSigninFragment(SigninFragment signinFragment);
}
