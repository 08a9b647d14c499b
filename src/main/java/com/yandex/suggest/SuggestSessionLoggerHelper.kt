/*
 * An open class holding only a mutable lastSessionId, initially null.
 */
package com.yandex.suggest

internal open class SuggestSessionLoggerHelper {
    var lastSessionId: String? = null
}
