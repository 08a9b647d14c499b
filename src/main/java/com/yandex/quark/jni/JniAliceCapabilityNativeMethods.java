/*
 * Java face of the native Alice capability: it keeps no state and forwards each call with the
 * caller's Alice address. Some interface methods are declared native directly. Others are Java
 * overloads that convert their arguments first, encoding protobuf messages to bytes with encode()
 * and turning DialogType into an int code, then call a private native method of the same name.
 * Only listener registration catches NativeException, returning Result.Failure around a
 * QuarkNativeError; the remaining methods return void or a NativeSharedPtr and declare no checked
 * exception.
 */
package com.yandex.quark.jni;

import androidx.annotation.NonNull;

import com.yandex.quark.alice.internal.DirectiveSequencerListener;
import com.yandex.quark.contracts.internal.errors.QuarkNativeError;
import com.yandex.quark.proto.quark.ExecuteActionOptions;
import com.yandex.quark.proto.quark.TVoiceInput;
import com.yandex.quark.utils.Result;
import com.yandex.quark.utils.jni.NativeSharedPtr;
import ru.yandex.alice.protos.api.alice_mode_info.quark.TAlice2ModeInfo;
import com.yandex.quasar.protobuf.quark.VinsRequest;

import ru.yandex.quark.protos.data.eventsource.quark.TEventSource;
import ru.yandex.quasar.protobuf.quark.DialogType;

/**
 * Implementation of the {@link JniAliceCapabilityNativeMethodsApi} interface
 */
class JniAliceCapabilityNativeMethods implements JniAliceCapabilityNativeMethodsApi {
    /**
     * Sent to native code as the dialog type code when the caller passes a null DialogType;
     * otherwise the value's getValue() result is sent.
     */
    private static final int DIALOG_TYPE_UNSPECIFIED_CODE = -1;

    public JniAliceCapabilityNativeMethods() {}

    /**
     * The only private native method here that declares NativeException; addNewListener turns that
     * exception into a Result.
     */
    private native NativeSharedPtr nativeAddNewListener(
            long aliceInternalAddress,
            JniAliceCapabilityListener quarkBridgeListener
    ) throws NativeException;

    /**
     * Byte-level counterpart of the public nativeExecuteBinaryAction overload: the dialog type
     * arrives as an int code, and the event source and options arrive as encoded protobuf bytes.
     */
    private native void nativeExecuteBinaryAction(
            long aliceInternal,
            @NonNull byte[] protoSerializedDirective,
            @NonNull String name,
            @NonNull String namespace,
            int dialogTypeCode,
            boolean waitForAsyncActivation,
            @NonNull byte[] eventSource,
            @NonNull byte[] executeActionOptions
    );

    /**
     * Same shape as the binary action method, except that the directive is a JSON string rather
     * than protobuf bytes.
     */
    private native void nativeExecuteJsonDirective(
            long aliceInternal,
            @NonNull String jsonSerializedDirective,
            @NonNull String name,
            @NonNull String namespace,
            int dialogTypeCode,
            boolean waitForAsyncActivation,
            @NonNull byte[] eventSource,
            @NonNull byte[] executeActionOptions
    );

    private native void nativeSendRequest(long aliceInternalAddress, @NonNull byte[] request);

    /**
     * Receives TAlice2ModeInfo already encoded to bytes by the public overload.
     */
    private native void nativeSetAliceMode(
            long aliceInternalAddress,
            byte[] modeInfo
    );

    private native void nativeSetDialogType(long aliceInternalAddress, int typeCode);

    private native void nativeStartConversation(
            final long aliceInternalAddress,
            @NonNull byte[] request
    );

    @Override
    public Result addNewListener(
            long aliceInternalAddress,
            JniAliceCapabilityListener quarkBridgeListener
    ) {
        try {
            final NativeSharedPtr result = nativeAddNewListener(aliceInternalAddress, quarkBridgeListener);
            return new Result.Success(result);
        } catch (NativeException nativeException) {
            final QuarkNativeError error = new QuarkNativeError(nativeException);
            return new Result.Failure(error);
        }
    }

    /**
     * Observer and listener registration returns a NativeSharedPtr; the matching remove methods
     * identify the registration by a long address, not by the Java listener object.
     */
    @Override
    public native NativeSharedPtr nativeAddActionObserver(
            long aliceInternal,
            @NonNull DirectiveSequencerListener providedListener
    );

    @Override
    public native NativeSharedPtr nativeAddDirectiveSequencerListener(
            long aliceInternal,
            @NonNull DirectiveSequencerListener providedListener
    );

    @Override
    public void nativeExecuteBinaryAction(
            long aliceInternal,
            @NonNull byte[] protoSerializedDirective,
            @NonNull String name,
            @NonNull String namespace,
            DialogType dialogType,
            boolean waitForAsyncActivation,
            @NonNull TEventSource eventSource,
            @NonNull ExecuteActionOptions executeActionOptions
    ) {
        // Java overload resolution picks the private native method because its argument types (int
        // code and byte arrays) differ from this overload's DialogType and message objects.
        nativeExecuteBinaryAction(
                aliceInternal,
                protoSerializedDirective,
                name,
                namespace,
                convertToCode(dialogType),
                waitForAsyncActivation,
                eventSource.encode(),
                executeActionOptions.encode()
        );
    }

    @Override
    public void nativeExecuteJsonDirective(
            long aliceInternal,
            @NonNull String jsonSerializedDirective,
            @NonNull String name,
            @NonNull String namespace,
            DialogType dialogType,
            boolean waitForAsyncActivation,
            @NonNull TEventSource eventSource,
            @NonNull ExecuteActionOptions executeActionOptions
    ) {
        // The conversion matches the binary action path; only the directive travels as a JSON
        // string.
        nativeExecuteJsonDirective(
                aliceInternal,
                jsonSerializedDirective,
                name,
                namespace,
                convertToCode(dialogType),
                waitForAsyncActivation,
                eventSource.encode(),
                executeActionOptions.encode()
        );
    }

    @Override
    public native void nativeFinishConversationVoiceInput(long aliceInternalAddress);

    @Override
    public native void nativeRemoveActionObserver(
            long aliceInternal,
            long providedListenerAddress
    );

    @Override
    public native void nativeRemoveDirectiveSequencerListener(
            long aliceInternal,
            long providedListenerAddress
    );

    @Override
    public native void nativeRemoveListener(
            long aliceInternalAddress,
            long quarkBridgeListenerAddress
    );

    @Override
    public void nativeSendRequest(long aliceInternalAddress, @NonNull VinsRequest vinsRequest) {
        // VinsRequest is encoded to protobuf bytes before crossing into native code.
        nativeSendRequest(aliceInternalAddress, vinsRequest.encode());
    }

    @Override
    public void nativeSetAliceMode(
            long aliceInternalAddress,
            @NonNull TAlice2ModeInfo modeInfo) {
        // The mode info is encoded here, so native code receives bytes, not the message object.
        nativeSetAliceMode(aliceInternalAddress, modeInfo.encode());
    }

    @Override
    public native void nativeSetDialogId(
            long aliceInternalAddress,
            @NonNull String dialogId
    );

    @Override
    public void nativeSetDialogType(long aliceInternalAddress, @NonNull DialogType dialogType) {
        // dialogType is @NonNull here, and getValue is called directly, without the
        // null-to-minus-one mapping of convertToCode.
        nativeSetDialogType(aliceInternalAddress, dialogType.getValue());
    }

    @Override
    public void nativeStartConversation(
            final long aliceInternalAddress,
            @NonNull TVoiceInput voiceInput
    ) {
        // TVoiceInput is sent as its encoded protobuf bytes.
        nativeStartConversation(aliceInternalAddress, voiceInput.encode());
    }

    @Override
    public native void nativeStartSpeechInput(long aliceInternalAddress);

    @Override
    public native void nativeStartVocalize(
            long aliceInternalAddress,
            String utterance
    );

    @Override
    public native void nativeStopConversation(long aliceInternalAddress);

    /**
     * Example: null gives -1, and a non-null value gives its own getValue() code.
     */
    private int convertToCode(DialogType dialogType) {
        if (dialogType == null) {
            return DIALOG_TYPE_UNSPECIFIED_CODE;
        }
        return dialogType.getValue();
    }
}
