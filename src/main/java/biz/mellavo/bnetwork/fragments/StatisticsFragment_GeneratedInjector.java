package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point to allow field injection into fragment {@link StatisticsFragment}.
 */
@OriginatingElement(
    topLevelClass = StatisticsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StatisticsFragment_GeneratedInjector {
  /**
   * Hilt calls this to fill the injected fields of a StatisticsFragment; it is installed in the
   * fragment component, so that component must exist first.
   */
  void injectStatisticsFragment(StatisticsFragment statisticsFragment);
}
