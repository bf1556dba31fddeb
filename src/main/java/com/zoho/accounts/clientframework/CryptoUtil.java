/*
 * Encrypts a string with AES in CBC mode with PKCS5 padding and returns it as URL-safe Base64
 * without line breaks. The key comes from the native getkey method and the IV from the SDK's
 * client id.
 */
package com.zoho.accounts.clientframework;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class CryptoUtil {

    static {
        // The native library must load before getkey can run, and a load failure surfaces when the
        // class is first initialized.
        System.loadLibrary("native-clientportalframework-lib");
    }

    private static final String AES_MODE = "AES/CBC/PKCS5Padding";

    private native static String getkey();

    private static String cipherKey;

    public CryptoUtil() {
    }

    public static String encryptWithAES(String value, Context context) {
        try {
            SecretKeySpec key = new SecretKeySpec(getkey().getBytes(), "AES");
            // The IV is taken from the first 16 characters of the client id
            IvParameterSpec iv = new IvParameterSpec(IAMClientSDK.getInstance(context).getClientID().substring(0, 16).getBytes());
            final Cipher cipher = Cipher.getInstance(AES_MODE);
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, such as a client id shorter than 16 characters or a key of invalid
            // length, returns null instead of throwing, so callers must check for null.
            return null;
        }
    }


}
