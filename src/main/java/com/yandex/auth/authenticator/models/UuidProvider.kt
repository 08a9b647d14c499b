/*
 * Supplies a Uuid on demand; provider() builds a fixed-value one.
 */
package com.yandex.auth.authenticator.models

interface UuidProvider {

    fun getUuid(): Uuid
}
