package ru.yandex.searchplugin.cookie

import android.util.ArrayMap
import androidx.collection.ArraySet
import androidx.core.view.ViewGroupKtApp.parseServerCookie
import com.yandex.android.websearch.util.YandexDomainList
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import ru.yandex.searchplugin.startup.StartupManagerImpl
import ru.yandex.video.player.netperf.DefaultIsNeedAddTInUrlProvider

object YandexCookiesUtil {
    @JvmStatic
    suspend fun tryGetCookies(
        extendedCookieManagerWrapper: ExtendedCookieManagerWrapper,
        cookiesToGet: Set<String>,
        countryProvider: com.yandex.yatagan.Lazy<Any>,
        backgroundExecutor: Executor
    ): Map<String, String>? {
        // ArraySet drops duplicates, so when the country TLD is already "ru" or "net", only two
        // domains are queried.
        val domains = ArraySet<String>(3)
        // This throws ClassCastException unless the lazy provider holds a StartupManagerImpl.
        val countryTld = (countryProvider.get() as StartupManagerImpl).mCountryProvider.countryTld
        domains.add(countryTld)
        domains.add("ru")
        domains.add("net")
        val cookieFilter = DefaultIsNeedAddTInUrlProvider(cookiesToGet)
        val src = getFilteredCookies(
                extendedCookieManagerWrapper, domains,
                "https://", cookieFilter,
                backgroundExecutor
        )
        val yandexCookiesFounded: MutableMap<String, String> = LinkedHashMap()
        if (!src.isEmpty()) {
            // Maps are merged in the set's own iteration order, so a cookie name found under two
            // domains keeps the value from the domain visited last. Domains stored as null are
            // skipped.
            for (topLevelDomain in domains) {
                val cookiesByMap = src[topLevelDomain]
                if (cookiesByMap != null) {
                    yandexCookiesFounded.putAll(cookiesByMap)
                }
            }
        }
        // The caller gets null, not an empty map, when no domain yielded a cookie that passed the
        // filter.
        return if (yandexCookiesFounded.isEmpty()) {
            null
        } else yandexCookiesFounded
    }

    @JvmStatic
    fun getYuidFromCookie(cookie: String?): String? {
        if (cookie.isNullOrEmpty()) {
            return null
        }
        // Example: "a=1; yandexuid=42; b=2" gives "42; b=2" here and "42" after substringBefore.
        // When yandexuid is the last pair, no ";" follows and substringBefore returns the whole
        // rest.
        val yuid = cookie.substringAfter("yandexuid=", "")
        if (yuid.isEmpty()) {
            return null
        }
        val yuid1 = yuid.substringBefore(";")
        return if (yuid1.isEmpty()) {
            null
        } else yuid1
    }

    @JvmStatic
    fun saveCookies(yandexUid: String?, domains: YandexDomainList, extendedCookieManagerWrapper: ExtendedCookieManagerWrapper) {
        for (domain in domains.mDomainsReadOnly) {
            // SameSite=None is paired with Secure and an https URL, since browsers reject
            // SameSite=None cookies that lack Secure.
            extendedCookieManagerWrapper.setCookie(
                    String.format(Locale.US, "https://%s", domain),
                    String.format(Locale.US, "yandexuid=%s; Domain=.%s; Path=/; SameSite=None; Secure", yandexUid, domain)
            )
        }
        // A single flush after all setCookie calls persists the whole batch.
        extendedCookieManagerWrapper.flush()
    }

    suspend fun getFilteredCookies(
        cookiesManager: ExtendedCookieManagerWrapper, topLevelYandexDomains: ArraySet<String>,
        protocolUrl: String, yandexCookieFilter: DefaultIsNeedAddTInUrlProvider, backgroundExecutor: Executor
    ): Map<String, Map<String, String>?> {
        val result: MutableMap<String, Map<String, String>?> = ArrayMap(topLevelYandexDomains.size)
        for (topLevelYandexDomain in topLevelYandexDomains) {
            val domainCookies = ArrayMap<String, String>(3)
            val url = "$protocolUrl$DOMAIN_PREFIX$topLevelYandexDomain"
            // Waits until the cookie manager hands back the cookies of the url on the executor.
            val cookies = suspendCoroutine<String?> { continuation ->
                cookiesManager.getCookieAsync(
                        url,
                        { value -> continuation.resume(value) },
                        { continuation.resume(null) },
                        backgroundExecutor
                )
            }
            // Only what this call puts into domainCookies reaches the result, since the map is
            // checked right after.
            parseServerCookie(cookies, yandexCookieFilter, domainCookies)
            // A domain with no matching cookie is stored as null rather than an empty map, and
            // tryGetCookies skips such entries.
            result[topLevelYandexDomain] = if (domainCookies.isEmpty()) null else domainCookies
        }
        return result
    }

    private const val DOMAIN_PREFIX = "yandex."
}
