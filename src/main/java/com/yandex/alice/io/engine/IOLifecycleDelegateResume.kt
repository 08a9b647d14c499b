/*
 * Brings a dialog back to the foreground. It attaches the listener to the command processor, wires
 * the location and device-state providers, connects the client and starts proximity tracking. It
 * then replays a recognition that was deferred, if there is one. Otherwise, for a new skill
 * session, it makes sure a new-dialog-session directive exists, and then it launches a coroutine
 * in the dialog scope.
 */
package com.yandex.alice.io.engine

import androidx.room.util.DBUtilApp
import coil.disk.`DiskLruCache$launchCleanup$1`
import com.yandex.alice.DialogId
import com.yandex.alice.io.sdk.AliceCommand
import com.yandex.alice.io.sdk.CompositeCommandProcessor
import com.yandex.alice.io.vins.provideDeviceState
import com.yandex.alice.engine.base.PendingRecognition
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.model.VinsDirectiveKind
import com.yandex.alice.voice.RecognitionMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

internal suspend fun IOLifecycleDelegate.resume(processor: CompositeCommandProcessor) {
    processor.perform(AliceCommand.AddListener(ioListener))
    locationInitializer.aliceCommandProcessor.locationInitializer = locationInitializer
    // The provider is given as a function reference, so the processor asks the adapter for the
    // device state each time it needs it.
    deviceStateAdapter.aliceCommandProcessor.deviceStateProvider = deviceStateAdapter::provideDeviceState
    deviceStateAdapter.aliceDeviceStateProvider.observerList.addObserver(
        deviceStateAdapter.deviceStateObserver
    )
    // The client connects only after the listener and providers have been set on the processor.
    clientConnection.connect(processor)
    proximityManager.start(aliceEngine)
    val pendingRecognition = aliceRecognizer.pendingRecognition as PendingRecognition?
    if (pendingRecognition != null) {
        aliceRecognizer.startRecognitionImpl(
            pendingRecognition.mode,
            pendingRecognition.activationType
        )
        // Clearing the deferred recognition after it starts keeps a later resume from replaying it
        // again.
        aliceRecognizer.pendingRecognition = null
    } else {
        val dialogIdProvider = this.dialogIdProvider
        if (dialogIdProvider.isSkillId() && dialogSession.isNewSession) {
            val pendingAction = aliceEngine.pendingAction
            @Suppress("UNCHECKED_CAST")
            var dialogDirective = (pendingAction?.divData as List<VinsDirective>?)?.firstOrNull {
                it.mKind == VinsDirectiveKind.NEW_DIALOG_SESSION
            }

            if (dialogDirective == null) {
                val engineDialogIdProvider = aliceEngine.dialogIdProvider
                val dialogId = (engineDialogIdProvider.mAliceDependencies as DialogId).id as String?
                if (engineDialogIdProvider.isSkillId() && dialogId != null) {
                    val directive = VinsDirectiveKind.NEW_DIALOG_SESSION
                    // JSONObject.quote escapes the id and wraps it in quotes, so the id abc yields
                    // {"dialog_id": "abc"}.
                    val data = "{\"dialog_id\": ${JSONObject.quote(dialogId)}}"
                    dialogDirective = VinsDirective.from(directive, data)
                    aliceEngine.sendDirective(dialogDirective, null)
                } else {
                    DBUtilApp.assertsAreIgnored()
                }
            }
        }
        // This coroutine is launched whether or not a directive was found or sent, but only when
        // no deferred recognition was replayed.
        dialogScope.launch(
            block = `DiskLruCache$launchCleanup$1`(this, null, 3) as suspend CoroutineScope.() -> Unit
        )
    }
}
