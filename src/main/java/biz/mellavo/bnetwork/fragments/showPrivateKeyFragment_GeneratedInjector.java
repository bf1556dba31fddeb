package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point to allow field injection into fragment {@link showPrivateKeyFragment}.
 */
@OriginatingElement(
    topLevelClass = showPrivateKeyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface showPrivateKeyFragment_GeneratedInjector {
  /**
   * The method name keeps the lowercase class name as it is, so it reads
   * injectshowPrivateKeyFragment; renaming the class changes this method name too.
   */
  void injectshowPrivateKeyFragment(showPrivateKeyFragment showPrivateKeyFragment);
}
