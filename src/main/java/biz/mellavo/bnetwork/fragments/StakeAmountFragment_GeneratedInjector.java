/*
 * Hilt entry point installed in the fragment component; Hilt calls injectStakeAmountFragment to
 * fill StakeAmountFragment's injected fields.
 */
package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = StakeAmountFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StakeAmountFragment_GeneratedInjector {
  void injectStakeAmountFragment(StakeAmountFragment stakeAmountFragment);
}
