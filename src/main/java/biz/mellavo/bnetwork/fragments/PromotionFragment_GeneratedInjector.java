/*
 * Hilt entry point installed in the fragment component; Hilt calls injectPromotionFragment to fill
 * PromotionFragment's injected fields.
 */
package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = PromotionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PromotionFragment_GeneratedInjector {
  void injectPromotionFragment(PromotionFragment promotionFragment);
}
