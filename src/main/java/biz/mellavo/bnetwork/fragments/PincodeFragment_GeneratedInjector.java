/*
 * Hilt entry point installed in the fragment component; Hilt calls injectPincodeFragment to fill
 * PincodeFragment's injected fields.
 */
package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = PincodeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PincodeFragment_GeneratedInjector {
  void injectPincodeFragment(PincodeFragment pincodeFragment);
}
