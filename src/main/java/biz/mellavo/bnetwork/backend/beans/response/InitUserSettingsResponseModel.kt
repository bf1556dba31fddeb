/*
 * Groups the user, login state, settings and wallet balance into one parcelable value, and any of
 * these parts may be null.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InitUserSettingsResponseModel(
    val user : BeanResponseUser? = null,
    val isLoggedIn: Boolean? = null,
    val settings: SettingResponseModel? = null,
    val wallet: GetBalanceModel? = null
): Parcelable
