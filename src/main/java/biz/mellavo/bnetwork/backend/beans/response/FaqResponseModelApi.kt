/*
 * Wraps a nullable FAQ list as a Parcelable, defaulting to null.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FaqResponseModelApi (
    val faqs:List<FaqResponseModel>? = null
): Parcelable
