/*
 * Represents the drawer's logout flow as states, where failure carries an instruction and success
 * a message through the base class fields.
 */
package biz.mellavo.bnetwork.viewmodels

sealed class DrawerScreenState(
    val message : String?=null, val instruction : String?=null)
{
    object  Idle : DrawerScreenState()
    object LogoutInRequestSend : DrawerScreenState()
    object LogoutInProgress : DrawerScreenState()
    class LogoutInFailed(instruction: String): DrawerScreenState(instruction = instruction)
    class LogoutInSuccessful(message: String): DrawerScreenState(message = message)
}
