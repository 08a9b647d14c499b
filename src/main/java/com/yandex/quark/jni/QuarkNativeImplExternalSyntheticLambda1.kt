/*
 * Runs one of several actions chosen by the integer classId, with first and second holding the
 * receiver and the argument for that action. invoke casts both values to the types its case
 * expects and returns that case's result as Any?. Kind 3 adds a directives listener, kind 4 starts
 * a voice conversation, kind 17 updates a headset observer, kind 19 builds an update controller
 * and kind 20 picks an action handler. Any other classId throws IllegalStateException.
 */
package com.yandex.quark.jni

import com.yandex.quark.alice.impl.`RequestSource$Voice`
import com.yandex.quark.alice.config.`VoiceMode$Voice`

import android.app.Activity
import android.media.AudioManager
import android.view.View

import androidx.core.os.create

import com.yandex.quark.alice.EventSource
import com.yandex.quark.alice.VoiceRequestOptions
import com.yandex.quark.alice.impl.AliceImpl
import com.yandex.quark.alice.impl.AliceImplExternalSyntheticLambda11
import com.yandex.quark.contracts.internal.alice.errors.internal.AliceCapabilityError
import com.yandex.quark.contracts.internal.alice.internal.DirectivesListener
import com.yandex.quark.utils.Disposable
import com.yandex.quark.utils.Result as QuarkResult
import com.yandex.searchapp.flexntp.FlexNtpApplicationUpdateController
import com.yandex.searchapp.flexntp.actions.auth.PortalAuthActionHandler
import com.yandex.quark.speechmode.internal.audio.SpeechModeHeadsetObserver
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R


import flex.feature.action.handler.ActionHandler





import ru.yandex.searchplugin.update.ApplicationUpdateController


/**
 * A first or second value that does not match the type the chosen case casts it to throws
 * ClassCastException when invoke runs.
 */
class QuarkNativeImplExternalSyntheticLambda1(val classId: Int, val first: Any?, val second: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when(classId) {
            // Kinds 0-2, 5-16, 18, 21-27 and 29 on are created by no file and carry missing references:
            // cut.
            3 -> {
                val impl = first as AliceImpl
                // A Success is returned unchanged, while a Failure's error is cast to
                // AliceCapabilityError and converted with toQuarkError.
                val result = impl.aliceCapability.addDirectivesListener(this.second as DirectivesListener)
                return when (result) {
                    is QuarkResult.Success -> result
                    is QuarkResult.Failure -> QuarkResult.Failure((result.error as AliceCapabilityError).toQuarkError())
                }
            }
            4 -> {
                val impl = first as AliceImpl
                val options = this.second as VoiceRequestOptions
                // While a dialog is active, no conversation starts and the result is a Success
                // holding Disposable.Null.
                return if (impl.aliceState.isDialogActive) {
                    QuarkResult.Success(Disposable.Null)
                } else {
                    val mode = impl.figureOutVoiceMode(`RequestSource$Voice`.INSTANCE)
                    // This is set before startConversation runs, so it keeps the voice mode even
                    // when the start fails.
                    impl.lastKnownRequestSessionVoiceMode = `VoiceMode$Voice`.INSTANCE
                    // A null eventSource is replaced with a new EventSource(), and every other
                    // field is copied as it is.
                    val opts = if (options.eventSource == null) {
                        VoiceRequestOptions(options.dialogId, options.folderId, EventSource(), options.asrTopic,
                            options.playJingle, options.requestId)
                    } else {
                        options
                    }
                    val started = impl.aliceCapability.startConversation(opts, mode)
                    // A successful start is replaced by AliceImplExternalSyntheticLambda11(impl,
                    // 1), and a failure passes through unchanged.
                    val mapped = when (started) {
                        is QuarkResult.Success -> QuarkResult.Success(AliceImplExternalSyntheticLambda11(impl, 1))
                        is QuarkResult.Failure -> started
                    }
                    // As in kind 3, a Failure's error is converted with toQuarkError.
                    when (mapped) {
                        is QuarkResult.Success -> mapped
                        is QuarkResult.Failure -> QuarkResult.Failure((mapped.error as AliceCapabilityError).toQuarkError())
                    }
                }
            }

            17 -> {
                (first as SpeechModeHeadsetObserver).update(this.second as AudioManager)
                // The update call has no result, so Unit is returned.
                return Unit
            }
            19 -> {
                val controller = first as FlexNtpApplicationUpdateController
                val activity = this.second as Activity
                // Until the controller's fragment is initialised, the result is null and no panel
                // is looked up.
                return if (!controller.fragment.isInitialised) {
                    null
                } else {
                    // The panel view comes from create, given the root view, the stub id and the
                    // panel id.
                    val panel = create<View>(controller.rootView,
                        R.id.update_app_morda_panel_stub,
                        R.id.update_app_morda_panel)
                    ApplicationUpdateController(panel, activity)
                }
            }
            20 -> {
                val portalServiceHandler = first as Optional<*>
                val actionHandler = this.second as Optional<*>
                // A present portal handler is preferred, and otherwise the second Optional's value
                // is cast to ActionHandler.
                val portalHandler: ActionHandler? = portalServiceHandler.value as PortalAuthActionHandler?
                return portalHandler ?: actionHandler.get() as ActionHandler
            }
            // Kind 28 moved to com.yandex.smartcam.screen.CameraPermissionLayoutInflater; no file creates it here.

            else -> throw IllegalStateException("kind $classId: cut, no file creates it")
        }
    }
}
