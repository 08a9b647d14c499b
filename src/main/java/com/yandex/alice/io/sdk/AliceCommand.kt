/*
 * Models the requests the Alice SDK accepts as a sealed hierarchy, so a when over AliceCommand can
 * cover every case exhaustively. Every command fixes the LaunchState it requires and whether to
 * wait for that state. INITIALIZED is enough for setup such as listeners, the icookie and the
 * uuid, while dialogs, directives and device state need STARTED.
 */
package com.yandex.alice.io.sdk

import com.yandex.alice.DialogModelType
import com.yandex.alice.DialogType
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.voice.RecognitionMode
import com.yandex.io.AliceCapabilityListener
import com.yandex.io.AliceRequestListener
import ru.yandex.quasar.protobuf.VinsRequest

internal sealed class AliceCommand(
    override val requiredLaunchState: LaunchState,
    override val shouldWaitForRequiredState: Boolean
) : LaunchStateAwareCommand {
    /**
     * No subclass overrides this, so every command reports the same key regardless of its type.
     */
    override val commandKey: String
        get() = "alice_command"

    object InitStreamingResponse : AliceCommand(
        requiredLaunchState = LaunchState.INITIALIZED,
        shouldWaitForRequiredState = true
    )

    object HandleStreamingResponse : AliceCommand(
        requiredLaunchState = LaunchState.STARTED,
        shouldWaitForRequiredState = true
    )

    /**
     * This is one of three commands, along with RemoveListener and CancelDialog, that do not wait
     * for their required state.
     */
    object FinishConversationWithVoiceInput : AliceCommand(
        requiredLaunchState = LaunchState.STARTED,
        shouldWaitForRequiredState = false
    )

    object SetDeviceState : AliceCommand(
        requiredLaunchState = LaunchState.STARTED,
        shouldWaitForRequiredState = true
    )

    class AddListener(val listener: AliceCapabilityListener) : AliceCommand(
        requiredLaunchState = LaunchState.INITIALIZED,
        shouldWaitForRequiredState = true
    )

    /**
     * Unlike AddListener, removal does not wait for INITIALIZED.
     */
    class RemoveListener(val listener: AliceCapabilityListener) : AliceCommand(
        requiredLaunchState = LaunchState.INITIALIZED,
        shouldWaitForRequiredState = false
    )

    /**
     * The defaults describe a text-input request with no request listener and isSilent set to
     * true; isSilent is nullable, so callers can also pass null explicitly.
     */
    data class SendDirective(
        val directive: VinsDirective,
        val isVoice: Boolean,
        val dialogId: String?,
        val dialogType: DialogType,
        val dialogModelType: DialogModelType,
        val requestType: VinsRequest.RequestType = VinsRequest.RequestType.TEXT_INPUT,
        val requestListener: AliceRequestListener? = null,
        val isSilent: Boolean? = true
    ) : AliceCommand(
        requiredLaunchState = LaunchState.STARTED,
        shouldWaitForRequiredState = true
    )

    data class CancelDialog(val isSilent: Boolean) : AliceCommand(
        requiredLaunchState = LaunchState.STARTED,
        shouldWaitForRequiredState = false
    )

    data class SetICookie(val icookie: String) : AliceCommand(
        requiredLaunchState = LaunchState.INITIALIZED,
        shouldWaitForRequiredState = true
    )

    /**
     * This is a plain class, unlike the data class SetICookie, so two SetUuid commands with the
     * same uuid are not equal.
     */
    class SetUuid(val uuid: String) : AliceCommand(
        requiredLaunchState = LaunchState.INITIALIZED,
        shouldWaitForRequiredState = true
    )

    data class StartConversation(
        val mode: RecognitionMode,
        val activationType: String?,
        val dialogId: String?,
        val dialogType: DialogType,
        val dialogModelType: DialogModelType
    ) : AliceCommand(
        requiredLaunchState = LaunchState.STARTED,
        shouldWaitForRequiredState = true
    )
}
