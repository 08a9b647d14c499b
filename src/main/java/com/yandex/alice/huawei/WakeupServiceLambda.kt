package com.yandex.alice.huawei

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.pdf.PdfRenderer
import android.view.View
import android.view.ViewStub
import android.widget.Toast

import androidx.appcompat.view.ContextThemeWrapper
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.datastore.core.SimpleActor
import androidx.pdf.adapter.PdfDocumentRendererAdapterApp
import androidx.pdf.adapter.PdfPageAdapter

import com.yandex.alice.assistant.AssistantWizard
import com.yandex.alice.assistant.Device
import com.yandex.alice.assistant.OverlayActivity
import com.yandex.alice.io.IOSdk
import com.yandex.alice.voice.PhraseSpotter
import com.yandex.android.common.logger.Log
import com.yandex.android.geo.PrefsProvider
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider
import com.yandex.browser.config.Config
import com.yandex.browser.download.manager.ui.DownloadViewHolder
import com.yandex.browser.lib.dataimport.ImportGoogleDataActivity
import com.yandex.browser.lib.dataimport.ImportGoogleDataUiInteractor
import com.yandex.browser.lib.dataimport.data.ImportGoogleDataBinder
import com.yandex.browser.lib.slidepanel.teaser.view.ExpandedOmniTeaser
import com.yandex.browser.lib.slowvideo.omnibarpanel.view.ExpandedOmniNotificationView
import com.yandex.browser.lib.sync.onboarding.popup.PopupUi
import com.yandex.browser.report.reporter.HistoryReporter
import com.yandex.browser.tabgroups.history.HistoryDeletePopupController
import com.yandex.browser.turboapps.wow.WowFacade
import com.yandex.report.AbstractReporter
import com.yandex.report.ReportManager
import com.yandex.smartcam.adapterdelegate.AdapterDelegateViewHolder
import com.yandex.smartcam.tracking.DetectorTrackingSession
import com.yandex.smartcamera.camera.tracking.TrackerFeature
import com.yandex.smartcamera.camera.tracking.TrackingSession
import com.yandex.smartcamera.stories.div.DivStoriesUiState
import com.yandex.smartcamera.stories.div.DivUiState
import com.yandex.yazeka.R

import kotlin.TuplesKt

import kotlinx.serialization.json.`JsonObject$$ExternalSyntheticLambda0`

import org.json.JSONArray
import org.json.JSONObject

import ru.rustore.sdk.appupdate.e0
import ru.yandex.searchplugin.dialog.AliceLib
import ru.yandex.searchplugin.dialog.huawei.AliceHuaweiWakeupService
import ru.yandex.searchplugin.morda.analytics.CardTraceStatus
import ru.yandex.searchplugin.morda.analytics.`MordaCardsTrace$$ExternalSyntheticLambda1`
import ru.yandex.searchplugin.morda.analytics.MordaCardsTracerImpl
import ru.yandex.searchplugin.morda.datacontroller.MordaError

import yads.UnmatchedBranch

/**
 * Shared action holder: [classId] selects which action runs on [target] with the int [argument].
 */
class WakeupServiceLambda : Function0<Any?> {
    /**
     * Values 0 to 17 select a branch. Any other value, including negatives, runs the
     * MordaCardsTracerImpl trace report.
     */
    val classId: Int
    val argument: Int
    val target: Any?

    constructor(target: Any?, argument: Int, classId: Int) {
        this.classId = classId
        this.target = target
        this.argument = argument
    }

    /**
     * Same fields as the other constructor, with the first two parameters in the other order.
     */
    constructor(argument: Int, target: Any?, classId: Int) {
        this.classId = classId
        this.argument = argument
        this.target = target
    }

    /**
     * Returns Unit for side-effect actions, or the branch's value (page adapter, view, string,
     * Boolean, DivUiState). An unmatched ordinal returns null.
     */
    override fun invoke(): Any? {
        val argument = argument
        val target = target
        return when (classId) {
            0 -> {
                val service = target as AliceHuaweiWakeupService
                // A non-positive argument or a missing RECORD_AUDIO grant never starts the
                // spotter. The sound trigger is restarted instead.
                if (argument <= 0
                    || ContextCompat.checkSelfPermission(service, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED
                ) {
                    service.restartSoundTrigger()
                } else {
                    val spotter: PhraseSpotter = AliceLib.getInstance(
                        (TuplesKt.getApplicationComponent() as `Yatagan$YazekaAppMainApplicationComponent`).mApplicationStartComponent.mApplication
                    ).getApplicationComponent().accessPhraseSpotter()
                    val sdk: IOSdk = AliceLib.getInstance(
                        (TuplesKt.getApplicationComponent() as `Yatagan$YazekaAppMainApplicationComponent`).mApplicationStartComponent.mApplication
                    ).ioSDK()
                    val actor = SimpleActor()
                    actor.scope = spotter
                    actor.consumeMessage = sdk
                    actor.messageQueue = service
                    sdk.launch()
                    // The audio source listener and spotterDelegate both share this one actor, so
                    // they are wired before the spotter starts.
                    service.getWakeupManager().audioSourceListener = PrefsProvider(actor, 12)
                    service.spotterDelegate = actor
                    // The listener receives the argument, which is always positive on this path.
                    spotter.startWithoutRecording(`IOPhraseSpotterDelegate$PhraseSpotterListenerImpl`(service, argument))
                }
                Unit
            }
            1 -> {
                // argument is a zero-based page index. PdfRenderer throws if it is out of range or
                // if another page is still open.
                val page = ((target as PdfDocumentRendererAdapterApp).pdfRenderer as PdfRenderer).openPage(argument)
                PdfPageAdapter(page)
            }
            2 -> {
                val wizard = target as AssistantWizard
                val context = wizard.context
                // The overlay is only used when popups can be shown from the background. Otherwise
                // the same message goes out as a toast.
                if (Device.canShowPopupsFromBackground) {
                    when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(argument)) {
                        0 -> OverlayActivity.showOverlay(
                            wizard.context, R.layout.overlay_on_selected, null, null, true, false
                        )
                        1 -> OverlayActivity.showOverlay(
                            wizard.context, R.layout.overlay_on_selected_caller_id, null, null, false, false
                        )
                        else -> {
                            // An unknown ordinal returns null rather than Unit.
                            UnmatchedBranch.fail()
                            return null
                        }
                    }
                } else {
                    when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(argument)) {
                        0 -> Toast.makeText(context, R.string.toast_assistant_selected, Toast.LENGTH_LONG).show()
                        1 -> Toast.makeText(context, R.string.toast_assistant_selected_caller_id, Toast.LENGTH_LONG).show()
                        else -> {
                            UnmatchedBranch.fail()
                            return null
                        }
                    }
                }
                Unit
            }
            3 -> {
                (target as DownloadViewHolder).changeAccessibilityFocus.invoke(argument)
                Unit
            }
            4 -> {
                val interactor = target as ImportGoogleDataUiInteractor
                val reporter: AbstractReporter = ReportManager.getReporter("main")
                // The ordinal is logged before the binder moves to Failed.
                reporter.logEvent("googleimport_auth_canceled_dialog", mapOf("ordinal" to argument))
                interactor.dataBinder.dispatchToState(ImportGoogleDataBinder.State.Failed.`INSTANCE$1`, false)
                Unit
            }
            // Returns null when no view has this id.
            5 -> ((target as PopupUi).activity as ImportGoogleDataActivity).findViewById<View>(argument)
            6 -> {
                val teaser = target as ExpandedOmniTeaser
                Config.isStartApp()
                teaser.tabUiBarsController.setChildVisibilityWithoutTransition(argument, teaser.viewProvider.getView())
                Unit
            }
            7 -> {
                val view = target as ExpandedOmniNotificationView
                Config.isStartApp()
                view.tabUiBarsController.setChildVisibilityWithoutTransition(argument, view.viewProvider.getView())
                Unit
            }
            8 -> {
                val controller = target as HistoryDeletePopupController
                val historyOfSearchesOpened = controller.historyNavigationController.isHistoryOfSearchesOpened()
                HistoryReporter.reportDeletePeriod(argument, 4, historyOfSearchesOpened)
                Unit
            }
            // argument is a string resource id.
            9 -> ((target as e0).a as Activity).getString(argument)
            10 -> (target as BaseViewProvider).findViewById(argument)
            11 -> {
                (target as WowFacade).delegate.closeTab(argument)
                Unit
            }
            12 -> {
                (target as SnapshotMutableIntStateImpl).intValue = argument
                Unit
            }
            // True only while this holder is bound at adapter position argument.
            13 -> argument == (target as AdapterDelegateViewHolder).bindingAdapterPosition
            14 -> {
                val session = target as DetectorTrackingSession
                when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(argument)) {
                    // Ordinals 0, 2, 3 and 4 clear the shown result and reset detection. Ordinals
                    // 1 and 5 keep them. Both paths then stop conversion.
                    0, 2, 3, 4 -> {
                        session.resultView.setResultData(null)
                        session.objectDetector.reset()
                        session.externalAnchorProcessor?.reset()
                        session.anchorListener?.onAnchorUpdated()
                    }
                    1, 5 -> Unit
                    else -> {
                        UnmatchedBranch.fail()
                        return null
                    }
                }
                session.`stopConversion$1`()
                // Cleared last, after conversion has stopped.
                session.isProcessing = false
                Unit
            }
            15 -> {
                (target as TrackingSession).actionHandler.handle(TrackerFeature.Action.Reset(argument))
                Unit
            }
            16 -> {
                val stub = target as ViewStub
                val themedContext = ContextThemeWrapper(stub.context, 0)
                val attributes = themedContext.obtainStyledAttributes(intArrayOf(R.attr.smartcameraSplashScreenStyle))
                // A default of 0 means the attribute is unset. The array is recycled straight
                // after this single read.
                val resourceId = attributes.getResourceId(0, 0)
                attributes.recycle()
                // Falls back to the given theme when the splash screen style attribute is not set
                val theme = if (resourceId != 0) resourceId else argument
                // A cloned inflater carries the chosen theme only into this inflation. The stub's
                // own context is left unchanged.
                stub.layoutInflater = stub.layoutInflater.cloneInContext(ContextThemeWrapper(themedContext, theme))
                stub.layoutResource = R.layout.smartcamera_splash_screen
                // The inflated view is the branch's result.
                stub.inflate()
            }
            // argument indexes divStates and throws when out of range.
            17 -> ((target as State<*>).value as DivStoriesUiState).divStates[argument] as DivUiState
            else -> {
                val impl = target as MordaCardsTracerImpl
                if (Log.isEnabled()) {
                    MordaError.codeToString(argument)
                }
                val trace = impl.trace
                val mMap = trace.mMap
                // argument -1 means no error. Nothing is reported for an empty trace, or for an
                // error-free pass while restoring.
                if (mMap.size != 0 && (argument != -1 || !impl.isRestoring)) {
                    // Captured before being overwritten, so is_restoring reports the state from
                    // the previous report.
                    val wasRestoring = impl.wasRestoring
                    if (Log.isEnabled()) {
                        val json = JSONObject().put("cardsCount", mMap.size)
                        // Only OK statuses at the DRAWN stage count as successes.
                        json.put("successCount", mMap.values.count { it is CardTraceStatus.OK && it.stage == "DRAWN" })
                        @Suppress("UNCHECKED_CAST")
                        val transform = `JsonObject$$ExternalSyntheticLambda0`(12) as (CardTraceStatus.OK) -> CharSequence
                        // Each OK stage becomes its own key holding the joined statuses. For
                        // example, three cards at DRAWN give one "DRAWN" entry.
                        val byStage = mMap.values.filterIsInstance<CardTraceStatus.OK>().groupBy { it.stage }
                        for ((stage, statuses) in byStage) {
                            json.put(stage, statuses.joinToString(transform = transform))
                        }
                        val errors = JSONArray()
                            .also { `MordaCardsTrace$$ExternalSyntheticLambda1`(0, trace).invoke(it) }
                            .takeIf { it.length() > 0 }
                        if (errors != null) {
                            json.put("errors", errors)
                        }
                        val savingErrors = JSONArray()
                            .also { `MordaCardsTrace$$ExternalSyntheticLambda1`(1, trace).invoke(it) }
                            .takeIf { it.length() > 0 }
                        if (savingErrors != null) {
                            json.put("savingErrors", savingErrors)
                        }
                        json.put("is_restoring", wasRestoring)
                        // The error key is added only for a real error code.
                        if (argument != -1) {
                            json.put("error", MordaError.codeToString(argument))
                        }
                        json.toString()
                    }
                    impl.wasRestoring = impl.isRestoring
                    // Forget requested cards that have finished, either drawn or failed
                    val iterator = impl.requestedIds.iterator()
                    while (iterator.hasNext()) {
                        val id = iterator.next() as String
                        val status = trace.mMap[id] as CardTraceStatus?
                        if (status != null && (status is CardTraceStatus.Error || status.stage == "DRAWN")) {
                            iterator.remove()
                        }
                    }
                    // Clearing lets the next report count only newly traced cards.
                    mMap.clear()
                }
                Unit
            }
        }
    }
}
