/*
 * Hilt entry point installed in the fragment component; Hilt calls injectDepositBFICFragment to
 * fill DepositBFICFragment's injected fields.
 */
package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = DepositBFICFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DepositBFICFragment_GeneratedInjector {
  void injectDepositBFICFragment(DepositBFICFragment depositBFICFragment);
}
