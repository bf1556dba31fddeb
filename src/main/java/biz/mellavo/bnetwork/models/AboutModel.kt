/*
 * @Parcelize generates the Parcelable code for this holder of a single about text.
 */
package biz.mellavo.bnetwork.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AboutModel(val about: String) :
    Parcelable
