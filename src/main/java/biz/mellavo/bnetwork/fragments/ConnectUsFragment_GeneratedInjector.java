/*
 * Hilt entry point installed in the fragment component; Hilt calls injectConnectUsFragment to fill
 * ConnectUsFragment's injected fields.
 */
package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ConnectUsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConnectUsFragment_GeneratedInjector {
  void injectConnectUsFragment(ConnectUsFragment connectUsFragment);
}
