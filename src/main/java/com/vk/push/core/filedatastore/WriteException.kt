/*
 * IOException with a nullable cause and a default "Write failed" message.
 */
package com.vk.push.core.filedatastore

import java.io.IOException

class WriteException(
    override val cause: Throwable?,
    override val message: String = "Write failed"
) : IOException(message, cause)
