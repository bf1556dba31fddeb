/*
 * Hilt entry point installed in the fragment component; Hilt calls injectNetworkStatsProFragment
 * to fill NetworkStatsProFragment's injected fields.
 */
package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = NetworkStatsProFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NetworkStatsProFragment_GeneratedInjector {
  void injectNetworkStatsProFragment(NetworkStatsProFragment networkStatsProFragment);
}
