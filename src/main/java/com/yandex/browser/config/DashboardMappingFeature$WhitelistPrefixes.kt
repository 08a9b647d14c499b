package com.yandex.browser.config

/**
 * The external intent whitelist's URL prefixes, computed once by the feature's lazy delegate;
 * moved out of DeferredFunction (kind 3).
 */
class `DashboardMappingFeature$WhitelistPrefixes`(private val receiver: DashboardMappingFeature) : Function0<Array<String>> {
    override fun invoke(): Array<String> {
        // Unlike the mapping, this reads the param without checking isEnabled.
        val prefixes = receiver.getStringParam("whitelist_url_prefixes")
        // A blank value falls back to the two built-in prefixes. Otherwise prefixes are
        // split on single spaces.
        return if (prefixes.isBlank()) {
            arrayOf(
                "https://portal.example/project/ios/default/",
                "https://portal.example/portal/defsearchpromo/landing/"
            )
        } else {
            prefixes.split(" ").toTypedArray()
        }
    }
}
