/*
 * Lets Hilt's fragment component inject StatementDepositFragment, because @InstallIn adds this
 * interface to that component.
 */
package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point to allow field injection into fragment {@link StatementDepositFragment}.
 */
@OriginatingElement(
    topLevelClass = StatementDepositFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StatementDepositFragment_GeneratedInjector {
  /**
   * The component implements this method, and calling it fills the fragment's injected fields from
   * bindings visible at fragment scope.
   */
  void injectStatementDepositFragment(StatementDepositFragment statementDepositFragment);
}
