// Stand-in for the BIP39 library's WordList (NovaCrypto BIP39 under a renamed package), which no
// registry serves under this name: the member its callers use only.
package io.github.telvimex.bip39;

public interface WordList {
    /** The word at index 0..2047 of the list. */
    String getWord(int index);
}
