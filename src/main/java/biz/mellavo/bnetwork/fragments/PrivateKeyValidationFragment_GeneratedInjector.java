/*
 * Hilt entry point installed in the fragment component; Hilt calls
 * injectPrivateKeyValidationFragment to fill a PrivateKeyValidationFragment instance's injected
 * fields.
 */
package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = PrivateKeyValidationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PrivateKeyValidationFragment_GeneratedInjector {
  void injectPrivateKeyValidationFragment(
      PrivateKeyValidationFragment privateKeyValidationFragment);
}
