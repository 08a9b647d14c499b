/*
 * Lists the native calls on an Alice capability, each addressed by the capability's raw Long
 * address. Registering a listener, a directive sequencer listener or an action observer yields a
 * NativeSharedPtr binding. The binding's address is later passed to the matching remove call.
 * Other calls set the mode, dialog id or dialog type, drive speech input, vocalizing and
 * conversations, and send requests. They also execute directives given as JSON text or binary
 * bytes, together with dialog context, event source and protobuf options.
 */
package com.yandex.quark.jni

import com.yandex.quark.alice.internal.DirectiveSequencerListener
import com.yandex.quark.contracts.internal.errors.QuarkNativeError
import com.yandex.quark.proto.quark.ExecuteActionOptions
import com.yandex.quark.proto.quark.TVoiceInput
import com.yandex.quark.utils.Result
import com.yandex.quark.utils.jni.NativeSharedPtr
import ru.yandex.alice.protos.api.alice_mode_info.quark.TAlice2ModeInfo
import com.yandex.quasar.protobuf.quark.VinsRequest

import ru.yandex.quark.protos.data.eventsource.quark.TEventSource
import ru.yandex.quasar.protobuf.quark.DialogType

internal interface JniAliceCapabilityNativeMethodsApi {
    /**
     * Only this registration reports failure through a Result; the directive and action
     * registrations return a pointer directly.
     */
    fun addNewListener(
        aliceCapabilityPtr: Long,
        listener: JniAliceCapabilityListener
    ): Result<NativeSharedPtr, QuarkNativeError>

    /**
     * listenerPtr is the address of the binding returned by addNewListener.
     */
    fun nativeRemoveListener(aliceCapabilityPtr: Long, listenerPtr: Long)

    fun nativeSetAliceMode(aliceCapabilityPtr: Long, aliceMode: TAlice2ModeInfo)

    fun nativeSetDialogId(aliceCapabilityPtr: Long, dialogId: String)

    fun nativeSetDialogType(aliceCapabilityPtr: Long, dialogType: DialogType)

    fun nativeStartSpeechInput(aliceCapabilityPtr: Long)

    fun nativeStartVocalize(aliceCapabilityPtr: Long, text: String)

    fun nativeStopConversation(aliceCapabilityPtr: Long)

    fun nativeFinishConversationVoiceInput(aliceCapabilityPtr: Long)

    fun nativeSendRequest(aliceCapabilityPtr: Long, request: VinsRequest)

    fun nativeAddDirectiveSequencerListener(
        aliceCapabilityPtr: Long,
        listener: DirectiveSequencerListener
    ): NativeSharedPtr

    fun nativeStartConversation(aliceCapabilityPtr: Long, voiceInput: TVoiceInput)

    fun nativeRemoveDirectiveSequencerListener(aliceCapabilityPtr: Long, listenerPtr: Long)

    /**
     * Takes the same DirectiveSequencerListener type as the directive registration, so a
     * JniActionObserver fits here.
     */
    fun nativeAddActionObserver(
        aliceCapabilityPtr: Long,
        listenerPtr: DirectiveSequencerListener
    ): NativeSharedPtr

    fun nativeRemoveActionObserver(aliceCapabilityPtr: Long, listenerPtr: Long)

    /**
     * dialogType may be null. This call and nativeExecuteBinaryAction differ only in whether the
     * directive arrives as JSON text or as bytes.
     */
    fun nativeExecuteJsonDirective(
        aliceCapabilityPtr: Long,
        directiveJson: String,
        dialogId: String,
        folderId: String,
        dialogType: DialogType?,
        isVoiceSession: Boolean,
        eventSource: TEventSource,
        options: ExecuteActionOptions
    )

    fun nativeExecuteBinaryAction(
        aliceCapabilityPtr: Long,
        directiveBytes: ByteArray,
        dialogId: String,
        folderId: String,
        dialogType: DialogType?,
        isVoiceSession: Boolean,
        eventSource: TEventSource,
        options: ExecuteActionOptions
    )
}
