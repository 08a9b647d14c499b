package ru.yandex.searchplugin.settings.bridge

import flex.logger.FlexLogger
import ru.yandex.searchplugin.cookie.ExtendedCookieManagerWrapper
import ru.yandex.searchplugin.cookie.SimpleCookie

/**
 * HistoryCookieUpdater submits it to set the history cookies on every host (kind 23). Moved, body
 * unchanged, out of flex.engine.DocumentEngine$$ExternalSyntheticLambda10.
 */
@Suppress("UNCHECKED_CAST")
class `HistoryCookieUpdater$Runnable`(
    @JvmField val `f$0`: Any?,
    @JvmField val `f$1`: Any?,
    @JvmField val `f$2`: Any?,
) : Runnable {
    override fun run() {
        val cookies = `f$0` as Array<SimpleCookie>
        val flexLogger2 = `f$1` as FlexLogger
        val cookieStore = `f$2` as ExtendedCookieManagerWrapper
        // Every cookie is set on every host. Example: 2 cookies and 3 hosts give 6
        // setCookie calls and 2 flushes, one after each cookie.
        for (simpleCookie in cookies) {
            for (host in (flexLogger2.logContextId as Lazy<*>).value as List<String>) {
                cookieStore.setCookie(host, simpleCookie.name + "=" + simpleCookie.value)
            }
            cookieStore.flush()
        }
    }
}
