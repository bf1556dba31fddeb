/*
 * Applies Unicode NFKD normalization. a runs one char through b and keeps only the first char of
 * the result, so a precomposed é yields a plain e.
 */
package io.github.telvimex.bip39;

import java.text.Normalizer;

final class Normalization {

    public static char a(char firstChar) {
        return b(firstChar +"").charAt(0);
    }
    
    public static String b(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFKD);
    }

    public Normalization() {
    }
}
