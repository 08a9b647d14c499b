/*
 * Turns a callback-based loader result into a resumed coroutine, with the integer kind fixed at
 * construction choosing how the untyped result is cast and delivered. Most kinds cast the result
 * to an expected type and resume either directly or through Continuations.resumeIfActive, while
 * kinds 7 to 10 ignore the value and resume with Unit. Any kind not listed treats the result as an
 * ad response and maps its HTTP status to a UTF-8 body string or a typed exception.
 */
package com.yandex.browser.lib.net

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.evraro.cookies.coroutines.Continuations
import com.yandex.browser.portal.auth.impl.passport.PassportAccountResult
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.text.Charsets
import kotlinx.coroutines.CancellableContinuation
import org.chromium.base.Callback
import org.chromium.yandex.tab_content_manager.TabContent
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdLoadConfigurationException
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdLoadNetException
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdLoadNoAdException
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdLoadUnknownException

// Resumes the awaiting coroutine with the loader result; kind selects how the result is delivered.
class LoaderResultCallback(
    private val continuation: CancellableContinuation<Any?>,
    private val kind: Int
) : Callback<Any?> {
    override fun onResult(result: Any?) {
        // A result of the wrong type for the kind throws ClassCastException here instead of
        // resuming the coroutine.
        when (kind) {
            0 -> {
                // Kind 0 is the one used by the start extension in UrlLoaderExt.
                Continuations.resumeIfActive(continuation, result as `UrlLoader$Response`)
            }
            1, 11 -> {
                // Kinds 1 and 11 share this branch and use a plain resume rather than
                // resumeIfActive.
                continuation.resume(result as Bitmap)
            }
            2 -> {
                continuation.resume(result as Boolean)
            }
            3 -> {
                Continuations.resumeIfActive(continuation, result as `UrlLoader$Response`)
            }
            4 -> {
                continuation.resume(result as PassportAccountResult)
            }
            5 -> {
                Continuations.resumeIfActive(continuation, result as Drawable)
            }
            6 -> {
                // If the coroutine is cancelled when this resume arrives, the handler gets the
                // cause and the bitmap is not delivered.
                continuation.resume(result as Bitmap) { }
            }
            7 -> {
                Continuations.resumeIfActive(continuation, Unit)
            }
            8 -> {
                Continuations.resumeIfActive(continuation, Unit)
            }
            9 -> {
                Continuations.resumeIfActive(continuation, Unit)
            }
            10 -> {
                Continuations.resumeIfActive(continuation, Unit)
            }
            12 -> {
                Continuations.resumeIfActive(continuation, result as TabContent)
            }
            else -> {
                // Every other kind, including negative values and anything above 12, is handled as
                // an ad load response.
                val response = result as `UrlLoader$Response`
                val responseCode = response.mResponseCode
                // Checked before isSuccessful, so a 204 never reaches the success branch.
                if (responseCode == 204) {
                    continuation.resumeWithException(AdLoadNoAdException("No ad is available"))
                } else if (response.isSuccessful) {
                    continuation.resume(String(response.mResponseData, Charsets.UTF_8))
                } else if (responseCode in 400..499) {
                    continuation.resumeWithException(
                        AdLoadConfigurationException(
                            "Ad load failed with code $responseCode"
                        )
                    )
                } else if (responseCode in 500..599) {
                    continuation.resumeWithException(
                        AdLoadNetException(
                            "Ad load failed with code $responseCode"
                        )
                    )
                } else {
                    continuation.resumeWithException(
                        AdLoadUnknownException(
                            "Ad load failed with code $responseCode"
                        )
                    )
                }
            }
        }
    }
}
