/*
 * Handles two voice-search events for the browser by driving the speech view controller and the
 * speech API. On an API error it logs a result and, only if a speech or standby dialog is showing,
 * hides the view and shows a new StandbyDialog built with the error code. Stopping hides the view
 * and, only while a recording routine runs, logs a result, cancels any recognizer and resets the
 * API state.
 */
package com.yandex.browser.speech

import android.app.Dialog
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.autocomplete.AutocompleteClidProvider
import com.yandex.browser.morda.modes.MordaModeSearchUrlRewriter
import com.yandex.browser.report.SearchReportManager
import com.yandex.browser.report.VoiceSearchReportManagerImpl
import com.yandex.browser.root.ActivitiesInit
import com.yandex.browser.search.BrowserSearchUriProviderForMainActivity
import com.yandex.browser.search.QuerySourceParamAppender
import com.yandex.browser.sentry.panels.PhoneVoiceSearchController
import com.yandex.browser.speech.api.SpeechApi
import com.yandex.yatagan.Optional
import ru.yandex.searchlib.InstallManager

class SpeechController(
    val mSearchUriProvider: BrowserSearchUriProviderForMainActivity,
    val mSearchReportManager: SearchReportManager,
    @JvmField val mSpeechApi: SpeechApi,
    val mAutocompleteClidProvider: AutocompleteClidProvider,
    val mVoiceSearchReportManager: VoiceSearchReportManagerImpl,
    @JvmField val mSpeechViewController: InstallManager,
    val mQuerySourceParamAppender: QuerySourceParamAppender,
    mVoiceSearchController: VoiceSearchControllerProxy,
    val mMordaModeSearchUrlRewriter: Optional<MordaModeSearchUrlRewriter>
) {
    @JvmField var mIsRequestingPermissions = false
    @JvmField var mSpeechControllerDelegate: SpeechControllerDelegate? = null
    @JvmField var mRecognitionFinishedRunnable: Runnable? = null
    /**
     * The client and view delegate receive this controller during construction, when
     * mVoiceSearchController, declared below, is still unset.
     */
    @JvmField val mSpeechApiClient = `SpeechController$SpeechApiClient`(this)
    val mSpeechViewDelegate = ActivitiesInit(this)
    @JvmField val mVoiceSearchController: VoiceSearchController = mVoiceSearchController

    /**
     * The result is logged before the visibility check, so it is recorded even when no dialog is
     * replaced.
     */
    fun onSpeechApiError(error: Int) {
        mVoiceSearchReportManager.logVoiceSearchResult(1)
        val speechViewController = mSpeechViewController
        // The standby dialog replaces a speech dialog only while one of them is visible
        val phoneSpeechDialog: Dialog? = speechViewController.mBarSplashConfig as PhoneSpeechDialog?
        if (phoneSpeechDialog == null || !phoneSpeechDialog.isShowing) {
            // Reached only when the speech dialog is null or hidden; a null or hidden standby
            // dialog then ends the method with nothing shown.
            val standbyDialog: Dialog? = speechViewController.mSplashLauncher as StandbyDialog?
            if (standbyDialog == null || !standbyDialog.isShowing) return
        }
        speechViewController.hide()
        val dialog: Dialog = StandbyDialog(
            speechViewController.mAppContext as YandexBrowserMainActivity,
            speechViewController.mClidManager as PhoneVoiceSearchController,
            error
        )
        // The new dialog is stored on the view controller before it is shown.
        speechViewController.mExecutor = dialog
        dialog.show()
    }

    fun stopRecording() {
        mSpeechViewController.hide()
        // Without a running routine only the view is hidden; nothing is logged, cancelled or
        // reset.
        if (mSpeechApi.mRecordingRoutineRunning) {
            mVoiceSearchReportManager.logVoiceSearchResult(3)
            val speechKitRecognizer = mSpeechApi.mSpeechKitRecognizer
            // A null recognizer skips cancelling, but the API state is still reset.
            if (speechKitRecognizer != null) {
                speechKitRecognizer.mRecognizer.cancel()
            }
            mSpeechApi.resetInternalState()
        }
    }
}
