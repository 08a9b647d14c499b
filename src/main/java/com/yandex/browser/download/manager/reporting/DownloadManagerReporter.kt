/*
 * Sends one "dm settings change" event to the "main" reporter, adding a folder or silent download
 * parameter only for each argument that is non-null, so callers pass just the settings that
 * changed.
 */
package com.yandex.browser.download.manager.reporting

import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.report.ReportManager

object DownloadManagerReporter {
    fun reportSettingsChange(
        changedDefaultDownloadDirectory: String? = null, // Is path to new directory
        changedSilentDownloadModeEnabled: Boolean? = null // Is new state of mode
    ) {
        ReportEventBuilder(
            ReportManager.getReporter("main"),
            "dm settings change"
        ).apply {
            changedDefaultDownloadDirectory?.let { addParameter("folder", it) }
            changedSilentDownloadModeEnabled?.let { addParameter("silent download", it) }
            send()
        }
    }
}
