// Stand-in for the BIP39 library's SeedCalculator (NovaCrypto BIP39 under a renamed package),
// which no registry serves under this name: the BIP39 seed, PBKDF2-HMAC-SHA512 over the mnemonic
// with salt "mnemonic" + passphrase, 2048 rounds, 64 bytes.
package io.github.telvimex.bip39;

import java.security.GeneralSecurityException;
import java.text.Normalizer;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import java.nio.charset.StandardCharsets;

public final class SeedCalculator {

    /** The seed of the (normalized, space separated) mnemonic and the passphrase. */
    public byte[] a(char[] mnemonic, String passphrase) {
        String salt = "mnemonic" + Normalizer.normalize(passphrase == null ? "" : passphrase, Normalizer.Form.NFKD);
        PBEKeySpec spec = new PBEKeySpec(mnemonic, salt.getBytes(StandardCharsets.UTF_8), 2048, 512);
        try {
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512").generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        } finally {
            spec.clearPassword();
        }
    }
}
