package com.google.mlkit.common.sdkinternal

import J.N

import android.app.Activity
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import com.yandex.browser.customtab.CustomTabDataHandler
import com.yandex.browser.dashboard.dashboardservice.DashboardInfoUpdateProviderOld
import com.yandex.browser.omnibar.bars.address.view.TitleNotificationController
import com.yandex.browser.passman.MasterPasswordController
import com.yandex.browser.passman.RecoveryKeyController
import com.yandex.browser.push.fcm.FcmDriverDispatcher
import com.yandex.browser.session.`BrowserSessionBackend$FetchPreviewRequest`
import com.yandex.browser.speech.alice.cloud.second.AliceCloudSecondViewController
import com.yandex.browser.tablist.model.`TabThumbnailProvider$ThumbnailCallback`
import com.yandex.browser.tabs.TitleHolder
import com.yandex.browser.tabs.books.infobar.`BookReaderInfobarController$$ExternalSyntheticLambda0`
import com.yandex.browser.tabs.tablist.TabThumbnailProviderFactory
import com.yandex.div.core.expression.variables.DivVariableController

import java.util.HashSet

import org.chromium.base.Callback
import org.chromium.base.Log
import org.chromium.components.gcm_driver.GCMDriver
import org.chromium.components.gcm_driver.GCMMessage


// Runnable whose work is selected by the id given at construction.
class zzbApp : Runnable {

    @JvmField
    val `$r8$classId`: Int

    @JvmField
    val zza: Any?

    @JvmField
    val zzb: Any?

    // Takes the two values in swapped order; the flag only selects this overload.
    constructor(second: Any?, classId: Int, first: Any?, flag: Boolean) {
        `$r8$classId` = classId
        zzb = second
        zza = first
    }

    constructor(classId: Int, first: Any?, second: Any?) {
        `$r8$classId` = classId
        zza = first
        zzb = second
    }

    override fun run() {
        // Each id selects one branch.
        when (`$r8$classId`) {
            // Kind 5 (a copy of the preference library's scroll runnable) is cut: no file
            // creates it; its caller calls scrollToPreference(key) itself.
            // Kind 16 (bottom sheet opening animation) moved to BottomSheetDialog$OpeningAnimationStart.
            17 -> {
                val rootIntent = Intent()
                val window = zzb as CustomTabDataHandler
                rootIntent.data =
                    Uri.parse((window.mFeatureOverrideMap as TitleHolder).mActiveTitle.url)

                val options = ActivityOptions.makeBasic()
                // The options permit a background activity start for the send.
                Log.setActivityOptionsBackgroundActivityStartAllowAlways(options)
                try {
                    (zza as PendingIntent).send(
                        window.mManager as Activity,
                        0,
                        rootIntent,
                        null,
                        null,
                        null,
                        options.toBundle()
                    )
                } catch (e: PendingIntent.CanceledException) {
                    // The pending intent is no longer valid; nothing to do.
                }
            }
            18 -> {
                val provider = zzb as DashboardInfoUpdateProviderOld
                val infoArrayList =
                    provider.mUrlSubscriptions.collect(zza as HashSet<Any?>)
                provider.notifyListeners(infoArrayList)
            }
            20 -> {
                val notification = zza as TitleNotificationController.Notification

                val notificationController = zzb as TitleNotificationController
                // Only the notification that is still current is hidden. A stale scheduled hide
                // leaves a newer notification showing.
                if (notification == notificationController.mCurrentNotification) {
                    notificationController.hideNotification()
                }
            }
            21 -> {
                val controller = zzb as MasterPasswordController
                N.MDkgtAmx(
                    controller.mNativeMasterPasswordController,
                    controller,
                    zza
                )
            }
            22 -> {
                val controller = zzb as RecoveryKeyController
                N.MiHHWZqj(
                    controller.mNativeRecoveryKeyController,
                    controller,
                    (zza as Callback<*>)
                )
            }
            23 -> {
                val dispatcher = (zzb as FcmDriverDispatcher)
                val driver = zza as GCMMessage
                // The message is dispatched only if tryStartSync(12) succeeds; otherwise the
                // process exits and the message is never delivered.
                if (!dispatcher.mLoadingController.tryStartSync(12)) {
                    System.exit(-1)
                }
                GCMDriver.dispatchMessage(driver)
            }
            25 -> {
                val request =
                    zzb as `BrowserSessionBackend$FetchPreviewRequest`
                // Cancelled requests get no callback at all.
                if (!request.mCancelled) {
                    val callback = request.mCallback as `BookReaderInfobarController$$ExternalSyntheticLambda0`
                    val id = request.mID
                    val preview = zza as Bitmap?
                    val factory = callback.`f$0` as TabThumbnailProviderFactory
                    val thumbnailCallback = callback.`f$1` as `TabThumbnailProvider$ThumbnailCallback`
                    // A null preview is not cached, but the callback is still called with null.
                    if (preview != null) {
                        factory.mThumbnailCache.put(id, preview)
                    } else {
                        factory.javaClass
                    }
                    thumbnailCallback.onThumbnailFetched(preview)
                }
            }
            26 -> {
                (zzb as AliceCloudSecondViewController).commonDelegate.aliceCloudHistogramReporter.recordFirstFrame()
            }
            28 -> {
                val delegate = zza as DivVariableController
                // The names are cloned, so later writes by the caller to its own array change nothing.
                val names = (zzb as Array<String>).clone()
                delegate.removeVariableInternal(*names)
            }
            // Ids 0-4, 6-15, 19, 24, 27 and 29 (mostly copies of libraries' own runnables) are built
            // by no file: cut.
            else -> throw IllegalStateException("kind ${`$r8$classId`}: built by no file")
        }
    }

    // toString for id 1 (built by no file, a copy of a library's description) is cut.
}
