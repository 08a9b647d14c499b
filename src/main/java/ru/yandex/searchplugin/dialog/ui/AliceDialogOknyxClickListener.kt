package ru.yandex.searchplugin.dialog.ui

import com.yandex.alice.experiments.AliceFlags
import com.yandex.alice.io.listening.`IOListener$1`
import com.yandex.alice.log.DialogStage
import com.yandex.alice.oknyx.OknyxClickListener
import java.util.Locale
import ru.yandex.searchplugin.dialog.progressive.ProgressiveTextController

/**
 * The dialog input's Oknyx click listener (moved out of the merged scarab UserId, kind 9).
 * [yandexUid] holds the input controller; [valid] picks submit or cancel on a recognizer tap.
 */
class AliceDialogOknyxClickListener : OknyxClickListener {
    @JvmField
    var valid: Boolean = false
    @JvmField
    var yandexUid: Any? = null

    constructor(controller: AliceDialogInputController) {
        yandexUid = controller
        // The listener receives this instance while construction is still running.
        controller.aliceEngine.addAliceEngineListener(`IOListener$1`(this, 15))
    }

    override fun onIdlerClick() {
        val controller = yandexUid as AliceDialogInputController
        controller.inputMode.setMode(2)
        controller.aliceEngine.startRecognitionWithPermissionRequest("text_input_button")
    }

    override fun onBusyClick() {
        val assistant = yandexUid as AliceDialogInputController
        assistant.aliceEngine.cancelCurrentOperation()
        // With no text being typed, there is nothing to cancel and no STOP_STREAMING entry is
        // logged.
        if (assistant.progressiveTextController.typingState.value == ProgressiveTextController.TypingState.IDLE) {
            return
        }
        assistant.progressiveTextController.cancel(true)
        assistant.dialogLogger.log(
            DialogStage.STOP_STREAMING,
            "additional_info",
            "stop_streaming_source=" + "OKNYX".lowercase(Locale.ROOT)
        )
    }

    override fun onSubmitTextClick() {
        (yandexUid as AliceDialogInputController).sendMessage()
    }

    override fun onRecognizerClick() {
        val aliceEngine = (yandexUid as AliceDialogInputController).aliceEngine
        // When the flag is true, the recognition is submitted. Otherwise the current operation is
        // cancelled with logging.
        if (valid) {
            aliceEngine.submitRecognition()
        } else {
            aliceEngine.cancelCurrentOperationWithLogging()
        }
    }

    override fun onVocalizerClick() {
        val assistant = yandexUid as AliceDialogInputController
        assistant.aliceEngine.cancelCurrentOperation()
        // Recognition restarts only when the experiment flag is enabled.
        if (assistant.experimentConfig.getBooleanValue(AliceFlags.START_RECOGNITION_ON_SPEECH_CANCELED)) {
            assistant.aliceEngine.startRecognition("auto_listening")
        }
    }

    override fun onCountdownClick() {
        (yandexUid as AliceDialogInputController).aliceEngine.cancelCurrentOperation()
    }
}
