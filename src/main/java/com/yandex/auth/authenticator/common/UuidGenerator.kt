/*
 * Produces random UUID strings in lowercase.
 */
package com.yandex.auth.authenticator.common

import java.util.UUID

object UuidGenerator {
    fun generate(): String = UUID.randomUUID().toString().lowercase()
}
