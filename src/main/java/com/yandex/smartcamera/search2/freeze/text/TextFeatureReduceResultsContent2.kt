/*
 * Suspend lambda that performs one of four user actions on the text held by a results content
 * state, chosen by classId: copy it to the clipboard, control speech playback, open a request
 * built from it in an external browser, or share it through the system chooser. create clones the
 * captured feature and state for each run, and invoke runs the clone straight through
 * invokeSuspend, which never suspends. Clipboard, search and share go through the feature's
 * actionHandler; speech goes through its textToSpeechController.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.yandex.smartcamera.search2.freeze.text

import com.yandex.smartcamera.text.view.`TextVocalizerWrapper$VocalizerState`
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.yandex.smartcam.ShareController
import com.yandex.smartcamera.text.view.TextVocalizerWrapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.flow.FlowCollector
import ru.yandex.speechkit.OnlineVocalizer

class TextFeatureReduceResultsContent2(@JvmField val feature: TextFeature,
                                       @JvmField val state: TextFeature.ResultsState.Content,
                                       completion: Continuation<Any?>?,
                                       @JvmField val classId: Int) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * This secondary constructor takes state and feature in swapped order and always fixes classId
     * to 1, the speech branch.
     */
    constructor(state: TextFeature.ResultsState.Content,
                feature: TextFeature,
                completion: Continuation<Any?>?) : this(feature, state, completion, 1)

    /**
     * Id 1 goes through the secondary constructor but ends up with the same classId. Ids above 2
     * collapse to 3, the share branch.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when(classId) {
            0 -> return TextFeatureReduceResultsContent2(feature, state, completion as Continuation<Any?>, 0) as Continuation<Unit>
            1 -> return TextFeatureReduceResultsContent2(state, feature, completion as Continuation<Any?>) as Continuation<Unit>
            2 -> return TextFeatureReduceResultsContent2(feature, state, completion as Continuation<Any?>, 2) as Continuation<Unit>
            else -> return TextFeatureReduceResultsContent2(feature, state, completion as Continuation<Any?>, 3) as Continuation<Unit>
        }
    }

    /**
     * Every id follows the same path: p2 is cast to a Continuation, a fresh copy is built, and the
     * copy runs once with a success result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(classId) {
            0 -> return (create(p1 as FlowCollector<*>?, p2 as Continuation<*>) as TextFeatureReduceResultsContent2).invokeSuspend(Result.success(Unit))
            1 -> return (create(p1 as FlowCollector<*>?, p2 as Continuation<*>) as TextFeatureReduceResultsContent2).invokeSuspend(Result.success(Unit))
            2 -> return (create(p1 as FlowCollector<*>?, p2 as Continuation<*>) as TextFeatureReduceResultsContent2).invokeSuspend(Result.success(Unit))
            else -> return (create(p1 as FlowCollector<*>?, p2 as Continuation<*>) as TextFeatureReduceResultsContent2).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resume rethrows here, before any action runs.
        result.throwOnFailure()
        when(classId) {
            0 -> {
                val actionHandler = feature.actionHandler
                val text = state.text
                // The text is copied as a plain-text clip with a null label, replacing the current
                // primary clip. The same activity serves as the context for both the service
                // lookup and the toast.
                val activity: Context = actionHandler.activity
                (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText(null, text))
                // The confirmation toast appears only after setPrimaryClip returns normally.
                Toast.makeText(activity, com.yandex.yazeka.R.string.smartcamera_multisearch_copy_to_clipboard_toast,
                    Toast.LENGTH_SHORT).show()
            }
            1 -> {
                // The branch is chosen by enum ordinal, so reordering the vocalizer state
                // constants changes which action runs. Any ordinal above 4 throws
                // NoWhenBranchMatchedException.
                val textToSpeechController = feature.textToSpeechController
                // Pauses, resumes or starts playback depending on the current vocalizer state
                when (state.vocalizerState.ordinal) {
                    // Ordinal 0 pauses the existing vocalizer and marks the wrapper PAUSED.
                    // Nothing happens if either the wrapper or its vocalizer is null.
                    0 -> {
                        val textVocalizerWrapper = textToSpeechController.textVocalizerWrapper
                        if (textVocalizerWrapper != null) {
                            val vocalizer: OnlineVocalizer? = textVocalizerWrapper.vocalizer
                            if (vocalizer != null) {
                                vocalizer.pause()
                                textVocalizerWrapper.setVocalizerState(`TextVocalizerWrapper$VocalizerState`.PAUSED)
                            }
                        }
                    }
                    // Ordinal 1 resumes the existing vocalizer and marks the wrapper PLAYING,
                    // again only when both the wrapper and the vocalizer are non-null.
                    1 -> {
                        val textVocalizerWrapper = textToSpeechController.textVocalizerWrapper
                        if (textVocalizerWrapper != null) {
                            val vocalizer: OnlineVocalizer? = textVocalizerWrapper.vocalizer
                            if (vocalizer != null) {
                                vocalizer.play()
                                textVocalizerWrapper.setVocalizerState(`TextVocalizerWrapper$VocalizerState`.PLAYING)
                            }
                        }
                    }
                    // Ordinal 2 takes no action.
                    2 -> {
                    }
                    // Ordinals 3 and 4 start playback of the text. The wrapper is created on first
                    // use and stored on the controller, so later pause and resume clicks find it.
                    3, 4 -> {
                        val text = state.text
                        if (textToSpeechController.textVocalizerWrapper == null) {
                            val wrapper = TextVocalizerWrapper(textToSpeechController.speechKitInitializer,
                                textToSpeechController.lifecycle)
                            // The event listener is attached before the wrapper is stored on the
                            // controller, so events from the first play already reach
                            // onVocalizerEvent.
                            wrapper.onVocalizerEvent = textToSpeechController::onVocalizerEvent
                            textToSpeechController.textVocalizerWrapper = wrapper
                        }
                        // checkNotNull re-reads the mutable property and throws
                        // IllegalStateException if it is null at that moment.
                        checkNotNull(textToSpeechController.textVocalizerWrapper).play(text)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                val actionHandler = feature.actionHandler
                val text = state.text
                // The request builder is fetched through get() on every click. The URI it builds
                // from the text is handed to the external browser launcher.
                val uri: Uri = actionHandler.serpRequestBuilder.get().buildRequest(text)
                actionHandler.externalBrowserLauncher.launch(uri)
            }
            else -> {
                val actionHandler = feature.actionHandler
                val text = state.text
                val shareController: ShareController = actionHandler.shareController
                // Builds an ACTION_SEND intent with the text as EXTRA_TEXT and MIME type
                // text/plain, wraps it in a chooser with no title, and starts it from the share
                // controller's activity.
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, text)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                val chooser = Intent.createChooser(intent, null)
                shareController.activity.startActivity(chooser)
            }
        }
        // Every branch, including the no-op speech case, returns Unit synchronously.
        return Unit
    }
}
