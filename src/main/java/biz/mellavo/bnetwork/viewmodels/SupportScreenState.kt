/*
 * Holds the support form's flow as sealed states. A request variant carries subject and
 * description, and an in-progress object carries nothing. The failed and successful variants both
 * carry only an instruction string, so callers must tell them apart by subtype.
 */
package biz.mellavo.bnetwork.viewmodels

sealed class SupportScreenState(
    val subject: String? = null,
    val description: String? = null,
    val instruction: String? = null

) {

    object Idle : SupportScreenState()


    class SendSupportInRequestSend(
        subject: String,
        description: String
    ) : SupportScreenState(
        subject = subject,
        description = description
    )

    object SendSupportInProgress : SupportScreenState()

    class SendSupportInFailed(
        instruction: String
    ) : SupportScreenState(
        instruction = instruction


    )

    class SendSupportInSuccessful(
        instruction: String
    ) : SupportScreenState(
        instruction = instruction
    )
}
