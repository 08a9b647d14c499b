/*
 * IOException with a nullable cause and a default "Read failed" message.
 */
package com.vk.push.core.filedatastore

import java.io.IOException

class ReadException(
    override val cause: Throwable?,
    override val message: String = "Read failed"
) : IOException(message, cause)
