/*
 * Implements Vocalizer by forwarding each call to a native synthesizer whose handle is stored in
 * the NativeHandleHolder base class. The constructor creates that native object from the settings
 * and from the native handles of the listener adapter and the audio player adapter, so both
 * adapters must already hold their handles. Each later call passes getNativeHandle() as its first
 * argument. destroyHandle() is the hook through which the base class frees the handle.
 */
package ru.yandex.speechkit.internal;

import androidx.annotation.NonNull;

import ru.yandex.speechkit.Vocalizer;

public class VocalizerJniImpl extends NativeHandleHolder implements Vocalizer {
    public VocalizerJniImpl(@NonNull VocalizerListenerJniAdapter vocalizerListenerJniAdapter,
                            @NonNull String modelWeburlPath,
                            @NonNull String voice,
                            @NonNull String language,
                            float speed,
                            @NonNull String emotion,
                            boolean streaming,
                            boolean backgroundStreamingDownload,
                            @NonNull String directivesJSON,
                            long streamingCacheSizeKbyte,
                            long streamingRamCacheSizeKbyte,
                            String format,
                            String audioLpcmGain,
                            @NonNull AudioPlayerJniAdapter audioPlayerJniAdapter) {
        // Both adapters are passed only as their native handles; this class keeps no reference to
        // the Java objects.
        setNativeHandle(native_Create(
                vocalizerListenerJniAdapter.getNativeHandle(),
                modelWeburlPath,
                voice,
                language,
                speed,
                emotion,
                streaming,
                backgroundStreamingDownload,
                directivesJSON,
                streamingCacheSizeKbyte,
                streamingRamCacheSizeKbyte,
                format,
                audioLpcmGain,
                audioPlayerJniAdapter.getNativeHandle()));
    }

    @Override
    public void prepare() {
        native_Prepare(getNativeHandle());
    }

    @Override
    public void synthesize(@NonNull String text, @NonNull TextSynthesizingMode mode) {
        // This overload sends an empty options string, the same as calling the other overload with
        // "". mode.value() turns the enum into the int that the native call takes.
        native_Synthesize(getNativeHandle(), text, mode.value(), "");
    }

    @Override
    public void synthesize(@NonNull String text, @NonNull TextSynthesizingMode mode, @NonNull String jsonRequestOptions) {
        native_Synthesize(getNativeHandle(), text, mode.value(), jsonRequestOptions);
    }

    @Override
    public void cancel() {
        native_Cancel(getNativeHandle());
    }

    @Override
    public void pause() {
        native_Pause(getNativeHandle());
    }

    @Override
    public void play() {
        native_Play(getNativeHandle());
    }

    @Override
    public void destroyHandle(long handle) {
        // Receives the handle from the base class instead of reading getNativeHandle() itself.
        native_Destroy(handle);
    }

    /**
     * Takes the constructor's arguments in the same order: directivesJSON fills
     * audioDirectivesJSON, and each adapter slot receives a native handle.
     */
    private native long native_Create(long vocalizerListenerJniAdapter,
                                      String modelWeburlPath,
                                      String voice,
                                      String language,
                                      float speed,
                                      String emotion,
                                      boolean streaming,
                                      boolean backgroundStreamingDownload,
                                      String audioDirectivesJSON,
                                      long streamingCacheSizeKbyte,
                                      long streamingRamCacheSizeKbyte,
                                      String format,
                                      String audioLpcmGain,
                                      long audioPlayerJniAdapter);

    private native void native_Destroy(long handle);

    private native void native_Prepare(long handle);

    private native void native_Synthesize(long handle, String text, int mode, String jsonRequestOptions);

    private native void native_Cancel(long handle);

    private native void native_Pause(long handle);

    private native void native_Play(long handle);
}
