/*
 * Models how a web card finished and rebuilds that outcome from an activity result code and its
 * extras. from() maps each known code to one case, reading the uid, url, purpose or exception from
 * the extras for the cases that carry data.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import android.content.Intent
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid

/** How a web card ended; Hooks.toActivityResult writes it as an activity result, from() reads it back. */
sealed interface WebCardResult {
    data object Ok : WebCardResult

    data class Relogin(val selectedUid: Uid) : WebCardResult

    data class OpenUrl(val url: String, val purpose: String) : WebCardResult

    data class ExternalRedirect(val url: String) : WebCardResult

    data class FailedWithException(val throwable: Throwable) : WebCardResult

    data object ShowDialog : WebCardResult

    data object Finished : WebCardResult

    companion object {
        /** The inverse of Hooks.toActivityResult: the same codes and extras keys. */
        @JvmStatic
        fun from(resultCode: Int, data: Intent?): WebCardResult {
            // Both data and its extras may be null. Cases without data never read them, but cases
            // with data assert non-null with !!, so a missing bundle or key throws.
            val extras = data?.extras
            // An unknown code doesn't throw. It becomes FailedWithException with an
            // IllegalStateException naming the code, so 7 gives "Unknown web card result code 7".
            return when (resultCode) {
                17121 -> Ok
                392 -> Relogin(
                    Uid(
                        Environment.from(extras!!.getInt("passport-result-environment")),
                        extras.getLong("passport-result-uid"),
                    ),
                )
                42 -> OpenUrl(
                    extras!!.getString("passport-result-url")!!,
                    extras.getString("passport-result-purpose")!!,
                )
                43 -> ExternalRedirect(extras!!.getString("passport-result-url")!!)
                // A missing key gives null, and the cast to Throwable then throws.
                13 -> FailedWithException(
                    @Suppress("DEPRECATION")
                    extras!!.getSerializable("exception") as Throwable,
                )
                666 -> ShowDialog
                -1 -> Finished
                else -> FailedWithException(IllegalStateException("Unknown web card result code $resultCode"))
            }
        }
    }
}
