/*
 * Describes one withdrawal record: amount, transferredAmount and charges are nullable Floats, and
 * every other field is a nullable String that defaults to null.
 */
package biz.mellavo.bnetwork.models

data class WithdrawModel(
    val id: String?=null,
    val amount: Float?=null,
    val transferredAmount: Float?=null,
    val charges: Float?=null,
    val fromAddress: String?=null,
    val toAddress: String?=null,
    val transactionHash: String?=null,
    val type: String?=null,
    val status: String?=null,
    val createdAt: String?=null)
