/*
 * Builds a UuidProvider that always returns the given fixed Uuid.
 */
package com.yandex.auth.authenticator.models

fun provider(uuid: Uuid) = object : UuidProvider {

    override fun getUuid(): Uuid = uuid
}
