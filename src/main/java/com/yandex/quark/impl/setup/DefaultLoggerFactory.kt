/*
 * Factory function returning a new DefaultLogger, built with argument 1, on every call.
 */
package com.yandex.quark.impl.setup

import com.yandex.quark.logger.DefaultLogger

internal class DefaultLoggerFactory : () -> Any {
    override fun invoke(): Any {
        return DefaultLogger(1)
    }
}
