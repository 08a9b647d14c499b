/*
 * Binds one module name so callers needn't repeat it; every method delegates to Logger with that
 * name as the tag.
 */
package com.yandex.auth.authenticator.logging

class ModuleLogger(private val module: String) {
    fun d(message: String) = Logger.d(message, module)

    fun i(message: String) = Logger.i(message, module)

    fun w(message: String) = Logger.w(message, module)

    fun e(message: String, exception: Throwable? = null) = Logger.e(message, exception, module)
}
