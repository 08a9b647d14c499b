/*
 * Handles the result of a future-version config request, with kind selecting the path. Kind 0
 * receives a downloaded config. When its text differs from the stored future config, it logs a
 * download event and saves the config, its version and its test ids to preferences. Any other kind
 * receives the failure, classifies it as network-related or not, and logs it as an error.
 */
package com.yandex.experiments

import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.lib.net.NetworkException
import com.yandex.browser.lib.net.`UrlLoader$UrlLoaderException`
import com.yandex.report.ReportManager

class FutureConfigCallback(
        private val target: ExperimentsManager,
        private val kind: Int,
) : `MordaExperimentsLoader$Callback` {

    override fun onResult(config: Any?) {
        when (kind) {
            0 -> {
                config as `ExperimentsLoadResult$FutureConfig`?
                // Every listener is visited; nothing is called on it.
                for (listener in target.mListeners) {
                    listener as `ExperimentsManager$EventListener`
                }
                // A null config stops here, after the listener loop, so preferences are left
                // untouched.
                if (config == null) return

                val parser = config.parser
                target.ensureAppVersionExist()
                val appConfigVersion = config.appConfigVersion
                val remoteConfig = parser.config
                target.ensureAppVersionExist()
                // The stored config counts only when a stored version exists. With no version it
                // is treated as absent, so any non-null remote config gets saved.
                val storedConfig =
                        if (CommonPreferences.getStringImpl("FUTURE_REMOTE_EXPERIMENTS_CONFIG_VERSION", null) != null)
                            CommonPreferences.getStringImpl("FUTURE_REMOTE_EXPERIMENTS_CONFIG", null)
                        else
                            null
                // Equal text means the stored copy is current, so no event is logged and nothing
                // is written.
                if (remoteConfig != storedConfig) {
                    ReportManager.getReporter("main").logEvent(
                            "future version config",
                            mapOf("action" to "downloaded", "config_version" to appConfigVersion)
                    )
                    target.ensureAppVersionExist()
                    // All three keys are rewritten together from this one result.
                    CommonPreferences.setString("FUTURE_REMOTE_EXPERIMENTS_CONFIG", remoteConfig)
                    CommonPreferences.setString("FUTURE_REMOTE_EXPERIMENTS_CONFIG_VERSION", appConfigVersion)
                    CommonPreferences.setString("FUTURE_MORDA_EXPERIMENTS_TESTIDS", parser.testids)
                }
            }
            else -> {
                val exception = config as Exception?
                val networkProblem: Boolean
                // A null exception counts as no network problem.
                if (exception != null) {
                    if (exception is NetworkException) {
                        networkProblem = true
                    } else {
                        if (exception is `UrlLoader$UrlLoaderException`) {
                            throw NullPointerException()
                        }
                        networkProblem = false
                    }
                } else {
                    networkProblem = false
                }
                // Every listener is visited; nothing is called on it.
                for (listener in target.mListeners) {
                    listener as `ExperimentsManager$EventListener`
                }
                // A network failure logs "network_problem: true" and attaches no throwable. Any
                // other failure attaches the exception itself.
                ReportManager.getReporter("main").logError(
                        "future version config",
                        "Can't fetch future config: network_problem: $networkProblem",
                        if (networkProblem) null else exception
                )
            }
        }
    }
}
