/*
 * Routes speech-engine callbacks to one of two behaviours chosen by classId, casting the three
 * untyped constructor fields on each call. In mode 0 the fields must be a Context, a history
 * storage and a request-params provider. In that mode, recognition and request errors become
 * localized text entries inserted into the history. In mode 1, historyStorage must be a dialog
 * controller, context a startup monitor and requestParamsProvider a dialog logger; the listener
 * updates the in-progress recognition row, cancels imitation on errors and stops, and records or
 * cancels a timing section. A field of the wrong type for the chosen mode fails with
 * ClassCastException at its first cast.
 */
package com.yandex.alice.engine

import android.content.Context
import android.text.TextUtils

import androidx.room.util.DBUtilApp

import com.yandex.alice.AliceRequestParamsProvider
import com.yandex.alice.engine.ErrorMessageListenerKt.TURKISH
import com.yandex.alice.histories.storage.AliceHistoryStorageAliceV2Impl
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.log.DialogStage
import com.yandex.alice.model.DialogItem
import com.yandex.alice.voice.RecognitionMode
import com.yandex.alicekit.core.measurement.Section
import com.yandex.smartcam.analytics.BaseLogsProviderExternalSyntheticLambda0
import com.yandex.yazeka.R

import flex.command.Command
import flex.command.text

import ru.yandex.searchplugin.dialog.performance.AliceStartupMonitor
import ru.yandex.searchplugin.dialog.ui.AllouAdapter
import ru.yandex.searchplugin.dialog.ui.DialogController
import ru.yandex.speechkit.Error
import ru.yandex.speechkit.Language

/**
 * Some handlers act only when classId is exactly 1, while onRecognitionError and onVinsError treat
 * any non-zero value as the controller mode, so a value other than 0 or 1 gets only that error
 * handling.
 */
class ErrorMessageListener(
    private val context: Any,
    private val historyStorage: Any,
    private val requestParamsProvider: Any,
    // 0: writes error messages into the history, otherwise: drives the dialog controller
    private val classId: Int,
) : AliceEngineListener() {

    override fun onSpeechFinished() {
        when (classId) {
            // The end of answer speech is logged as a dialog stage, and only in mode 1.
            1 -> (requestParamsProvider as AliceDialogLogger).log(DialogStage.ANSWER_SPEECH_FINISHED)
            else -> Unit
        }
    }

    override fun onRecognitionError(error: Error) {
        when (classId) {
            0 -> {
                val storage = historyStorage as AliceHistoryStorageAliceV2Impl
                val appContext = context as Context
                val paramsProvider = requestParamsProvider as AliceRequestParamsProvider
                // Codes 2, 7 and 8 map to microphone, network and server messages, and codes 4, 9
                // and 12 add nothing. Any other code gets the generic unknown-error text. For
                // example, code 8 with a Turkish language inserts the dialog_error_server_tr
                // string.
                when (error.code) {
                    2 -> {
                        val language = paramsProvider.language
                        // Either Turkish constant selects the _tr resource, and every other
                        // language value falls back to the default string.
                        val res = if (language != Language.TURKISH && language != TURKISH) {
                            R.string.dialog_error_microphone
                        } else {
                            R.string.dialog_error_microphone_tr
                        }
                        // The resolved string is wrapped by Command.text with first argument 3 and
                        // inserted into the history storage.
                        storage.insert(Command.text(3, appContext.resources.getString(res)))
                    }
                    4, 12 -> Unit
                    7 -> {
                        val language = paramsProvider.language
                        val res = if (language != Language.TURKISH && language != TURKISH) {
                            R.string.dialog_error_network
                        } else {
                            R.string.dialog_error_network_tr
                        }
                        storage.insert(Command.text(3, appContext.resources.getString(res)))
                    }
                    8 -> {
                        val language = paramsProvider.language
                        val res = if (language != Language.TURKISH && language != TURKISH) {
                            R.string.dialog_error_server
                        } else {
                            R.string.dialog_error_server_tr
                        }
                        storage.insert(Command.text(3, appContext.resources.getString(res)))
                    }
                    9 -> Unit
                    else -> {
                        val language = paramsProvider.language
                        val res = if (language != Language.TURKISH && language != TURKISH) {
                            R.string.dialog_error_unknown
                        } else {
                            R.string.dialog_error_unknown_tr
                        }
                        storage.insert(Command.text(3, appContext.resources.getString(res)))
                    }
                }
            }
            else -> {
                (historyStorage as DialogController).cancelImitation()
                // An error cancels the section that onRecognitionStarted recorded, unless it is
                // already canceled or its endTime is something other than -1L.
                val startupMonitor = context as AliceStartupMonitor
                val section = (startupMonitor.sections as Map<*, *>)["AliceActivity.RecognitionStarted"] as Section?
                if (section == null) {
                    // A missing section goes to DBUtilApp.assertsAreIgnored rather than being
                    // created here.
                    DBUtilApp.assertsAreIgnored()
                } else if (!section.canceled && section.endTime == -1L) {
                    section.canceled = true
                }
                // The flag is set here as well, so a failed recognition still counts as started
                // for the next onRecognitionStarted.
                startupMonitor.recognitionStartedOnce = true
            }
        }
    }

    override fun onVinsError(error: Error) {
        when (classId) {
            0 -> {
                val storage = historyStorage as AliceHistoryStorageAliceV2Impl
                val appContext = context as Context
                val paramsProvider = requestParamsProvider as AliceRequestParamsProvider
                when (error.code) {
                    // Only the network (7) and server (8) codes produce a history message here,
                    // and every other code is dropped, unlike onRecognitionError, which has a
                    // generic fallback.
                    7 -> {
                        val language = paramsProvider.language
                        val res = if (language != Language.TURKISH && language != TURKISH) {
                            R.string.dialog_error_network
                        } else {
                            R.string.dialog_error_network_tr
                        }
                        storage.insert(Command.text(3, appContext.resources.getString(res)))
                    }
                    8 -> {
                        val language = paramsProvider.language
                        val res = if (language != Language.TURKISH && language != TURKISH) {
                            R.string.dialog_error_server
                        } else {
                            R.string.dialog_error_server_tr
                        }
                        storage.insert(Command.text(3, appContext.resources.getString(res)))
                    }
                }
            }
            else -> (historyStorage as DialogController).cancelImitation()
        }
    }

    override fun onRecognitionProgress(partialText: String) {
        when (classId) {
            // Empty partial text leaves the list untouched.
            1 -> if (!TextUtils.isEmpty(partialText)) {
                with(historyStorage as DialogController) {
                    val adapter: AllouAdapter = mAdapter
                    val item: DialogItem = Command.text(1, partialText)
                    // This is read before mProgressItem is replaced, so the branch reflects
                    // whether a progress row was already present. If one was, it is rebound in
                    // place with payload 1 and made cancelable; otherwise suggestions are updated
                    // and a new row is inserted.
                    val hasProgressItem = adapter.hasProgressItem()
                    adapter.mProgressItem = item
                    // The progress item sits at adapter position 2
                    if (hasProgressItem) {
                        adapter.mCancelClickListener.mCanCancel = true
                        adapter.notifyItemChanged(2, 1)
                    } else {
                        adapter.updateSuggest(item.suggests)
                        adapter.notifyItemInserted(2)
                    }
                    mList.scrollToPosition(0)
                }
            }
            else -> Unit
        }
    }

    override fun onRecognitionFinished(normalized: String?) {
        when (classId) {
            1 -> with(historyStorage as DialogController) {
                // A null or empty final text cancels the imitation instead of finalising the row.
                if (TextUtils.isEmpty(normalized)) {
                    cancelImitation()
                } else {
                    val adapter: AllouAdapter = mAdapter
                    // Finalising only touches an existing progress row: cancelling is disabled,
                    // suggestions are copied from the inner adapter, and the row is rebound with
                    // payload 2.
                    if (adapter.hasProgressItem()) {
                        adapter.mCancelClickListener.mCanCancel = false
                        adapter.mSuggestActions = adapter.mAdapter.getSuggests()
                        adapter.notifyItemChanged(2, 2)
                    }
                }
            }
            else -> Unit
        }
    }

    override fun onRecognitionStarted(mode: RecognitionMode) {
        when (classId) {
            1 -> {
                val startupMonitor = context as AliceStartupMonitor
                val recognitionStartedOnce = startupMonitor.recognitionStartedOnce
                // The lambda is built from the flag value read before the update below. The first
                // recognition passes false and every later one passes true, since this class only
                // ever sets the flag to true.
                startupMonitor.recordSection(
                    "AliceActivity.RecognitionStarted",
                    @Suppress("UNCHECKED_CAST")
                    (BaseLogsProviderExternalSyntheticLambda0(recognitionStartedOnce, 9) as (String) -> String)
                )
                startupMonitor.recognitionStartedOnce = true
            }
            else -> Unit
        }
    }

    override fun onStopped(reason: Int) {
        when (classId) {
            // Stopping in mode 1 drops any imitation in progress, and other modes ignore the call.
            1 -> (historyStorage as DialogController).cancelImitation()
            else -> Unit
        }
    }
}
