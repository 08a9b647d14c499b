/*
 * Clears all web cookies and then writes back only selected cookies for the IoT base URL, moving
 * each one from a dot-prefixed domain to the base URL's exact host. Removal finishes through a
 * callback, so it is awaited through a child job before the new cookies are set.
 */
package com.yandex.iot.authorization.domain.usecase

import com.galraro.cookies.domain.UseCase
import com.galraro.url.CommonUrl
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.url.config.UrlConfig
import com.yandex.iot.web.domain.cookie.CookieManager
import com.yandex.iot.web.domain.cookie.hostStartsWithDot
import kotlinx.coroutines.Job
import kotlin.coroutines.coroutineContext

class RuinAuthFromWebUseCase(
    dispatchers: IotSdkCoroutineDispatchers,
    private val cookieManager: CookieManager,
    private val urlConfig: UrlConfig
) : UseCase<Unit, Unit>(dispatchers.main) {
    private companion object {
        val iotCookieKeys = listOf("yexp")
    }

    override suspend fun run(input: Unit) {
        // Cookies are read before removal because removeAllCookies wipes them. Only keys in
        // iotCookieKeys whose domain starts with a dot are kept, and each is reserialized with the
        // host as its domain.
        val cookies = cookieManager
            .webCookieManager
            .getCookiesForUrl(urlConfig.getIotBaseUrl_0kVlIAQ())
            .filter { cookie ->
                iotCookieKeys.contains(cookie.key) && cookie.domain.hostStartsWithDot
            }
            .map { cookie ->
                // на ту же куку но с пустышкой в домене. Именно ее перепишет домен
                cookie.copy(domain = CommonUrl(urlConfig.getIotBaseUrl_0kVlIAQ()).host).serialize()
            }
        // ждем, пока веб-менеджер кук отработает удаление
        val removeJob = Job(coroutineContext[Job])
        cookieManager.webCookieManager.removeAllCookies { removeJob.complete() }
        removeJob.join()

        val iotBaseUrl = urlConfig.getIotBaseUrl_0kVlIAQ()
        val cookiesHeader = cookies.joinToString(";")
        val saveJob = Job(coroutineContext[Job])
        cookieManager.webCookieManager.setCookie(iotBaseUrl, cookiesHeader)
        saveJob.complete()
        saveJob.join()
    }
}
