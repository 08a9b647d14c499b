/*
 * Decides whether the rating prompt may appear and records its showing; once markShown stores the
 * version and clock time, shouldShow stays false.
 */
package com.yandex.auth.authenticator.app_ratings

import com.yandex.auth.authenticator.settings.AppRatingsDetailsContainer
import com.yandex.auth.authenticator.settings.RemoteAppSettingsContainer
import com.yandex.auth.authenticator.timer.IClock

class AppRatingsManager(
    private val appRatingsDetailsContainer: AppRatingsDetailsContainer,
    private val remoteAppSettingsContainer: RemoteAppSettingsContainer,
    private val appVersion: Int,
    private val clock: IClock
) {

    /**
     * Requires both the remote flag and the absence of any stored details.
     */
    val shouldShow: Boolean
        get() = remoteAppSettingsContainer.remoteAppSettings.enableAppRatings &&
            appRatingsDetailsContainer.lastAppRatingsDetails == null

    fun markShown() {
        appRatingsDetailsContainer.lastAppRatingsDetails = AppRatingsDetails(appVersion, clock.now)
    }
}
