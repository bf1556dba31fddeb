/*
 * Parcelable counterpart of GeneralModel, holding one nullable success flag.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GeneralResponseModel (
    val success:Boolean? = null
): Parcelable
