/*
 * Callback for a clicked staking item, passing its position, its StakeModel and an optional View.
 */
package biz.mellavo.bnetwork.interfaces

import android.view.View
import biz.mellavo.bnetwork.models.StakeModel

interface IOnStakingItemClick {
    fun onStakingItemClick(position: Int, stakingModel: StakeModel, v: View?)
}
