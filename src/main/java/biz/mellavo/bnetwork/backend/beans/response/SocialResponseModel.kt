package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * The settings' social network links (read by toSocialResponseModel); each may be absent.
 */
@Parcelize
data class SocialResponseModel(
    val facebook: String? = null,
    val twitter: String? = null,
    val telegram: String? = null,
    val instagram: String? = null,
    val youtube: String? = null
) : Parcelable
