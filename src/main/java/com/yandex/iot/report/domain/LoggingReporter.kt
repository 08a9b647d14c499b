/*
 * Reporter that writes every event to KLog at level 2, but only while the KLog delegate is
 * enabled. Params and throwables are printed through toString, so a null value prints as "null".
 */
package com.yandex.iot.report.domain

import com.galraro.logging.KLog
import com.yandex.iot.report.interfaces.Reporter

class LoggingReporter : Reporter {

    override fun reportJson(name: String, jsonString: String) {
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, name, jsonString)
        }
    }

    override fun reportParams(name: String, params: Map<*, *>?) {
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, name, params.toString())
        }
    }

    override fun reportError(message: String, throwable: Throwable?) {
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, message, throwable.toString())
        }
    }
}
