/*
 * Holds a mutable title and descriptiom pair, both nullable, null by default.
 */
package biz.mellavo.bnetwork.models

data class StakerModel (
    var title: String? = null,
    var descriptiom: String? = null
)
