// Stand-in for the BIP39 library's NFKDNormalizer (NovaCrypto BIP39 under a renamed package),
// which no registry serves under this name: the member its callers use only.
package io.github.telvimex.bip39;

public interface NFKDNormalizer {
    String normalize(CharSequence charSequence);
}
