/*
 * Callback that returns a sort value plus a start date and an end date, all as plain strings.
 */
package biz.mellavo.bnetwork.interfaces

interface IStakingDialogueCallback {
    fun callbackMethod(sortValue : String , startDate:String , endDate:String)
}
