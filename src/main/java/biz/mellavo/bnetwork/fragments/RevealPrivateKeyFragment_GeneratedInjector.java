/*
 * Hilt entry point installed in the fragment component; Hilt calls injectRevealPrivateKeyFragment
 * to fill a RevealPrivateKeyFragment instance's injected fields.
 */
package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = RevealPrivateKeyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RevealPrivateKeyFragment_GeneratedInjector {
  void injectRevealPrivateKeyFragment(RevealPrivateKeyFragment revealPrivateKeyFragment);
}
