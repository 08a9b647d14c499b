package com.yandex.browser.standalonecloud

import android.content.ComponentName
import androidx.core.os.BundleCompatApp
import com.yandex.browser.standalonecloud.enter.StandaloneCloudInteractionService

/**
 * Switches the standalone cloud interaction services for [StandaloneCloudBridgeImpl]'s context.
 * Moved out of MainRootRunnable (kind 23).
 */
class `StandaloneCloudBridgeImpl$ComponentsRunnable`(private val target: StandaloneCloudBridgeImpl) : Runnable {
    override fun run() {
        val context3 = (target as StandaloneCloudBridgeImpl).context
        // 2 is COMPONENT_ENABLED_STATE_DISABLED, 1 is COMPONENT_ENABLED_STATE_ENABLED, and
        // flag 1 is DONT_KILL_APP. Both services are always switched together.
        if (BundleCompatApp.hasForceVoiceInteractionPackage()) {
            // Already the active assistant: both components are left as they are.
            if (BundleCompatApp.isActiveAssistant(context3)) {
                return
            }
            val packageManager = context3.packageManager
            packageManager.setComponentEnabledSetting(
                ComponentName(
                    context3,
                    StandaloneCloudInteractionService::class.java
                ),
                2, 1
            )
            packageManager.setComponentEnabledSetting(
                ComponentName(
                    context3,
                    StandaloneCloudInteractionSessionService::class.java
                ),
                2, 1
            )
            return
        }
        val packageManager2 = context3.packageManager
        packageManager2.setComponentEnabledSetting(
            ComponentName(
                context3,
                StandaloneCloudInteractionService::class.java
            ),
            1, 1
        )
        packageManager2.setComponentEnabledSetting(
            ComponentName(
                context3,
                StandaloneCloudInteractionSessionService::class.java
            ),
            1, 1
        )
        return
    }
}
