/*
 * Hilt entry point installed in the fragment component; Hilt calls injectPhonePinFragment to fill
 * PhonePinFragment's injected fields.
 */
package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = PhonePinFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PhonePinFragment_GeneratedInjector {
  void injectPhonePinFragment(PhonePinFragment phonePinFragment);
}
