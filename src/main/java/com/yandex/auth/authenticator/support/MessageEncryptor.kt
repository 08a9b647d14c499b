/*
 * Function type that turns a byte message and a byte key into output bytes.
 */
package com.yandex.auth.authenticator.support

import yads.il

fun interface MessageEncryptor {
    @Throws(il::class)
    operator fun invoke(value: ByteArray, key: ByteArray): ByteArray
}
