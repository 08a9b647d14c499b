package com.yandex.browser.root

import com.yandex.browser.config.`ExperimentsManagerDelegateImpl$1`
import com.yandex.browser.div.DivErrorsReporterImpl

import kotlin.sExperimentsManagerDelegate

import org.chromium.components.yandex.javaexperiments.ExperimentsNativeData

class MainRootRunnable(val classId: Int) : Runnable {
    override fun run() {
        // Ids other than 0 and 1 do nothing.
        when (classId) {
            0 -> {
                val experimentsManager: DivErrorsReporterImpl? = sExperimentsManagerDelegate
                // With no delegate set there is nothing to read, and the run ends here.
                if (experimentsManager == null) {
                    return
                }
                val nativeData: ExperimentsNativeData =
                    (experimentsManager.reporter as `ExperimentsManagerDelegateImpl$1`).get() as ExperimentsNativeData
            }

            1 -> runClearDataApplicationModule()
            else -> return
        }
    }

    private fun runClearDataApplicationModule() {}
}
