/*
 * Handles clicks on the close, mic and restart buttons that
 * SpeechModeViewControllerImplExternalSyntheticLambda0 wires up. Each action goes to the
 * controller's view model and is logged as an ErrorLog event.
 */
package com.yandex.quark.speechmode.internal.view

import android.view.View
import com.yandex.quark.metrica.impl.events.ErrorLog
import com.yandex.quark.speechmode.internal.domain.SpeechModeViewModel

class SpeechModeViewControllerImplExternalSyntheticLambda6(
    private val provider: SpeechModeViewControllerImpl,
    private val classId: Int,
) : View.OnClickListener {
    /**
     * classId picks the action: 0 close, 1 mic toggle, any other value restart. Every branch casts
     * the controller's view model.
     */
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                with(provider.viewModel) {
                    // The listener is optional; when it or onClose is null, nothing is invoked but
                    // the close event is still sent.
                    listener?.onClose?.invoke()
                    metrica.sendEvent(
                        ErrorLog("speech_mode_ui_close_clicked")
                    )
                }
            }
            1 -> {
                with(provider.viewModel) {
                    // The event is sent before the toggle, so isMuted records the state at the
                    // time of the click, not the new state.
                    metrica.sendEvent(
                        ErrorLog(
                            "speech_mode_ui_mic_clicked",
                            mapOf("isMuted" to muteControl.isMuted().value),
                        )
                    )
                    when (muteControl.isMuted().value) {
                        true -> muteControl.unmute()
                        false -> muteControl.mute()
                    }
                }
            }
            else -> {
                with(provider.viewModel) {
                    // Speech input starts first, and only then is the restart event logged.
                    startSpeechInput()
                    metrica.sendEvent(
                        ErrorLog("speech_mode_ui_restart_clicked")
                    )
                }
            }
        }
    }
}
