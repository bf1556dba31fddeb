/*
 * Pairs an optional question with an optional answer; both default to null.
 */
package biz.mellavo.bnetwork.models

data class FaqModel(val question : String? = null, val answer : String? = null)
