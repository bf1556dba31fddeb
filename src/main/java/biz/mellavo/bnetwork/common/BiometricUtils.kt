package biz.mellavo.bnetwork.common

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

object BiometricUtils {
    /**
     * True from Android P, where BiometricPrompt exists.
     */
    fun isBiometricPromptEnabled(): Boolean {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
    }

    /*
     * Condition I: the Android version supports fingerprint authentication.
     *
     * */
    fun isSdkVersionSupported(): Boolean {
        return true
    }

    /*
     * Condition II: Check if the device has a fingerprint sensor.
     * Note: If you marked android.hardware.fingerprint as something
     * that your app requires (android:required="true"), then you don't need
     * to perform this check.
     *
     * */
    fun isHardwareSupported(context: Context?): Boolean {
        // Throws if context is null.
        return FingerprintManagerCompat.from(context!!).isHardwareDetected
    }

    /*
     * Condition III: Fingerprint authentication can be matched with a finger
     * only if the user has setup at least one fingerprint
     * in the device.
     *
     * */
    fun isFingerprintAvailable(context: Context?): Boolean {
        return FingerprintManagerCompat.from(context!!).hasEnrolledFingerprints()
    }

    /*
     * Condition IV: If your app requires permission for fingerprint
     * authentication, check if you've that permission.
     *
     * */
    fun isPermissionGranted(context: Context?): Boolean {
        // A null context leaves null, which is not PERMISSION_GRANTED, so the result is false.
        return (context?.let {
            ContextCompat.checkSelfPermission(
                it,
                android.Manifest.permission.USE_FINGERPRINT
            )
        }
                == PackageManager.PERMISSION_GRANTED)
    }

}
