/*
 * Predicate that keeps promotions whose type contains "image"; a null type throws
 * NullPointerException.
 */
package biz.mellavo.bnetwork.fragments

import biz.mellavo.bnetwork.backend.beans.response.PromotionResponseModel

object ImagePromotionFilter : (PromotionResponseModel) -> Boolean {
        override fun invoke(x: PromotionResponseModel): Boolean {
            return x.type!!.contains("image")
        }
}
