/*
 * Creates or restores a secp256k1 wallet through web3j: a fresh random key pair, credentials
 * rebuilt from a hex private key, and the key written back as fixed-width hex.
 */
package biz.mellavo.bnetwork.wallet

import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric

/**
 * A wallet made on the device: its key pair (as web3j credentials) and the address it gives.
 */
class MyWallet(val credentials: Credentials) {
    val address: String
        get() = credentials.address
}

/**
 * Makes a new wallet from a fresh random secp256k1 key pair.
 */
fun createWallet(): MyWallet = MyWallet(Credentials.create(Keys.createEcKeyPair()))

/**
 * The credentials of a hex private key (with or without 0x), or null when the text is not a
 * secp256k1 private key.
 */
@JvmName("getMyWalletCredentialsOf")
fun String.getMyWalletCredentials(): Credentials? = try {
    val key = Numeric.toBigInt(trim())
    // Valid keys lie in 1..n-1 of the curve order: "0x0" gives signum 0 and so null, as does any
    // value at or above n.
    if (key.signum() > 0 && key < Sign.CURVE_PARAMS.n) Credentials.create(key.toString(16)) else null
} catch (e: Exception) {
    null
}

/**
 * This is the plain-function form for Java; the JvmName on the extension keeps the two from
 * compiling to the same static signature.
 */
fun getMyWalletCredentials(privateKey: String): Credentials? = privateKey.getMyWalletCredentials()

/**
 * The private key as 64 hex digits, zero padded, without 0x.
 */
@JvmName("getMyPrivateKeyFixedSizeOf")
fun Credentials.getMyPrivateKeyFixedSize(): String =
    Numeric.toHexStringNoPrefixZeroPadded(ecKeyPair.privateKey, Keys.PRIVATE_KEY_LENGTH_IN_HEX)

fun getMyPrivateKeyFixedSize(credentials: Credentials): String = credentials.getMyPrivateKeyFixedSize()
