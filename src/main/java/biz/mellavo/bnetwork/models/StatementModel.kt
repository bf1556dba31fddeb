/*
 * Holds a mutable title and descriptiom pair, both optional and writable.
 */
package biz.mellavo.bnetwork.models

data class StatementModel (
    var title: String? = null,
    var descriptiom: String? = null
)
