package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point to allow field injection into fragment {@link YourStatsFragment}.
 */
@OriginatingElement(
    topLevelClass = YourStatsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YourStatsFragment_GeneratedInjector {
  /**
   * Hilt calls this to fill the injected fields of a YourStatsFragment; it resolves bindings from
   * the fragment component it is installed in.
   */
  void injectYourStatsFragment(YourStatsFragment yourStatsFragment);
}
