/*
 * Callback for a clicked withdrawal item; unlike the staking callback, the model itself may be
 * null.
 */
package biz.mellavo.bnetwork.interfaces

import android.view.View
import biz.mellavo.bnetwork.models.WithdrawModel

interface IOnWithdrawItemClick {
    fun onWithdrawItemClick(position: Int, withdrawModel: WithdrawModel?, v: View?)
}
