/*
 * Gates cookie access on the GDPR notice. While the preferences say the notice should be shown,
 * synchronous reads return null and writes are queued in memory instead of reaching the wrapped
 * manager. When the handler reports the notice shown, a replay task is given the queued list and
 * this wrapper, and runs on the background executor. Asynchronous reads pass straight through
 * without the check.
 */
package ru.yandex.searchplugin.cookie

import ru.yandex.searchplugin.GdprHandler
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
import ru.yandex.searchplugin.webview.BroCookieManagerWrapper
import java.util.concurrent.Executor

class GdprCookieManagerWrapper(
    val actualCookieManagerWrapper: BroCookieManagerWrapper,
    private val appPreferencesManager: com.yandex.yatagan.Lazy<Any>,
    private val backgroundExecutorService: com.yandex.yatagan.Lazy<Any>,
    gdprHandler: GdprHandler
) : ExtendedCookieManagerWrapper {

    /**
     * Queued writes in arrival order; setCookie locks on the list itself, and the same list is
     * handed to the replay task.
     */
    private val savedCookies = ArrayList<Cookie>()

    init {
        gdprHandler.addOnGdprShownListener {
            // Replay runs on the background executor once the handler reports the notice shown
            // (its listeners run only then).
            (backgroundExecutorService.get() as Executor).execute(
                GdprCookieReplayTask(
                    savedCookies,
                    this
                )
            )
        }
    }

    override fun flush() {
    }

    override fun getCookie(url: String): String? {
        return if ((appPreferencesManager.get() as AppPreferencesManagerImpl).shouldShowGdprNotification()) {
            null
        } else {
            actualCookieManagerWrapper.getCookie(url)
        }
    }

    override fun getCookieAsync(
        url: String,
        callback: YandexCookiesCallback,
        user: Runnable?,
        executor: Executor,
    ) {
        actualCookieManagerWrapper.getCookieAsync(url, callback, user, executor)
    }

    override fun setCookie(url: String, value: String) {
        // Checking and queuing under one lock keeps concurrent writers from interleaving on the
        // list.
        synchronized(savedCookies) {
            if ((appPreferencesManager.get() as AppPreferencesManagerImpl).shouldShowGdprNotification()) {
                savedCookies.add(Cookie(url, value))
            } else {
                actualCookieManagerWrapper.setCookie(url, value)
            }
        }
    }

    data class Cookie(val url: String, val value: String)
}
