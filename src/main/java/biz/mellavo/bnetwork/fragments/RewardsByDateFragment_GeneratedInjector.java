/*
 * Hilt entry point installed in the fragment component; Hilt calls injectRewardsByDateFragment to
 * fill RewardsByDateFragment's injected fields.
 */
package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = RewardsByDateFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RewardsByDateFragment_GeneratedInjector {
  void injectRewardsByDateFragment(RewardsByDateFragment rewardsByDateFragment);
}
