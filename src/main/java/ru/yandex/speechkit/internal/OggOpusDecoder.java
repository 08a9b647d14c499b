package ru.yandex.speechkit.internal;

import androidx.annotation.NonNull;

import ru.yandex.speechkit.SoundBuffer;

/**
 * Java face of the native Ogg/Opus decoder. Every call passes the handle held by
 * NativeHandleHolder, which calls destroyHandle to free it.
 */
public class OggOpusDecoder extends NativeHandleHolder {
    public OggOpusDecoder() {
        setNativeHandle(native_Create());
    }

    /** Decodes Ogg/Opus data to PCM; null if the data can't be decoded. */
    public SoundBuffer decodeData(@NonNull byte[] data) {
        return native_DecodeData(getNativeHandle(), data);
    }

    @Override
    public void destroyHandle(long handle) {
        native_Destroy(handle);
    }

    private native long native_Create();

    private native void native_Destroy(long handle);

    private native SoundBuffer native_DecodeData(long handle, byte[] data);
}
