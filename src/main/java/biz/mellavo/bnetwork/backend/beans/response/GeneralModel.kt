/*
 * Carries a nullable success flag; unlike GeneralResponseModel, it is not Parcelable.
 */
package biz.mellavo.bnetwork.backend.beans.response

data class GeneralModel (
    val success:Boolean? = null
)
