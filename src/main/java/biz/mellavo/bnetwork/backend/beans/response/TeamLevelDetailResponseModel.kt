/*
 * Carries one team member's detail record; every field defaults to null, so any value left unset
 * stays null and callers must null-check.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TeamLevelDetailResponseModel(
        val id: String? = null,
        val name: String? = null,
        val referralCode: String? = null,
        val phoneNumber: String? = null,
        val staking: Float? = null,
        val activity: String? = null,
) : Parcelable
