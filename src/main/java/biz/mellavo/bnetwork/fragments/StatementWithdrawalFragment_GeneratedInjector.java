/*
 * Adds an injection method for StatementWithdrawalFragment to Hilt's fragment component through
 * @InstallIn, so each fragment instance can have its fields filled.
 */
package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point to allow field injection into fragment {@link StatementWithdrawalFragment}.
 */
@OriginatingElement(
    topLevelClass = StatementWithdrawalFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StatementWithdrawalFragment_GeneratedInjector {
  /**
   * Implemented by the component and called with a fragment instance, so its injected fields are
   * set before the fragment uses them.
   */
  void injectStatementWithdrawalFragment(StatementWithdrawalFragment statementWithdrawalFragment);
}
