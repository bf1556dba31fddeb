/*
 * Registers a user through an extension on RepositoryUser that returns a cold Flow of Loading,
 * then Success or Error. The form fields and a device description go into a request bean, whose
 * text form is encrypted and wrapped in a second bean before the register endpoint is called.
 */
package biz.mellavo.bnetwork.backend.repositry

import android.os.Build
import biz.mellavo.bnetwork.backend.beans.request.BeanRequestRegister
import biz.mellavo.bnetwork.backend.beans.request.BeanRequestRegisterDataEncrypt
import biz.mellavo.bnetwork.backend.beans.response.BeanResponseRegisterEmailToken
import biz.mellavo.bnetwork.backend.beans.response.toRegisterEmailTokenModel
import biz.mellavo.bnetwork.backend.constants.DataState
import biz.mellavo.bnetwork.models.RegisterModelEmailToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun RepositoryUser.registerFlow(
    firstName: String,
    lastName: String,
    email: String,
    phone: String,
    password: String,
    country: String,
    city: String,
    address: String,
    referralCode: String
): Flow<DataState<RegisterModelEmailToken>> =
    flow {
        emit(DataState.Loading())

        try {
            // For example, manufacturer "X", model "Y" and SDK level 33 give "X - Y | 33".
            val deviceInfo = Build.MANUFACTURER + " - " + Build.MODEL + " | " + Build.VERSION.SDK_INT

            // The encryption step takes this bean's toString() output, with the key read from the
            // bnetwork.encryption.key system property or a default when unset.
            val beanRequestRegister = BeanRequestRegister(firstName, lastName, email, phone, password, country, city, address, referralCode, deviceInfo)


            //Data Encrypt
            val beanRequestRegisterDataEncrypt = BeanRequestRegisterDataEncrypt(
                encrypt(beanRequestRegister.toString(), System.getProperty("bnetwork.encryption.key", "ENCRYPTION_KEY_PLACEHOLDER"))
            )

            val result = authenticationEndPoints.register(beanRequestRegisterDataEncrypt)
            if (result.status){
                // The non-null cast throws if data is missing or of another type, and the catch
                // below reports it as a registration error.
                emit(DataState.Success((result.data as BeanResponseRegisterEmailToken).toRegisterEmailTokenModel()))
            }else{
                emit( DataState.Error(result.message ?: "Unknown Error"))
            }
        } catch (e: Exception) {
            // Failures from encryption, the network or that cast all emit the same message.
            emit(
                DataState.Error(
                    "Unable to register please verify credentials"
                )
            )
            e.printStackTrace()
        }


    }
