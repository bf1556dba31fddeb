/*
 * Hilt entry point installed in the fragment component; Hilt calls injectAboutFragment to fill
 * AboutFragment's injected fields.
 */
package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = AboutFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
