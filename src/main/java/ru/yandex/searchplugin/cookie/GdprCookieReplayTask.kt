/*
 * Runnable that writes each held cookie, in list order, straight to the wrapper's real cookie
 * manager, bypassing the GDPR gate.
 */
package ru.yandex.searchplugin.cookie

import java.util.ArrayList

class GdprCookieReplayTask(
    private val cookies: ArrayList<GdprCookieManagerWrapper.Cookie>,
    private val wrapper: GdprCookieManagerWrapper
) : Runnable {

    override fun run() {
        for (cookie in cookies) {
            wrapper.actualCookieManagerWrapper.setCookie(cookie.url, cookie.value)
        }
    }
}
