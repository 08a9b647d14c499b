package com.yandex.onboarding

import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.UpliftFeature
import com.yandex.browser.utils.InstallationStateMonitor

/**
 * Holds the list of promo popups that are available on first start.
 * @param configFeature - feature flag whose "available_on_first_start" param is a comma-separated list of popups.
 * @param installationStateMonitor - installation state monitor.
 */
internal class FirstStartPopupFilter(
    configFeature: UpliftFeature,
    internal val installationStateMonitor: InstallationStateMonitor
) {
    /**
     * Splitting an empty string yields one empty entry, hence the empty check. Entries are not
     * trimmed, so "a, b" gives " b".
     */
    internal val popupsAvailableOnFirstStart = ConfigCore.getParam(configFeature, "available_on_first_start", "")
        .takeUnless { it.isEmpty() }
        ?.split(',')
        ?: emptyList()
}
