/*
 * Unchecked IllegalStateException whose message defaults to "No value found".
 */
package com.vk.push.core.filedatastore

class NoValueException(
    override val message: String = "No value found",
) : IllegalStateException(message)
