/*
 * Keeps one mutable, nullable session id in an open, subclassable holder.
 */
package com.yandex.suggest

open class SuggestSessionLoggerHelper {
    /**
     * Null until a caller assigns it; this class never sets it.
     */
    var lastSessionId: String? = null
}
