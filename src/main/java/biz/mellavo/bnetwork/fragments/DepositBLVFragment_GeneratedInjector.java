/*
 * Hilt entry point installed in the fragment component; Hilt calls injectDepositBLVFragment to
 * fill DepositBLVFragment's injected fields.
 */
package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = DepositBLVFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DepositBLVFragment_GeneratedInjector {
  void injectDepositBLVFragment(DepositBLVFragment depositBLVFragment);
}
