/*
 * Wraps the native online recognizer and implements Recognizer by forwarding each lifecycle call
 * with the held handle. The constructor keeps the listener binding and passes its native handle,
 * together with the audio source binding's handle, the language value and every recognition,
 * encoding, network and timeout setting, to native_Create. Recognizer's destroy is met by the
 * inherited, synchronized NativeHandleHolder.destroy, which runs destroyHandle only once. That
 * call frees the native recognizer first and the listener binding second.
 */
package ru.yandex.speechkit.internal;

import androidx.annotation.NonNull;

import ru.yandex.speechkit.Language;
import ru.yandex.speechkit.Recognizer;

/**
 * Java face of the native online recognizer. Every call passes the handle held by
 * NativeHandleHolder; destroy() frees it and then the listener binding handed to it.
 */
public class RecognizerJniImpl extends NativeHandleHolder implements Recognizer {
    /**
     * Kept only so that destroyHandle can release the binding after the native recognizer that was
     * given its handle.
     */
    @NonNull
    private final RecognizerListenerJniAdapter listenerJniAdapter;

    public RecognizerJniImpl(@NonNull AudioSourceJniAdapter audioSourceJniAdapter,
                             @NonNull RecognizerListenerJniAdapter listenerJniAdapter,
                             @NonNull Language language, @NonNull String model, boolean finishAfterFirstUtterance,
                             long recordingTimeoutMs, long startingSilenceTimeoutMs, long waitForResultTimeoutMs,
                             @NonNull String soundFormat, int encodingBitrate, int encodingComplexity,
                             boolean disableAntimat, boolean vadEnabled, long silenceBetweenUtterancesMs,
                             boolean enablePunctuation, boolean requestBiometry, boolean enableMusicRecognition,
                             @NonNull String grammar, float newEnergyWeight, long waitAfterFirstUtteranceTimeoutMs,
                             boolean enableCapitalization, boolean enableManualPunctuation,
                             boolean resetStartingSilenceTimeoutOnLocalVad, @NonNull String oauthToken,
                             @NonNull String urlUniProxy, long socketConnectionTimeoutMs, boolean packSoundBuffer,
                             boolean musicOnly, @NonNull String userPayloadSettings, boolean allowMultiUtt,
                             boolean enableE2EEou) {
        this.listenerJniAdapter = listenerJniAdapter;
        // The Language crosses as its string value. Because JNI matches by name and parameter
        // types, the argument order here must follow native_Create's parameter list exactly.
        setNativeHandle(native_Create(audioSourceJniAdapter.getNativeHandle(), listenerJniAdapter.getNativeHandle(),
                language.getValue(), model, finishAfterFirstUtterance, recordingTimeoutMs, startingSilenceTimeoutMs,
                waitForResultTimeoutMs, soundFormat, encodingBitrate, encodingComplexity, disableAntimat, vadEnabled,
                silenceBetweenUtterancesMs, enablePunctuation, requestBiometry, enableMusicRecognition, grammar,
                newEnergyWeight, waitAfterFirstUtteranceTimeoutMs, enableCapitalization, enableManualPunctuation,
                resetStartingSilenceTimeoutOnLocalVad, oauthToken, urlUniProxy, socketConnectionTimeoutMs,
                packSoundBuffer, musicOnly, userPayloadSettings, allowMultiUtt, enableE2EEou));
    }

    /**
     * After destroy, this method and the three below it pass handle 0, since the holder zeroes the
     * handle before destroyHandle runs.
     */
    @Override
    public void prepare() {
        native_Prepare(getNativeHandle());
    }

    @Override
    public void startRecording() {
        native_StartRecording(getNativeHandle());
    }

    @Override
    public void stopRecording() {
        native_StopRecording(getNativeHandle());
    }

    @Override
    public void cancel() {
        native_Cancel(getNativeHandle());
    }

    @Override
    public void destroyHandle(long handle) {
        // The native recognizer received the binding's handle at creation, so the binding is
        // released only after the recognizer itself. The adapter's own destroy is idempotent, so
        // its later finalize does nothing more.
        native_Destroy(handle);
        listenerJniAdapter.destroy();
    }

    private native long native_Create(long audioSourceJniAdapter, long listenerJniAdapter, String language,
                                      String model, boolean finishAfterFirstUtterance, long recordingTimeoutMs,
                                      long startingSilenceTimeoutMs, long waitForResultTimeoutMs, String soundFormat,
                                      int encodingBitrate, int encodingComplexity, boolean disableAntimat,
                                      boolean vadEnabled, long silenceBetweenUtterancesMs, boolean enablePunctuation,
                                      boolean requestBiometry, boolean enableMusicRecognition, String grammar,
                                      float newEnergyWeight, long waitAfterFirstUtteranceTimeoutMs,
                                      boolean enableCapitalization, boolean enableManualPunctuation,
                                      boolean resetStartingSilenceTimeoutOnLocalVad, String oauthToken,
                                      String urlUniProxy, long socketConnectionTimeoutMs, boolean packSoundBuffer,
                                      boolean musicOnly, String userPayloadSettings, boolean allowMultiUtt,
                                      boolean enableE2EEou);

    private native void native_Destroy(long handle);

    private native void native_Prepare(long handle);

    private native void native_StartRecording(long handle);

    private native void native_StopRecording(long handle);

    private native void native_Cancel(long handle);
}
