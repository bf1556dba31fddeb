package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point to allow field injection into fragment {@link StatementDetails}.
 */
@OriginatingElement(
    topLevelClass = StatementDetails.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StatementDetails_GeneratedInjector {
  /**
   * Hilt fills the injected fields of StatementDetails through this method; the fragment component
   * has to be built first.
   */
  void injectStatementDetails(StatementDetails statementDetails);
}
