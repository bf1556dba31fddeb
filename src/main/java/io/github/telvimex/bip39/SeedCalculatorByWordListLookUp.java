/*
 * Joins mnemonic words with single spaces into one char array and passes it, with the passphrase,
 * to the seed calculator's a. The constructor normalizes the first 2048 words of the word list and
 * caches their char arrays, so known words reuse those arrays. Any other word gets a fresh
 * normalized array. After the call, the joined array and the fresh arrays are zeroed, while the
 * cached arrays are left intact for later calls.
 */
package io.github.telvimex.bip39;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class SeedCalculatorByWordListLookUp {

    private final SeedCalculator seedCalculator;
    private final NFKDNormalizer normalizer;
    private final Map<CharSequence,char[]> map = new HashMap<CharSequence, char[]>();

    public SeedCalculatorByWordListLookUp(SeedCalculator seedCalculator, WordList wordList) {
        this.seedCalculator = seedCalculator;
        this.normalizer = new WordListMapNormalization(wordList);
        // Assumes the word list has at least 2048 entries, the BIP39 list size.
        for (int i = 0; i< 2048; i++){
            final String normalized = normalizer.normalize(wordList.getWord(i));
            map.put(normalized, normalized.toCharArray());
        }
    }

    public byte[] calculateSeed(Collection<? extends CharSequence> wordList, String passphrase) {
        int totalContentChars = 0;
        final char[][] words = new char[wordList.size()][];
        final List<char[]> mustClean = new LinkedList<char[]>();

        int index = 0;
        for (CharSequence word : wordList) {
            char[] value = map.get(normalizer.normalize(word));
            if (value == null) {
                value =  normalizer.normalize(word).toCharArray();
                mustClean.add(value);
            }
            words[index++] = value;
            totalContentChars += value.length;
        }

        // 1 space between each word, but not at the end
        final int totalSpaces = words.length - 1;
        // Twelve words with 60 characters in total give 60 + 11 = 71 chars. An empty collection
        // gives -1 spaces, so this allocation throws before the try block is reached.
        final char[] mnemonic = new char[totalContentChars + totalSpaces];

        try {
            int pos = 0;
            for (int i = 0; i < words.length; i++) {
                System.arraycopy(words[i], 0, mnemonic, pos, words[i].length);
                pos += words[i].length;
                if (i < totalSpaces) {
                    mnemonic[pos++] = ' ';
                }
            }
            return seedCalculator.a(mnemonic, passphrase);
        } finally {
            // words holds only references, so it is nulled rather than zeroed; zeroing the arrays
            // it points to would also wipe the shared cache entries.
            Arrays.fill(mnemonic, '\0');
            Arrays.fill(words, null);
            for (char[] clean :mustClean) {
                Arrays.fill(clean, '\0');
            }
        }
    }
}
