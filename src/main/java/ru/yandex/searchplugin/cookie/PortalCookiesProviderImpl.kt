/*
 * Serves portal cookies from a string cache instead of asking the cookie manager on each call. The
 * cache starts from the value saved in preferences. An idle task with a 30000 ms deadline later
 * reads cookies for each portal URL on the background executor, joins them with "; " and writes
 * the result to both the cache and preferences. getPortalCookies then filters that string by
 * cookie name.
 */
package ru.yandex.searchplugin.cookie

import com.yandex.android.websearch.net.CookiesUtils
import com.yandex.android.websearch.net.PortalCookiesProvider
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import ru.yandex.searchplugin.idle.MordaAwareIdleTaskScheduler
import java.util.concurrent.Executor
import kotlin.reflect.KClass

class PortalCookiesProviderImpl(
    val cookieManagerWrapper: com.yandex.yatagan.Lazy<Any>,
    preferences: CommonPreferencesWrapperImpl,
    idleTaskScheduler: MordaAwareIdleTaskScheduler,
    backgroundExecutor: com.yandex.yatagan.Lazy<Any>
) : PortalCookiesProvider {

    val portalUrls = {
        listOf("https://portal-one.example", "https://portal-two.example", "https://portal-three.example")
    }

    /**
     * Written from the background executor and read by any caller, hence volatile.
     */
    @Volatile
    var cache: String

    init {
        // Typed preference lookup; the cache is stored as a String.
        val valueClass: KClass<*> = String::class
        // valueClass is String, so only the getString branch runs; its empty default leaves the
        // cache empty until the idle task fills it.
        val storedValue: Any? = if (valueClass == Boolean::class) {
            CommonPreferences.getBoolean(PREFS_CACHE_KEY, false)
        } else if (valueClass == String::class) {
            CommonPreferences.getString(PREFS_CACHE_KEY, "")
        } else if (valueClass == Int::class) {
            CommonPreferences.getInt(PREFS_CACHE_KEY, -1)
        } else if (valueClass == Long::class) {
            CommonPreferences.getLong(PREFS_CACHE_KEY, -1L)
        } else if (valueClass == Double::class) {
            preferences.getDouble(PREFS_CACHE_KEY, 0.0)
        } else {
            throw IllegalArgumentException("Unsupported data type")
        }
        cache = (storedValue as? String)!!
        idleTaskScheduler.addTaskWithDeadline({
            (backgroundExecutor.get() as Executor).execute {
                // URLs whose lookup returns null are dropped; if every lookup does, an empty
                // string is stored.
                val cookies = portalUrls()
                    .map { url -> (cookieManagerWrapper.get() as ExtendedCookieManagerWrapper).getCookie(url) }
                    .filterNotNull()
                    .joinToString("; ")
                cache = cookies
                CommonPreferences.setString(PREFS_CACHE_KEY, cookies)
            }
        }, 30000L)
    }

    override fun getPortalCookies(vararg names: String): String? {
        // An empty cache yields null, whatever names are asked for.
        val rawCookies = cache.takeIf { it.isNotEmpty() }
        val asString = if (rawCookies != null) {
            if (names.isEmpty()) {
                rawCookies
            } else {
                CookiesUtils.joinCookieString(
                    rawCookies.splitToSequence("; ")
                        .map { it.trim() }
                        .filter { kv -> names.any { kv.startsWith("$it=") } }
                )
            }
        } else {
            null
        }

        return asString
    }

    companion object {
        private const val PREFS_CACHE_KEY = "portal_cookies_cache"
    }
}
