/*
 * Builds one of several unrelated objects on demand, with classId choosing the branch in get and
 * captured supplying its input. Nothing is built until get runs. Most branches build a new object
 * on each call. Kind 2 reuses a log file that still exists on disk, and kind 3 caches its
 * dispatcher on the captured activity's component. Kind 5 forwards to another instance of this
 * class, so that instance's classId decides what comes back.
 */
package com.yandex.browser.flexntp

import android.app.Application

import androidx.core.app.NotificationCompat

import com.yandex.browser.jetweb.`YandexPrerenderProvider$PrerenderManagerHolder`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.autofill.service.ExternalAutofillService
import com.yandex.browser.autofill.service.logging.DebugModeLogger
import com.yandex.browser.config.Config
import com.yandex.browser.customtab.CustomTabActivity
import com.yandex.browser.di.`Yatagan$OtherProcApplicationStartComponent`
import com.yandex.browser.download.manager.DownloadsActivity
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.incognito.`IncognitoStateHelperImpl$StateTracker`
import com.yandex.browser.jetweb.backend.YandexPrerender
import com.yandex.browser.lib.histograms.helpers.FrameDrawTimeDispatcher
import com.yandex.browser.net.CookieHelperFactory
import com.yandex.browser.notifications.common.NotificationProvider
import com.yandex.browser.root.MainRoot
import com.yandex.browser.root.`KeyboardRoot$OtherProcStart`
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView
import com.yandex.pulse.histogram.Metadata
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import flex.loader.DocumentFetchOutput

import java.io.IOException
import java.nio.file.Files
import java.util.concurrent.CompletableFuture
import java.util.function.Supplier

import org.threeten.bp.zone.ZoneRulesApp as ZoneRules

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ExternalAutofillServiceComponentImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl`

// Supplier shared by several call sites; classId selects what is built from captured.
class FlexNtpPreloaderSupplier(
    val captured: Any?,
    val classId: Int,
) : Supplier<Any?> {

    /**
     * Each classId expects captured of one type, and a wrong pairing throws ClassCastException. An
     * id not listed throws IllegalStateException.
     */
    override fun get(): Any? {
        return when (classId) {
            0 -> {
                // get blocks the calling thread until the future completes, and a failed or
                // cancelled future makes this call throw. The value must be a DocumentFetchOutput.
                val output = (captured as CompletableFuture<*>).get() as DocumentFetchOutput
                SubmitPreloadResult(output)
            }
            1 -> {
                val service = captured as ExternalAutofillService
                // MainRoot.component must already hold the main application component before this
                // kind is requested, or the cast fails.
                val component = MainRoot.component as `Yatagan$YazekaAppMainApplicationComponent`
                `Yatagan$YazekaAppMainApplicationComponent$ExternalAutofillServiceComponentImpl`(component, service)
            }
            2 -> {
                val logger = captured as DebugModeLogger
                val logFile = logger.mLogFile
                // A new file is made only when none was created yet or the old one has been
                // removed from disk. Otherwise the existing file is kept.
                if (logFile == null || Files.notExists(logFile)) {
                    try {
                        logger.mLogFile = logger.createLogFile()
                    } catch (e: IOException) {
                        // Without a log file the empty Optional is returned below.
                    }
                }
                // Reading the field again covers all three outcomes: the kept file, the newly
                // created one, or still null after an IOException.
                val currentLogFile = logger.mLogFile
                if (currentLogFile != null) Optional(currentLogFile) else Optional.Empty
            }
            3 -> {
                val component = (captured as CustomTabActivity).getComponent()
                    as `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl`
                // The first call creates the dispatcher and stores it on the component. Later
                // calls for the same component return that same instance.
                var dispatcher = component.mFrameDrawTimeDispatcherInstance
                if (dispatcher == null) {
                    dispatcher = FrameDrawTimeDispatcher(component.cacheWindowHelper())
                    component.mFrameDrawTimeDispatcherInstance = dispatcher
                }
                dispatcher
            }
            // The result is null if no view with this id is in the activity's current hierarchy,
            // for example before its layout is set.
            4 -> (captured as DownloadsActivity).findViewById<SearchAppOmniboxView>(R.id.n21_header_root)
            // The nested supplier's result must be a FrameDrawTimeDispatcher or null, or the cast
            // throws.
            5 -> (captured as FlexNtpPreloaderSupplier).get() as FrameDrawTimeDispatcher?
            6 -> {
                val helper = captured as IncognitoStateHelperImpl
                // The tracker is registered both as an activation listener and as a permanent
                // observer of the active tab group value. It stays referenced by both after it is
                // returned.
                val tracker = `IncognitoStateHelperImpl$StateTracker`(helper)
                helper.mActivator.addActivationListener(tracker)
                Config.isBrowser()
                helper.mActiveTabGroupId.getLiveValue().observeForever(tracker)
                tracker
            }
            // This kind does not read captured.
            7 -> CookieHelperFactory.makeCookieHelper()
            // Whatever the holder returns is passed on as a nullable Metadata.
            8 -> YandexPrerender((captured as `YandexPrerenderProvider$PrerenderManagerHolder`).get() as Metadata?)
            9 -> {
                // The scaffold must be an Application for the start component to be created.
                val scaffold = (captured as `KeyboardRoot$OtherProcStart`).scaffold as Application
                `Yatagan$OtherProcApplicationStartComponent`(scaffold)
            }
            10 -> {
                // The wrapper builder takes its metadata from the captured provider.
                val builder = ZoneRules.createNotificationWrapperBuilder(
                    "search_widget",
                    (captured as NotificationProvider).mNotificationMetadata
                )
                builder.setSmallIcon(R.drawable.bro_search_widget_notification_icon)
                // Together with setAutoCancel(false) below, this keeps the notification in place
                // when the user taps or clears notifications.
                builder.setOngoing(true)
                // The wrapped NotificationCompat.Builder is reached for settings the wrapper does
                // not expose. The cast fails if origin is another type.
                val origin = builder.origin as NotificationCompat.Builder
                origin.setAutoCancel(false)
                origin.setSortKey("b")
                // Minimal priority, hidden on the lock screen.
                origin.setPriority(-2)
                origin.setVisibility(-1)
                // A new notification wrapper is built on every call.
                builder.buildNotificationWrapper()
            }
            // Kind 11 (the picture-in-picture controller) moved to YandexPictureInPictureController$PipControllerSupplier; no file creates it here.
            // Kinds 12, 14-18, 20, 21, 23-28 and the tablet "other" category (created as 29) moved,
            // bodies unchanged, to their owners' $ComponentSupplier/$ScrollTargetSupplier classes in
            // preferences; no file creates them here.
            // Kind 13 (the region settings component) moved to RegionSettingsActivityBase$ComponentSupplier.
            else -> throw IllegalStateException("Unknown classId: $classId")
        }
    }
}
