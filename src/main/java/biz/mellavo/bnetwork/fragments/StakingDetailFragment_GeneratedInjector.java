package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point to allow field injection into fragment {@link StakingDetailFragment}.
 */
@OriginatingElement(
    topLevelClass = StakingDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StakingDetailFragment_GeneratedInjector {
  /**
   * Hilt calls this once per StakingDetailFragment instance to fill its injected fields; the
   * fragment component must exist before the call.
   */
  void injectStakingDetailFragment(StakingDetailFragment stakingDetailFragment);
}
