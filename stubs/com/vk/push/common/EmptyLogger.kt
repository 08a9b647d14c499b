// Stand-in for the VK push SDK: a logger that writes nothing.
package com.vk.push.common

class EmptyLogger : Logger {
    override fun createLogger(tag: String): Logger = this

    override fun verbose(message: String, throwable: Throwable?) = Unit

    override fun debug(message: String, throwable: Throwable?) = Unit

    override fun info(message: String, throwable: Throwable?) = Unit

    override fun warn(message: String, throwable: Throwable?) = Unit

    override fun error(message: String, throwable: Throwable?) = Unit
}
