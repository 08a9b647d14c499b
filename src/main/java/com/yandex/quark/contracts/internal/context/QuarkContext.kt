package com.yandex.quark.contracts.internal.context

import com.yandex.quark.analytics.Metrica

/**
 * Metrica plus logging: debug and info reach the logger, errors reach both the logger and
 * Metrica.
 */
interface QuarkContext : Metrica {
    fun logD(tag: String, message: String)

    fun logI(tag: String, message: String)

    fun logE(tag: String, message: String?)

    fun logE(tag: String, message: String, throwable: Throwable?)
}
