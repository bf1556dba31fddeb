package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point to allow field injection into fragment {@link WithdrawDetailFragment}.
 */
@OriginatingElement(
    topLevelClass = WithdrawDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WithdrawDetailFragment_GeneratedInjector {
  /**
   * Hilt calls this to fill the injected fields of a WithdrawDetailFragment; it runs in the
   * fragment component, so fragment-scoped bindings are available.
   */
  void injectWithdrawDetailFragment(WithdrawDetailFragment withdrawDetailFragment);
}
