/*
 * Holds one link string; @Parcelize generates the Parcelable code so it can travel in a Bundle or
 * Intent.
 */
package biz.mellavo.bnetwork.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PdfModel(val link: String): Parcelable
