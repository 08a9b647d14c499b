/*
 * Wraps one URL rule: keeps its test string as a regex pattern, maps the target name to a numeric
 * code, and checks strings against the pattern.
 */
package com.yandex.iot.storage.domain.urlconfig

import com.galraro.logging.KLog

class UrlRule(data: UrlRuleData) {

    fun matches(string: String): Boolean {
        return when {
            // The pattern is compiled anew on each call. If it fails to compile or match, this is
            // logged when logging is enabled and counts as no match.
            try {
                Regex(pattern).containsMatchIn(string)
            } catch (_: Exception) {
                if (KLog.delegate.isEnabled()) {
                    KLog.print(2, message = "pattern $pattern failing when check $string")
                }
                false
            } -> true
            else -> false
        }
    }

    val pattern = data.test

    // 1 = main, 2 = internal/additional browser, 3 = blocked, 4 = external, 5 = exactly external
    val target = when (data.target) {
        "MAIN" -> 1
        "INTERNAL" -> 2
        "ADDITIONAL_BROWSER" -> 2
        "EXTERNAL" -> 4
        "BLOCKED" -> 3
        "EXACTLY_EXTERNAL" -> 5
        else -> 3
    }
}
