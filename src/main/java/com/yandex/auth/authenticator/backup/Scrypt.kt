/*
 * Scrypt key derivation where generate takes explicit cost parameters and the other two methods
 * leave those choices to the implementation.
 */
package com.yandex.auth.authenticator.backup

interface Scrypt {

    fun generateKey(value: ByteArray, salt: ByteArray): ByteArray
    fun generateSalt(): ByteArray

    fun generate(
        value: ByteArray,
        salt: ByteArray,
        n: Int,
        r: Int,
        p: Int,
        dkLen: Int
    ): ByteArray
}
