/*
 * Decides how an in-app browser should treat a URL by trying an ordered list of rules and
 * returning the numeric target of the first rule that matches. The rules come from the
 * toggle-supplied config when that list has entries, and otherwise from a built-in list that is
 * rebuilt on every call around the configured flavor host. When nothing matches, check returns its
 * caller argument, so each caller picks its own default. isIotUrl is a separate prefix test
 * against the IoT base URL, and it also accepts the base placed after any scheme.
 */
package com.yandex.iot.web.domain.url

import com.galraro.logging.KLog
import com.yandex.iot.storage.domain.RelevantToggles
import com.yandex.iot.storage.domain.urlconfig.UrlRule
import com.yandex.iot.storage.domain.urlconfig.UrlRuleData
import com.yandex.iot.url.config.UrlConfig

class UrlChecker(
    private val relevantToggles: RelevantToggles,
    private val urlConfig: UrlConfig
) {
    // Returns the reaction of the first matching rule, or the given default when none matches
    fun check(caller: Int, url: String): Int {
        // Toggle rules replace the built-in list completely, so a single configured rule means
        // none of the defaults below apply. An empty config becomes an empty list, and ifEmpty
        // then swaps in the defaults.
        val rules = relevantToggles.urlConfig.let { urlConfigRules ->
            if (urlConfigRules.isEmpty()) emptyList() else urlConfigRules.map { UrlRule(it) }
        }.ifEmpty {
            // Dots in the flavor host are escaped so that, once spliced into the patterns, they
            // match only a literal dot; for example, a.b becomes a\.b.
            val escapedHost = urlConfig.flavorConfig.host.replace(".", "\\.")
            // Order matters because only the first match counts. The plus home rule comes before
            // the justPlusSubscribed block, which comes before the catch-all plus rule. The
            // passport auth/finish and auth/session paths come before the passport block that
            // covers /auth and the logout and add-user modes.
            listOf(
                // main flow
                UrlRule(UrlRuleData(
                    target = "MAIN",
                    test = """^(http|https):\/\/($escapedHost|iot\.quasar\.yasmina\.yango\.com)""" +
                            """\/iot($|\/|\?|#)"""
                )),
                // external browser
                UrlRule(UrlRuleData(
                    target = "EXTERNAL",
                    test = """^(http|https):\/\/($escapedHost|iot\.quasar\.yasmina\.yango\.com)""" +
                            """\/(products|video|legal|support|alice)($|\/|\?|#)"""
                )),
                // passport
                UrlRule(UrlRuleData(
                    target = "MAIN",
                    test = """^(http|https):\/\/(passport\.yandex\.ru|passport\.yango\.com)\/""" +
                            """(auth\/(finish|session)|profile|phones)(\?|$|#)"""
                )),
                UrlRule(UrlRuleData(
                    target = "MAIN",
                    test = "^(http|https):\\/\\/mc\\.yandex\\.ru"
                )),
                UrlRule(UrlRuleData(
                    target = "MAIN",
                    test = "^(http|https):\\/\\/yastatic\\.net"
                )),
                // plus
                UrlRule(UrlRuleData(
                    target = "INTERNAL",
                    test = "^(http|https):\\/\\/plus\\.yandex\\.ru\\/home($|\\/|\\?|#)"
                )),
                UrlRule(UrlRuleData(
                    target = "BLOCKED",
                    test = """^(http|https):\/\/plus\.yandex\.ru\/(?!home(\?|$|#)).*""" +
                            "justPlusSubscribed=true(&|$|#)"
                )),
                UrlRule(UrlRuleData(
                    target = "EXTERNAL",
                    test = "^(http|https):\\/\\/plus\\.yandex\\.ru"
                )),
                // additional browser
                UrlRule(UrlRuleData(
                    target = "ADDITIONAL_BROWSER",
                    test = """^(http|https):\/\/(yandex\.ru|iot\.quasar\.yasmina\.yango\.com)""" +
                            """\/(support|alice)($|\/|\?|#)"""
                )),
                UrlRule(UrlRuleData(
                    target = "EXTERNAL",
                    test = "^https://redirect\\.appmetrica\\.yandex\\.com/serve(/.*)?$"
                )),
                UrlRule(UrlRuleData(
                    target = "INTERNAL",
                    test = "^(http|https):\\/\\/alice\\.yandex\\.ru"
                )),
                UrlRule(UrlRuleData(
                    target = "INTERNAL",
                    test = "^(http|https):\\/\\/(dialogs\\.yandex\\.ru|priemka\\.dialogs\\.alice\\.yandex\\.ru)"
                )),
                // Market
                UrlRule(UrlRuleData(
                    target = "EXTERNAL",
                    test = "^(http|https):\\/\\/market\\.yandex\\.ru"
                )),
                UrlRule(UrlRuleData(
                    target = "INTERNAL",
                    test = "^(http|https):\\/\\/" +
                            "social\\.yandex\\.ru\\/(application_name|broker2)($|\\/|\\?|#)"
                )),
                // Prohibited
                UrlRule(UrlRuleData(
                    target = "BLOCKED",
                    test = """^(http|https):\/\/passport\.yandex\.ru.*""" +
                            """([?&]mode=logout(&|$|#)|[?&]mode=add-user(&|$|#)|\/auth($|\?|\/preregister(\?|$|#)))"""
                )),
                // Empty url
                UrlRule(UrlRuleData(
                    target = "MAIN",
                    test = "^about:blank$"
                )),
                // Litres
                UrlRule(UrlRuleData(
                    target = "INTERNAL",
                    test = "^(http|https):\\/\\/litres\\.ru"
                )),
                // Plus card form
                UrlRule(UrlRuleData(
                    target = "MAIN",
                    test = "^(http|https):\\/\\/payment-widget\\.plus\\.yandex\\.ru"
                )),
                UrlRule(UrlRuleData(
                    target = "MAIN",
                    test = "^(http|https):\\/\\/card-form\\.diehard\\.yandex\\.net"
                ))
            )
        }
        // When no rule matches, firstOrNull gives null, which skips the logging and falls through
        // to caller. For example, an unmatched URL checked with caller 2 yields 2.
        return rules
            .firstOrNull { it.matches(url) }
            ?.also { rule ->
                if (KLog.delegate.isEnabled()) {
                    // These names are used only for the log line; a target outside 1 to 5 prints
                    // as null but is still returned unchanged.
                    val targetName = when (rule.target) {
                        1 -> "ALLOWED"
                        2 -> "WEB_SHEET"
                        3 -> "BLOCKED"
                        4 -> "EXTERNAL"
                        5 -> "EXACTLY_EXTERNAL"
                        else -> "null"
                    }
                    KLog.print(2, null, "check($url) was finished to $targetName via config rule")
                }
            }
            ?.target
            ?: caller
    }

    fun isIotUrl(url: String): Boolean {
        val base = urlConfig.getIotBaseUrl_0kVlIAQ()
        val start = when {
            url.startsWith(base) -> 0
            else -> {
                val schemeLength = schemePrefix.find(url)?.value?.length ?: 0
                // A URL with no scheme match, or whose text after the scheme is not the base,
                // returns false at once.
                if (schemeLength > 0 && url.startsWith(base, schemeLength)) schemeLength else return false
            }
        }
        val rest = url.substring(start + base.length)
        // A base that ends in a slash already carries its own boundary, so any remainder passes.
        // An empty remainder means the URL equals the base.
        return base.endsWith("/") || rest.isEmpty() || rest[0] == '/' || rest[0] == '?' || rest[0] == '#'
    }

    /**
     * A scheme here is a letter followed by letters, digits, plus, dot or hyphen, then ://.
     */
    private val schemePrefix = Regex("^[A-Za-z][A-Za-z0-9+.-]*://")
}
