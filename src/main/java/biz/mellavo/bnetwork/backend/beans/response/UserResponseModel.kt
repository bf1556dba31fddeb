package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The user returned once the activation fee is paid.
 */
@Parcelize
data class UserResponseModel(
    val user: BeanResponseUser? = null
) : Parcelable
