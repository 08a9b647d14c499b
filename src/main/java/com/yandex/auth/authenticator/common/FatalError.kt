/*
 * An Exception subclass that carries a message and nothing else.
 */
package com.yandex.auth.authenticator.common

class FatalError(
    message: String,
) : Exception(message)
