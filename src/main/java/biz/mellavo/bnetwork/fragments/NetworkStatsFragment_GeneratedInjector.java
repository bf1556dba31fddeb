/*
 * Hilt entry point installed in the fragment component; Hilt calls injectNetworkStatsFragment to
 * fill NetworkStatsFragment's injected fields.
 */
package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = NetworkStatsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NetworkStatsFragment_GeneratedInjector {
  void injectNetworkStatsFragment(NetworkStatsFragment networkStatsFragment);
}
