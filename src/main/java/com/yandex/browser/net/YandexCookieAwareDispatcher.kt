/*
 * Collects a chosen set of named cookies for each of several URLs and hands them to a caller's
 * callback. withCookies gets a CookieHelper from the factory, then walks the URLs on a background
 * scope. For each URL, retrieveCookiesForUrl runs the lookups on the main scope and folds them
 * into a YandexCookies record. The URL-to-cookies map and the helper then reach the block on the
 * main scope. Each of the three scopes uses a SupervisorJob, so one failed coroutine does not
 * cancel its siblings.
 */
package com.yandex.browser.net

import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper
import org.chromium.chrome.browser.yandex.cookie_helper.`CookieHelper$GetCookieCallback`
import kotlin.coroutines.resume

class YandexCookieAwareDispatcher(
    internal val cookieHelperFactory: CookieHelperFactory,
    coroutineDispatchersImpl: ApplicationCoroutineDispatchersImpl,
) {

    /**
     * Scope-обработчик, который вызывает callback с уже подготовленными для запросов куками.
     * Вызов callback'а происходит на main-dispatcher'е.
     */
    private val cookieNotifyScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Scope-обработчик, который запрашивает куки через CookieHelper.
     * Все операции происходят на main-dispatcher'е.
     */
    private val cookieRequestScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Scope-обработчик, который запускает получение кук для всех url.
     * Выполняется на background-dispatcher'е.
     */
    private val cookieAwaitScope = CoroutineScope(SupervisorJob() + coroutineDispatchersImpl.background)

    fun withCookies(
        urls: List<String>,
        cookies: Array<YandexCookie>,
        block: (YandexCookieAwareLoaderInstanceHolder.Cookies) -> Unit,
    ) {
        // withCookies does not wait for any cookie; results reach the caller only through block.
        cookieHelperFactory.createHelper { helper: CookieHelper ->
            cookieAwaitScope.launch {
                val map = mutableMapOf<String, YandexCookies>()
                // URLs are handled in order, each waiting for its lookups before the next starts.
                // A duplicate URL overwrites its earlier entry, and an empty list gives block an
                // empty map.
                urls.forEach {
                    map[it] = retrieveCookiesForUrl(helper, it, cookies)
                }
                // Running block on the main scope puts it on the main thread, whichever background
                // thread built the map.
                cookieNotifyScope.launch {
                    block(YandexCookieAwareLoaderInstanceHolder.Cookies(helper, map))
                }
            }
        }
    }

    /**
     * Inside one async, the lookups run one after another because map calls each suspending lookup
     * in turn. The pairs then fold into an all-null record. For example, requesting YUID and GID
     * when only yandexuid is set gives a yuid value and nulls everywhere else.
     */
    private suspend fun retrieveCookiesForUrl(
        helper: CookieHelper,
        url: String,
        requestedCookies: Array<YandexCookie>,
    ): YandexCookies = cookieRequestScope
        .async { requestedCookies.map { it to helper.getCookieForUrl(url, it.cookieName) } }
        .await()
        .fold(
            YandexCookies(
                sessionId = null,
                yuid = null,
                i = null,
                gid = null,
                yexp = null,
                yp = null,
                isa = null,
            )
        ) { cookies, (cookie, value) ->
            when (cookie) {
                // A cookie not requested stays null, and a cookie listed twice keeps the later
                // value.
                YandexCookie.SESSION_ID -> cookies.copy(sessionId = value)
                YandexCookie.YUID -> cookies.copy(yuid = value)
                YandexCookie.I -> cookies.copy(i = value)
                YandexCookie.GID -> cookies.copy(gid = value)
                YandexCookie.YEXP -> cookies.copy(yexp = value)
                YandexCookie.YP -> cookies.copy(yp = value)
                YandexCookie.ISA -> cookies.copy(isa = value)
            }
        }

    /**
     * Приватная функция, которая через [CookieHelper] запрашивает значение куки с именем [name]
     * для переданного [url].
     */
    private suspend fun CookieHelper.getCookieForUrl(url: String, name: String): String? {
        // Suspends until getCookie calls back. A success token, which may itself be null, becomes
        // the result.
        return suspendCancellableCoroutine { continuation ->
            getCookie(url, name, object : `CookieHelper$GetCookieCallback` {
                override fun onSuccess(token: String?) = continuation.resume(token)

                // A failed fetch leaves the cookie null, as a missing one.
                override fun onFail() = continuation.resume(null)
            })
        }
    }

    // Значения запрошенных кук для одного url.
    data class YandexCookies(
        val sessionId: String?,
        val yuid: String?,
        val i: String?,
        val gid: String?,
        val yexp: String?,
        val yp: String?,
        val isa: String?,
    )

    /**
     * cookieName is the string passed to getCookie, and the constant picks which YandexCookies
     * field receives the value.
     */
    enum class YandexCookie(val cookieName: String) {
        SESSION_ID("Session_id"),
        YUID("yandexuid"),
        I("i"),
        GID("yandex_gid"),
        YEXP("yexp"),
        YP("yp"),
        ISA("isa"),
    }
}
