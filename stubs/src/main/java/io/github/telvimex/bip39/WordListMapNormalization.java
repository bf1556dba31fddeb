// Stand-in for the BIP39 library's WordListMapNormalization (NovaCrypto BIP39 under a renamed
// package), which no registry serves under this name: maps each word of the list to its NFKD form
// and normalizes any other text with NFKD.
package io.github.telvimex.bip39;

import java.text.Normalizer;
import java.util.HashMap;
import java.util.Map;

public final class WordListMapNormalization implements NFKDNormalizer {
    private final Map<String, String> normalized = new HashMap<>();

    public WordListMapNormalization(WordList wordList) {
        for (int i = 0; i < 2048; i++) {
            String word = wordList.getWord(i);
            normalized.put(word, Normalizer.normalize(word, Normalizer.Form.NFKD));
        }
    }

    @Override
    public String normalize(CharSequence charSequence) {
        String known = normalized.get(charSequence.toString());
        return known != null ? known : Normalizer.normalize(charSequence, Normalizer.Form.NFKD);
    }
}
