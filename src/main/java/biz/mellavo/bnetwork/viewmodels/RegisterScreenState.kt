/*
 * Models each step of the register, login, PIN and password flows as one sealed state value that a
 * view model can emit and a screen can match on. The base class declares every payload field as
 * nullable and defaults it to null. Each subtype fills only the fields it needs, so every other
 * field stays null. The subtypes come in groups: a RequestSend carries user input, an InProgress
 * singleton carries nothing, a Successful carries the result, and a Failed carries an instruction
 * message.
 */
package biz.mellavo.bnetwork.viewmodels

import biz.mellavo.bnetwork.backend.beans.request.PinCodeRequestObject
import biz.mellavo.bnetwork.models.EmailModel
import biz.mellavo.bnetwork.models.RegisterModel

/**
 * Reading a field that the current subtype does not pass up gives null, not an error. Code should
 * match on the subtype first and only then read the fields that subtype sets.
 */
sealed class RegisterScreenState(
    val username: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val phoneNumber: String? = null,
    val password: String? = null,
    val passwordConfirmation: String? = null,
    val referralCode: String? = null,
    val instruction: String? = null,
    val code: String? = null,
    val registerModel: RegisterModel? = null,
    val token: String? = null,
    val currentPassword: String? = null,
    val type: Int? = null,
    val phone: String? = null,
    val emailRegisterObject: PinCodeRequestObject? = null,
    val phoneRegisterObject: PinCodeRequestObject? = null,
    val resetPwd: EmailModel? = null,
    val phoneVerification: Boolean? = null,
    val country: String? = null,
    val idToken: String? = null,
    val firebaseEmail : String? = null
) {
    /**
     * The constructor parameter userName maps onto the base username property. The password and
     * its confirmation are stored as given, with no check here that they match.
     */
    class RegistrationRequestSend(
        userName: String,
        email: String,
        firstName: String,
        lastName: String,
        phoneNumber: String,
        password: String,
        passwordConfirmation: String,
        referralCode: String,
        country: String
    ) : RegisterScreenState(
        username = userName,
        email = email,
        firstName = firstName,
        lastName = lastName,
        phoneNumber = phoneNumber,
        password = password,
        passwordConfirmation = passwordConfirmation,
        referralCode = referralCode,
        country = country
    )

    /**
     * This has the same three fields as ResetPwdPinVerifyRequestSend. Only the subtype tells a
     * registration PIN check apart from a password-reset PIN check, so a match must test the exact
     * class.
     */
    class PinVerifyRequestSend(
        email: String,
        code: String,
        token: String
    ) : RegisterScreenState(
        email = email,
        code = code,
        token = token
    )

    class ResetPwdPinVerifyRequestSend(
        email: String,
        code: String,
        token: String
    ) : RegisterScreenState(
        email = email,
        code = code,
        token = token
    )

    /**
     * This is the only subtype that sets emailRegisterObject and phoneRegisterObject. It carries
     * both PIN payloads together in one state.
     */
    class AllCodesVerifyRequestSend(
        emailRegisterObject: PinCodeRequestObject,
        phoneRegisterObject: PinCodeRequestObject
    ) : RegisterScreenState(
        emailRegisterObject = emailRegisterObject,
        phoneRegisterObject = phoneRegisterObject
    )

    class ChangePasswordRequestSend(
        email: String,
        code: String,
        password: String,
        passwordConfirmation: String,
        token: String
    ) : RegisterScreenState(
        email = email,
        code = code,
        password = password,
        passwordConfirmation = passwordConfirmation,
        token = token
    )

    /**
     * This is the only subtype that sets currentPassword. Unlike ChangePasswordRequestSend, it has
     * no email, code or token.
     */
    class UpdatePasswordRequestSend(
        currentPassword: String,
        password: String
    ) : RegisterScreenState(
        currentPassword = currentPassword,
        password = password
    )

    class VerifyEmailRequestSend(
        email: String
    ) : RegisterScreenState(email = email)

    class LoginInRequestSend(
        email: String,
        password: String
    ) : RegisterScreenState(
        email = email,
        password = password
    )

    /**
     * The token is nullable here, while the other request subtypes require a non-null token. The
     * type value is passed through unchanged.
     */
    class ResendOtpInRequestSend(
        email: String,
        type: Int,
        token: String?
    ) : RegisterScreenState(
        email = email,
        token = token,
        type = type
    )

    /**
     * This is the only subtype that sets resetPwd.
     */
    class ResetPwdPinVerifySuccessful(
        resetPwdModel: EmailModel
    ) : RegisterScreenState(
        resetPwd = resetPwdModel
    )

    /**
     * States with no payload are singleton objects, so they match by identity. The class subtypes
     * are not data classes, so two instances holding equal values still compare unequal.
     */
    object ResetPwdPinVerifyInProgress : RegisterScreenState()

    class ResetPwdPinVerifyFailed(
        instruction: String
    ) : RegisterScreenState(
        instruction = instruction
    )

    object LoginProgress : RegisterScreenState()

    class RegistrationSuccessful(
        token: String
    ) : RegisterScreenState(
        token = token
    )

    /**
     * This is the only subtype that sets phoneVerification, alongside the token and email.
     */
    class LoginSuccessful(
        token: String,
        email: String,
        phoneVerification: Boolean
    ) : RegisterScreenState(
        email = email,
        token = token,
        phoneVerification = phoneVerification
    )

    object RegistrationInProgress : RegisterScreenState()

    class PinVerifySuccessful(
        registerModel: RegisterModel
    ) : RegisterScreenState(
        registerModel = registerModel
    )

    object PinVerifyInProgress : RegisterScreenState()

    object VerifyEmailInProgress : RegisterScreenState()

    /**
     * The email may be null here, unlike LoginSuccessful, where it is required.
     */
    class VerifyEmailSuccessful(
        token: String,
        email: String?
    ) : RegisterScreenState(
        email = email,
        token = token
    )

    object ChangePasswordInProgress : RegisterScreenState()

    class ChangePasswordSuccessful(
        instruction: String
    ) : RegisterScreenState(
        instruction = instruction
    )

    object UpdatePasswordInProgress : RegisterScreenState()

    class UpdatePasswordSuccessful(
        instruction: String
    ) : RegisterScreenState(
        instruction = instruction
    )

    /**
     * Idle carries no data, so every field reads null.
     */
    object Idle : RegisterScreenState()

    object ResendOtpInProgress : RegisterScreenState()

    class ResendOtpSuccessful(
        token: String,
        instruction: String
    ) : RegisterScreenState(
        instruction = instruction,
        token = token
    )


    /**
     * Each Failed subtype, and the ChangePassword and UpdatePassword success subtypes, fill only
     * instruction.
     */
    class ResendOtpFailed(
        instruction: String
    ) : RegisterScreenState(
        instruction = instruction
    )

    class RegistrationFailed(
        instruction: String
    ) : RegisterScreenState(
        instruction = instruction
    )

    class LoginFailed(
        instruction: String
    ) : RegisterScreenState(
        instruction = instruction
    )

    class PinVerifyFailed(
        instruction: String
    ) : RegisterScreenState(
        instruction = instruction
    )

    class VerifyEmailFailed(
        instruction: String
    ) : RegisterScreenState(
        instruction = instruction
    )

    class ChangePasswordFailed(
        instruction: String
    ) : RegisterScreenState(
        instruction = instruction
    )

    class UpdatePasswordFailed(
        instruction: String
    ) : RegisterScreenState(
        instruction = instruction
    )

    /**
     * This carries a RegisterModel, in the same way as PinVerifySuccessful and
     * LoginTwitterSuccessful.
     */
    class AllCodesVerifySuccessful(
        registerModel: RegisterModel
    ) : RegisterScreenState(
        registerModel = registerModel
    )

    object AllCodesVerifyInProgress : RegisterScreenState()

    class AllCodesVerifyFailed(
        instruction: String
    ) : RegisterScreenState(
        instruction = instruction
    )

    object LoginTwitterProgress : RegisterScreenState()

    class LoginTwitterSuccessful(
        registerModel: RegisterModel
    ) : RegisterScreenState(
        registerModel = registerModel
    )

    class LoginTwitterFailed(
        instruction: String
    ) : RegisterScreenState(
        instruction = instruction
    )

    /**
     * This is the only subtype that sets idToken and firebaseEmail. It passes both to the base
     * constructor in a single call.
     */
    class LoginTwitterInRequestSend(
        idToken: String,
        firebaseEmail: String
    ) : RegisterScreenState(
        idToken = idToken, firebaseEmail = firebaseEmail
    )

}
