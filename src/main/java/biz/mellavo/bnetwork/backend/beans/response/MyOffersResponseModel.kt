/*
 * Holds one swap offer as a Parcelable value, pairing each side's token with its address, chain,
 * image and amounts; every field is nullable and defaults to null.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MyOffersResponseModel(
    val id:Int? = null,
    val address:String? = null,
    val swap_id:String? = null,
    val token_give:String? = null,
    val token_give_address:String? = null,
    val token_take:String? = null,
    val token_take_address:String? = null,
    val give_chain:String? = null,
    val take_chain:String? = null,
    val status:String? = null,
    val created_at:String? = null,
    val updated_at:String? = null,
    val lock_period:String? = null,
    val completed_at:String? = null,
    val take_amount:Float? = null,
    val give_amount:Float? = null,
   val token_give_image: String? = null,
   val token_take_image: String? = null,
    val take_amount_total: String? = null,
    val give_amount_total: String? = null,
): Parcelable
