/*
 * Hilt entry point installed in the fragment component; Hilt calls injectLevelsFragment to fill
 * LevelsFragment's injected fields.
 */
package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = LevelsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LevelsFragment_GeneratedInjector {
  void injectLevelsFragment(LevelsFragment levelsFragment);
}
