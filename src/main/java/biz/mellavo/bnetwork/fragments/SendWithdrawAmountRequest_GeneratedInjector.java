/*
 * Hilt entry point installed in the fragment component; Hilt calls injectSendWithdrawAmountRequest
 * to fill a SendWithdrawAmountRequest fragment's injected fields.
 */
package biz.mellavo.bnetwork.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = SendWithdrawAmountRequest.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SendWithdrawAmountRequest_GeneratedInjector {
  void injectSendWithdrawAmountRequest(SendWithdrawAmountRequest sendWithdrawAmountRequest);
}
