/*
 * Reacts to language-pack installation events. It records when an installation starts, and on
 * success it switches the language either at once or after a main-thread delay, so the switch
 * waits until a configured throbber duration has passed since the start. Each cancel, failure or
 * new start drops any pending delayed switch and the recorded start time. An offline flag on the
 * popup updater is raised when a failure happens without network, and cleared on a new start or
 * when the "div_popup" popup is dismissed.
 */
package com.yandex.searchapp.language

import android.os.Handler
import android.os.Looper

import androidx.room.util.DBUtilApp

import com.yandex.android.websearch.net.DefaultNetworkStateProvider
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.language.InstallLanguageObserver
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.popup.DeferredShowPopup
import com.yandex.browser.popup.InstallLanguageDivPopupOfflineUpdater

import ru.yandex.video.offline.ExoDownloaderFactory

internal class SearchAppInstallLanguageHandler(
    private val switchLanguageUtils: TabSyncNewTabInfo,
    exoDownloaderFactory: ExoDownloaderFactory,
    private val networkStateProvider: DefaultNetworkStateProvider,
    private val installLanguageDivPopupOfflineUpdater: InstallLanguageDivPopupOfflineUpdater
) : InstallLanguageObserver {

    /**
     * Bound to the main looper, so a delayed switchLanguage runs on the main thread;
     * removeCallbacksAndMessages(null) clears everything this handler has posted.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Null while no installation is being timed.
     */
    private var languageInstallationStartTime: Long? = null

    init {
        (exoDownloaderFactory.cacheDataSourceFactory as Iterable<DeferredShowPopup>)
            .find { it.identifier == "div_popup" }
            ?.addOnDismissListener {
                installLanguageDivPopupOfflineUpdater._isOffline.value = false
            }
    }

    override fun onAllInstallationsCanceled() {
        handler.removeCallbacksAndMessages(null)
        languageInstallationStartTime = null
    }

    override fun onLanguageInstallationCanceled(language: String) {
        handler.removeCallbacksAndMessages(null)
        languageInstallationStartTime = null
    }

    override fun onLanguageInstallationFailed(language: String) {
        handler.removeCallbacksAndMessages(null)
        languageInstallationStartTime = null
        // Offline is flagged only for failures that happen with no network available.
        if (!networkStateProvider.isNetworkAvailable) {
            installLanguageDivPopupOfflineUpdater._isOffline.value = true
        }
    }

    override fun onLanguageInstallationStarted(language: String) {
        handler.removeCallbacksAndMessages(null)
        languageInstallationStartTime = null
        languageInstallationStartTime = System.currentTimeMillis()
        installLanguageDivPopupOfflineUpdater._isOffline.value = false
    }

    override fun onLanguageInstalled(language: String) {
        // Remaining wait is the configured throbber duration minus the elapsed time. For example,
        // 2000 ms configured and 500 ms elapsed gives 1500 ms. It is null when no start time was
        // recorded.
        val delay = languageInstallationStartTime
            ?.let { System.currentTimeMillis() - it }
            ?.let {
                ConfigCore.getParam(Features.SWITCH_LANGUAGE, "throbber_duration_milliseconds", 0) - it
            }
        if (delay == null) {
            DBUtilApp.assertsAreIgnored()
        } else {
            // A zero or negative remainder switches immediately; this includes the default
            // duration of 0.
            if (delay > 0) {
                handler.postDelayed({
                    switchLanguageUtils.switchLanguage(language)
                }, delay)
            } else {
                switchLanguageUtils.switchLanguage(language)
            }
        }
    }
}
