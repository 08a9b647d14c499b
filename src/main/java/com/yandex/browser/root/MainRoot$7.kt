package com.yandex.browser.root

import android.text.TextUtils
import com.yandex.browser.base.idlehandler.IdleTask
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Feature
import com.yandex.browser.config.Features
import com.yandex.browser.lib.net.BrowserNetworkChangeNotifier
import com.yandex.experiments.ExperimentsLoader
import com.yandex.experiments.ExperimentsLoaderStateListener
import com.yandex.imagesearch.preview.CameraSurfaceControllerLambda2
import com.yandex.io.JniAliceCapabilityLambda9
import kotlin.jvm.internal.Ref
import org.chromium.base.ApplicationStatus
import org.chromium.components.signin.ConnectionRetry
import org.chromium.net.NetworkChangeNotifier

/**
 * Idle-time task whose classId picks the step to run: 0 starts fetching when the app state
 * changes, 1 and 2 fetch the remote config, any other value waits for the network.
 */
class `MainRoot$7`(val experimentsLoader: ExperimentsLoader, private val classId: Int) : IdleTask() {
    override fun run() {
        when (classId) {
            0 -> {
                // Not in the foreground until the first state report says otherwise; the first
                // foreground request is still to come.
                val isForeground = Ref.BooleanRef()
                val isFirstRequest = Ref.BooleanRef().apply { element = true }
                ExperimentsLoaderStateListener(isForeground, experimentsLoader, isFirstRequest).apply {
                    ApplicationStatus.registerApplicationStateListener(this)
                    // Registering only reports later changes, so the current state is applied
                    // right away.
                    onApplicationStateChange(ApplicationStatus.getStateForApplication())
                }
                return
            }
            1 -> experimentsLoader.startFetchRemoteConfigTask(0L)
            2 -> {
                // Forced test ids make the cached config obsolete right away
                experimentsLoader.startFetchRemoteConfigTask(when {
                    // A null or empty preference means no forced test ids.
                    TextUtils.isEmpty(CommonPreferences.getStringImpl("forced_abt_testids_for_query", null)) -> {
                        val feature: Feature = Features.FLEXIBLE_EXPERIMENTS_LOADING
                        // 300000 ms is five minutes; with the feature on, a missing param gives 0.
                        if (feature.isEnabled()) ConfigCore.getParam(feature, "obsolescence_time_on_native_loaded_request_ms", 0).toLong() else 300000L
                    }
                    else -> 0L
                })
            }
            else -> with(experimentsLoader) {
                with(mBrowserNetworkChangeNotifier) {
                    // Offline: fetching is retried from a connection-type observer when
                    // connectivity changes.
                    if (!BrowserNetworkChangeNotifier.isOnline()) {
                        JniAliceCapabilityLambda9(experimentsLoader, 1).also { NetworkChangeNotifier.addConnectionTypeObserver(ConnectionRetry(experimentsLoader, it)) }
                        return
                    } else {
                        // Online: runs at once, but only if a morda loader is present.
                        mMordaExperimentsLoader.ifPresent(CameraSurfaceControllerLambda2(target = experimentsLoader, classId = 11))
                        return
                    }
                }
            }
        }
    }
}
