/*
 * Drives in-app updates through the RuStore update manager passed in as appUpdateManager, on
 * behalf of the base update controller. checkUpdates runs an info request on Dispatchers.io and
 * hands the result, with this controller, to the caller's callback. startUpdate registers the
 * shared install-state listener in the manager's listener set, stores fresh options on the
 * manager, checks the info object, logs an analytics event and starts the flow matching the
 * configured update type. Success and failure are reported through task listeners. completeUpdate
 * logs its own event and sends a separate completion request.
 */
package com.yandex.browser.update.controller.rustore

import android.app.Activity
import coil.util.toRuStoreUpdateType

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.utils.ExecutorsProvider
import com.yandex.browser.update.InAppUpdateLogHelperImpl
import com.yandex.browser.update.controller.BaseInAppUpdateController
import com.yandex.browser.utils.PackageUtils
import com.yandex.browser.utils.UpdateCallback
import com.yandex.iot.js.JsParsers

import java.util.concurrent.CopyOnWriteArraySet

import just.adapter.sticky.StickyItemParams

import kotlin.io.CloseableKt

import org.chromium.base.storage.JsonToPreferencesReader

import ru.rustore.sdk.appupdate.B
import ru.rustore.sdk.appupdate.C
import ru.rustore.sdk.appupdate.D
import ru.rustore.sdk.appupdate.SdkUtils.toTask
import ru.rustore.sdk.appupdate.Z
import ru.rustore.sdk.appupdate.a
import ru.rustore.sdk.appupdate.b
import ru.rustore.sdk.appupdate.e
import ru.rustore.sdk.appupdate.i
import ru.rustore.sdk.appupdate.r
import ru.rustore.sdk.appupdate.model.AppUpdateInfo
import ru.rustore.sdk.appupdate.model.AppUpdateOptions
import ru.rustore.sdk.reactive.core.Dispatchers
import ru.rustore.sdk.reactive.single.Single
import ru.rustore.sdk.reactive.single.SingleFlatMap
import ru.rustore.sdk.reactive.single.SingleFrom
import ru.rustore.sdk.reactive.single.SingleMap

internal class RuStoreInAppUpdateController(
    activity: YandexBrowserMainActivity,
    packageUtils: PackageUtils,
    executorsProvider: ExecutorsProvider,
    inAppUpdateLogHelper: InAppUpdateLogHelperImpl,
    jsonToPreferencesReadHelper: JsonToPreferencesReader,
    private val inAppUpdateConfiguration: RuStoreInAppUpdateConfiguration,
    private val appUpdateManager: Z
) : BaseInAppUpdateController(
    jsonToPreferencesReadHelper,
    packageUtils,
    executorsProvider,
    inAppUpdateConfiguration,
    inAppUpdateLogHelper
) {

    /**
     * Kept as a plain Activity so finishActivity can close the screen without depending on the
     * browser activity type.
     */
    private val activity: Activity = activity

    /**
     * Wraps the handler that receives install state. Its unregister lambda removes this same
     * instance from the manager's listener set.
     */
    private inner class InstallStateListener {

        val stateHandler: StickyItemParams

        init {
            // Stops receiving install state updates
            val unregister: () -> Unit = {
                (appUpdateManager.b_2 as CopyOnWriteArraySet<Any>).remove(this)
            }
            // The handler gets the log helper, installInBackground, a callback that unregisters
            // and then closes the activity, and the bare unregister action.
            stateHandler = StickyItemParams(
                inAppUpdateLogHelper,
                this@RuStoreInAppUpdateController::installInBackground,
                {
                    unregister()
                    finishActivity()
                },
                unregister
            )
        }
    }

    /**
     * A single instance is created with the controller. startUpdate adds it and unregister removes
     * that same object, and the set ignores repeated adds.
     */
    private val installStateListener = InstallStateListener()

    override fun checkUpdates(callback: JsParsers) {
        // The lazy value is created on first access and then reused by every later call.
        val service = (appUpdateManager.a as Lazy<*>).value as r
        val request = service.a(B(service, 0))
        val io = Dispatchers.io
        SingleFlatMap(request, io, 3).toTask()
            .addListener({ appUpdateInfo -> callback.onUpdateInfoReceived(appUpdateInfo, this) }, null)
    }

    /**
     * Only status 2 counts as failed. Any other value, including 0, returns false.
     */
    override fun isInAppUpdateFailed(installStatus: Int): Boolean = installStatus == 2

    override fun startUpdate(appUpdateInfoObject: Any, callback: UpdateCallback) {
        // A ClassCastException is thrown if the caller passes anything other than an
        // AppUpdateInfo.
        val appUpdateInfo = appUpdateInfoObject as AppUpdateInfo
        (appUpdateManager.b_2 as CopyOnWriteArraySet<Any>).add(installStateListener)

        // Options are rebuilt from the configuration on each call, so a changed update type
        // applies to the next start.
        val options = AppUpdateOptions.Builder()
            .appUpdateType(inAppUpdateConfiguration.updateType.toRuStoreUpdateType())
            .build()
        val lazyService = appUpdateManager.a as Lazy<*>
        val analytics = appUpdateManager.c as e
        // Options are stored on the manager before any check, so they are set even when the update
        // is rejected below.
        appUpdateManager.d = options

        // 2 means that an update is available
        val single: Single<*> = if (appUpdateInfo.updateAvailability != 2) {
            // Each rejection logs its reason and wraps a ready value instead of a request, so it
            // still ends in the task built below.
            analytics.a(options.appUpdateType, "update not available")
            SingleFrom(b(1, 6))
        } else if (appUpdateInfo.`isUsed$sdk_public_appupdate_release`()) {
            analytics.a(
                options.appUpdateType,
                "AppUpdateInfo object is already used. Call the method getAppUpdateInfo() again"
            )
            SingleFrom(b(1, 7))
        } else {
            val appUpdateType = options.appUpdateType
            val event = i("updateStart.request", analytics.a(appUpdateType))
            // The request event is sent on Dispatchers.io and not awaited. The update flow does
            // not depend on it.
            CloseableKt.`subscribe$default`(SingleFlatMap(SingleFrom(a(analytics, event, 3)), Dispatchers.io, 3), b.`a$3`)
            // Each update type has its own start flow
            when (options.appUpdateType) {
                1 -> {
                    val service = lazyService.value as r
                    SingleFlatMap(SingleFrom(C(service, appUpdateInfo, 1)), Dispatchers.io, 3)
                }
                2 -> {
                    val service = lazyService.value as r
                    val request = service.a(C(service, appUpdateInfo, 2))
                    SingleMap(SingleFlatMap(request, Dispatchers.io, 3), 0)
                }
                else -> {
                    // Any type other than 1 or 2 lands here and chains two requests, the second
                    // with type 3.
                    val service = lazyService.value as r
                    val request = service.a(B(service, 2))
                    SingleFlatMap(SingleFlatMap(request, C(service, appUpdateInfo, 3)), Dispatchers.io, 3)
                }
            }
        }

        val task = single.toTask()
        // Success and failure use separate listeners. A failure goes to onUpdateFailed and never
        // to onUpdateStarted.
        task.addListener({ callback.onUpdateStarted() }, null)
        task.addListener(null, { throwable -> onUpdateFailed(throwable) })
    }

    /**
     * Options are rebuilt rather than read back from the manager, then logged and used for the
     * completion request. The resulting task has no listeners.
     */
    override fun completeUpdate() {
        val options = AppUpdateOptions.Builder()
            .appUpdateType(inAppUpdateConfiguration.updateType.toRuStoreUpdateType())
            .build()
        val appUpdateType = options.appUpdateType
        val analytics = appUpdateManager.c as e
        val event = i("updateStart.update", analytics.a(appUpdateType))
        CloseableKt.`subscribe$default`(SingleFlatMap(SingleFrom(a(analytics, event, 0)), Dispatchers.io, 3), b.a)
        val service = (appUpdateManager.a as Lazy<*>).value as r
        val request = service.a(B(service, 1))
        SingleFlatMap(SingleFlatMap(request, D(service, appUpdateType, 1)), Dispatchers.io, 3).toTask()
    }

    override fun finishActivity() {
        // Reached through the install listener's completion callback after it unregisters.
        activity.finish()
    }
}
