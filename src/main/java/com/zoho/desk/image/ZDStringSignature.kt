/*
 * Glide cache signature built from one string.
 */
package com.zoho.desk.image

import com.bumptech.glide.load.Key
import java.security.MessageDigest

/** A Glide cache key made of a plain string, so a new signature string loads the image afresh. */
internal class ZDStringSignature(private val signature: String) : Key {

    /**
     * Feeds the string's bytes in Key.CHARSET into the disk cache digest, so a different string
     * yields a different disk key.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(signature.toByteArray(Key.CHARSET))
    }

    /**
     * Equal strings make equal keys so Glide's memory cache can match them; hashCode follows the
     * same string.
     */
    override fun equals(other: Any?): Boolean = other is ZDStringSignature && other.signature == signature

    override fun hashCode(): Int = signature.hashCode()
}
