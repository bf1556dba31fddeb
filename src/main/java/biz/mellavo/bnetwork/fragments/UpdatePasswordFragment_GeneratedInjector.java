package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point to allow field injection into fragment {@link UpdatePasswordFragment}.
 */
@OriginatingElement(
    topLevelClass = UpdatePasswordFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UpdatePasswordFragment_GeneratedInjector {
  /**
   * Hilt calls this to fill the injected fields of an UpdatePasswordFragment; it runs in the
   * fragment component, so fragment-scoped bindings are available.
   */
  void injectUpdatePasswordFragment(UpdatePasswordFragment updatePasswordFragment);
}
