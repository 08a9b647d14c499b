/*
 * AliceUriHandler is a contract that takes a Uri with Params and returns a Boolean. Params wraps
 * the return intent and bases equality, hashing and string form on that intent.
 */
package com.yandex.alice

import android.content.Intent
import android.net.Uri

interface AliceUriHandler {
    fun handleUri(uri: Uri, params: Params): Boolean

    class Params(
        @JvmField val returnIntent: Intent
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Params) return false
            return returnIntent == other.returnIntent
        }

        /**
         * Uses only returnIntent, which keeps the hash consistent with equals.
         */
        override fun hashCode(): Int = returnIntent.hashCode() * 31

        override fun toString(): String = "Params(returnIntent=$returnIntent, referrer=null)"
    }
}
