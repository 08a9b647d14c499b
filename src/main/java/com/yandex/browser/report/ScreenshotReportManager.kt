/*
 * Logs a "screenshot detector" event to the main reporter each time the detector reports a
 * screenshot. When the activity is created with native, an inner observer is registered with the
 * detector. The observer adds the file name and, when the browser page is showing, the active
 * tab's URL. The injected providers are resolved only when a screenshot arrives.
 */
package com.yandex.browser.report

import android.net.Uri
import android.os.Bundle

import com.yandex.browser.activator.Activator
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative
import com.yandex.browser.tabs.TabManager
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.browser.tabs.turboapps.TurboAppTabController
import com.yandex.browser.utils.screenshotdetector.ScreenshotDetector
import com.yandex.report.ReportBundle
import com.yandex.report.ReportManager

import javax.inject.Provider

class ScreenshotReportManager(
    private val screenshotDetector: ScreenshotDetector,
    private val activator: Provider<Activator>,
    private val tabManager: Provider<TabManager>,
    private val activeTab: Provider<ActiveTabHolder>
) : ActivityCreateWithNative {

    override fun onActivityCreateWithNative(savedInstanceState: Bundle?) {
        // Every call registers a new observer, and nothing here removes it.
        val observer = ScreenshotReportManagerObserver()
        screenshotDetector.addObserver(observer)
    }

    private inner class ScreenshotReportManagerObserver : ScreenshotReportObserver {

        override fun onScreenshotTaken(contentUri: Uri, file: String?) {
            val reporter = ReportManager.getReporter("main")
            val bundle = ReportBundle()
            bundle.put("file", file)
            // The URL is attached only when the activator is not active and the tab switcher is
            // not shown.
            if (!activator.get().isActive && !tabManager.get().mViewStateController.isTabSwitcherViewStateActive) {
                val tab = activeTab.get().notIncognitoValue
                // When no tab is returned, the event is still logged with only the file.
                if (tab != null) {
                    // Turbo app tabs report their mBaseUrl instead of url.
                    bundle.put("url", if (tab is TurboAppTabController) tab.mBaseUrl else tab.url)
                }
            }
            reporter.logEvent("screenshot detector", bundle)
        }

        override fun onStoragePermissionNotGranted() {
            // Nothing to report.
        }
    }
}
