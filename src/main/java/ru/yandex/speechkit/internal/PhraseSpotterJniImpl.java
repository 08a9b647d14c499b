/*
 * Wraps a native phrase spotter built from an audio source binding, a listener binding, a model
 * path, a language and sound-logging settings. The constructor passes the native handles of both
 * bindings, so both must still be live when it runs. prepare, start and stop each forward the
 * handle held by NativeHandleHolder. Freeing goes through NativeHandleHolder.destroy, which calls
 * destroyHandle once. Unlike the recognizer wrapper, it frees only the spotter and leaves the
 * listener binding to its owner.
 */
package ru.yandex.speechkit.internal;

import androidx.annotation.NonNull;

import ru.yandex.speechkit.SoundFormat;

/**
 * Java face of the native phrase spotter. Every call passes the handle held by
 * NativeHandleHolder, which calls destroyHandle to free it.
 */
public class PhraseSpotterJniImpl extends NativeHandleHolder {
    public PhraseSpotterJniImpl(@NonNull AudioSourceJniAdapter audioSourceJniAdapter,
                                @NonNull PhraseSpotterListenerJniAdapter listenerJniAdapter,
                                @NonNull String modelPath,
                                @NonNull String language,
                                String context,
                                @NonNull SoundFormat loggingSoundFormat,
                                int loggingEncodingBitrate,
                                int loggingEncodingComplexity,
                                long loggingSoundLengthBeforeTriggerMs,
                                long loggingSoundLengthAfterTriggerMs,
                                boolean resetPhraseSpotterAfterTrigger,
                                boolean resetPhraseSpotterAfterStop) {
        // The logging sound format crosses to native code as its string value. context is the only
        // String not marked NonNull and is passed through as it is.
        setNativeHandle(native_Create(
                audioSourceJniAdapter.getNativeHandle(),
                listenerJniAdapter.getNativeHandle(),
                modelPath,
                language,
                context,
                loggingSoundFormat.getValue(),
                loggingEncodingBitrate,
                loggingEncodingComplexity,
                loggingSoundLengthBeforeTriggerMs,
                loggingSoundLengthAfterTriggerMs,
                resetPhraseSpotterAfterTrigger,
                resetPhraseSpotterAfterStop));
    }

    /**
     * After destroy the held handle is 0, and that 0 is what these three calls pass to native
     * code.
     */
    public void prepare() {
        native_Prepare(getNativeHandle());
    }

    public void start() {
        native_Start(getNativeHandle());
    }

    public void stop() {
        native_Stop(getNativeHandle());
    }

    @Override
    public void destroyHandle(long handle) {
        native_Destroy(handle);
    }

    /**
     * JNI matches this method by name and parameter types, so the argument order in the
     * constructor call must follow this list exactly.
     */
    private native long native_Create(long audioSourceJniAdapter, long listenerJniAdapter, String modelPath,
                                      String language, String context, String loggingSoundFormat,
                                      int loggingEncodingBitrate, int loggingEncodingComplexity,
                                      long loggingSoundLengthBeforeTriggerMs, long loggingSoundLengthAfterTriggerMs,
                                      boolean resetPhraseSpotterAfterTrigger, boolean resetPhraseSpotterAfterStop);

    private native void native_Destroy(long handle);

    private native void native_Prepare(long handle);

    private native void native_Start(long handle);

    private native void native_Stop(long handle);
}
