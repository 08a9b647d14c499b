/*
 * Declares a phone feature keyed "taxi" that is off by default, with a redirect flag and a
 * configurable URI regex, and compiles that regex lazily into uriPattern.
 */
package com.yandex.browser.config

import com.yandex.browser.config.`Feature$BooleanParam` as BooleanParam
import com.yandex.browser.config.`Feature$StringParam` as StringParam

import androidx.room.util.assertsAreIgnored
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

class TaxiFeature : PhoneFeature("taxi", false) {
    /**
     * The params are registered at construction, so they exist before uriPattern is first read.
     */
    init {
        setParams(
            BooleanParam("redirect_to_turbo_app", true),
            StringParam(
                "uri_regex",
                "https?://(m\\.)?taxi\\.portal\\.example(/order|/ru_ru(/order)?)?(/|((\\?|#)|/(\\?|#)).*)?$"
            )
        )
    }

    /**
     * Computed on first access and then cached, so later changes to isEnabled or uri_regex aren't
     * picked up, and a disabled feature caches null.
     */
    val uriPattern: Pattern? by lazy {
        return@lazy if (!isEnabled) {
            null
        } else {
            try {
                Pattern.compile(getStringParam("uri_regex"))
            } catch (e: PatternSyntaxException) {
                assertsAreIgnored()
                // Fall back to the built-in pattern when the configured one is invalid.
                Pattern
                    .compile("https?://(m\\.)?taxi\\.portal\\.example(/order|/ru_ru(/order)?)?(/|((\\?|#)|/(\\?|#)).*)?$")
            }
        }
    }
}
