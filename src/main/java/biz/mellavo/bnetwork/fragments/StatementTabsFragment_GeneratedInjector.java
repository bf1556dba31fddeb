package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point to allow field injection into fragment {@link StatementTabsFragment}.
 */
@OriginatingElement(
    topLevelClass = StatementTabsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StatementTabsFragment_GeneratedInjector {
  /**
   * Hilt calls this to fill the injected fields of a StatementTabsFragment; it resolves bindings
   * from the fragment component it is installed in.
   */
  void injectStatementTabsFragment(StatementTabsFragment statementTabsFragment);
}
