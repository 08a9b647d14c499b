// Stand-in for the VK push SDK's logger.
package com.vk.push.common

interface Logger {
    fun createLogger(tag: String): Logger

    /** A child logger named after the class of [owner]. */
    fun createLogger(owner: Any): Logger = createLogger(owner.javaClass.simpleName)

    fun verbose(message: String, throwable: Throwable? = null)

    fun debug(message: String, throwable: Throwable? = null)

    fun info(message: String, throwable: Throwable? = null)

    fun warn(message: String, throwable: Throwable? = null)

    fun error(message: String, throwable: Throwable? = null)
}
