/*
 * Makes Hilt's fragment component able to inject VerifyAccountByEmailFragment, because @InstallIn
 * merges this interface into that component.
 */
package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point to allow field injection into fragment {@link VerifyAccountByEmailFragment}.
 */
@OriginatingElement(
    topLevelClass = VerifyAccountByEmailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VerifyAccountByEmailFragment_GeneratedInjector {
  /**
   * The component implements this method, and passing a fragment instance fills every field it
   * marks for injection.
   */
  void injectVerifyAccountByEmailFragment(
      VerifyAccountByEmailFragment verifyAccountByEmailFragment);
}
