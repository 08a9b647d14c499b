/*
 * Immutable result of encrypting card data: the Base64 ciphertext and the name of the hash
 * algorithm used.
 */
package com.yandex.xplat.payment.sdk;

final public class CardDataCipherResult {
    public final String dataEncryptedBase64;
    public final String hashAlgorithm;

    public CardDataCipherResult(String dataEncryptedBase64, String hashAlgorithm) {
        this.dataEncryptedBase64 = dataEncryptedBase64;
        this.hashAlgorithm = hashAlgorithm;
    }
}
