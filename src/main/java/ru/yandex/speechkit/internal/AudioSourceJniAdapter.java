package ru.yandex.speechkit.internal;

import androidx.annotation.NonNull;

import ru.yandex.speechkit.AudioSource;

/**
 * The native binding of an audio source: native code reads the source through this handle.
 */
public class AudioSourceJniAdapter extends NativeHandleHolder {
    @NonNull
    private final AudioSource audioSource;

    public AudioSourceJniAdapter(@NonNull AudioSource audioSource) {
        this.audioSource = audioSource;
        setNativeHandle(native_Create(audioSource));
    }

    @NonNull
    public AudioSource getAudioSource() {
        return audioSource;
    }

    @Override
    public void destroyHandle(long handle) {
        native_Destroy(handle);
    }

    private native long native_Create(AudioSource audioSource);

    private native void native_Destroy(long handle);
}
