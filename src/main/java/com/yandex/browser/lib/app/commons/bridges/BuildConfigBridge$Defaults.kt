package com.yandex.browser.lib.app.commons.bridges

/**
 * The build config that AppBridges holds until the app sets its own: no app flavor, no deeplink
 * scheme, empty version details, and assertions that throw. The BuildConfigBridge role of
 * com.yandex.browser.lib.LibBroHost (kind 26), moved with its bodies unchanged.
 */
class `BuildConfigBridge$Defaults` : BuildConfigBridge {
    override fun getAppDeeplinkScheme(): String? {
        return null
    }

    override fun getReadableVersionCode(): String {
        return "";
    }

    override fun getStaticVersionName(): String {
        return ""
    }

    override fun getVersionCode(): Int {
        return 0
    }

    override fun getVersionName(): String {
        return ""
    }

    override fun getVersionNameForUserAgent(): String {
        return ""
    }

    override fun getFlavorUpdateChannel(): String {
        return "unknown"
    }

    override fun isBrowser(): Boolean {
        return false
    }

    override fun isSearchApp(): Boolean {
        return false
    }

    override fun isStartApp(): Boolean {
        return false
    }

    override fun isYandexAuto(): Boolean {
        return false
    }

    override fun isYazekaApp(): Boolean {
        return false
    }

    /**
     * Returning true here makes callers that check this flag throw on failed assertions instead of
     * ignoring them.
     */
    override fun shouldThrowAssertions(): Boolean {
        return  true
    }

    override fun supportedStringLocales(): Array<String> {
        return arrayOf()
    }

    override fun canShowSyncUi(): Boolean {
        return true
    }
}
