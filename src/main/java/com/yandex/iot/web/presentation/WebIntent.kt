/*
 * Declares a closed set of web-screen intents: one carries a URL string and is compared by value,
 * and the other two are singletons with no data.
 */
package com.yandex.iot.web.presentation

sealed interface WebIntent {

    class UpdateUrl(val newUrl: String): WebIntent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateUrl) return false

            // Only the URL is compared, so two updates with the same string are equal.
            return newUrl == other.newUrl
        }

        /**
         * The hash depends only on the URL, which keeps it consistent with equals.
         */
        override fun hashCode(): Int {
            // reason is always doUpdateVisitedHistory
            return newUrl.hashCode() * 31 - 2107095970
        }

        override fun toString(): String {
            return "UpdateUrl(newUrl=$newUrl, reason=doUpdateVisitedHistory)"
        }
    }

    object JsLoaded: WebIntent

    object Refreshed: WebIntent
}
