/*
 * Owns a native listener binding and forwards three phrase-spotter events (phrase spotted, started
 * and error) to a PhraseSpotterListener. Each event is posted to a Handler bound to the Looper of
 * the constructing thread, so the listener runs there in posting order. The binding handle lives
 * in an inner NativeHandleHolder and is released by destroy. getNativeHandle is what
 * PhraseSpotterJniImpl hands to native code.
 */
package ru.yandex.speechkit.internal;

import android.os.Handler;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import ru.yandex.speechkit.PhraseSpotter;
import ru.yandex.speechkit.PhraseSpotterListener;

/**
 * Native listener binding of a phrase spotter. Native events are forwarded to the listener on the
 * Looper of the thread that built this adapter; the spotter is held weakly, and once it has been
 * collected events are dropped.
 */
public class PhraseSpotterListenerJniAdapter {
    @NonNull
    private final PhraseSpotterListener listener;
    @NonNull
    private final WeakReference<PhraseSpotter> phraseSpotterRef;
    /**
     * The no-argument Handler binds to the current thread's Looper and throws if that thread has
     * none, so the adapter must be built on a Looper thread.
     */
    @NonNull
    private final Handler handler = new Handler();
    /**
     * A held, anonymous holder rather than a superclass, so destroy here frees only the binding,
     * and a second call does nothing because the holder zeroes its handle.
     */
    @NonNull
    private final NativeHandleHolder nativeHandleHolder = new NativeHandleHolder() {
        @Override
        public void destroyHandle(long handle) {
            native_listenerBindingDestroy(handle);
        }
    };

    public PhraseSpotterListenerJniAdapter(@NonNull PhraseSpotterListener listener,
                                           @NonNull WeakReference<PhraseSpotter> phraseSpotterRef) {
        this.listener = listener;
        this.phraseSpotterRef = phraseSpotterRef;
        nativeHandleHolder.setNativeHandle(native_listenerBindingCreate());
    }

    /**
     * The spotter is looked up when the posted task runs, not when native code reports the event,
     * so a spotter collected in between causes the event to be dropped.
     */
    public void onPhraseSpottedInternal(@NonNull final String phrase, final int channel) {
        handler.post(() -> {
            PhraseSpotter phraseSpotter = phraseSpotterRef.get();
            if (phraseSpotter != null) {
                listener.onPhraseSpotted(phraseSpotter, phrase, channel);
            }
        });
    }

    public void onPhraseSpotterStartedInternal() {
        handler.post(() -> {
            PhraseSpotter phraseSpotter = phraseSpotterRef.get();
            if (phraseSpotter != null) {
                listener.onPhraseSpotterStarted(phraseSpotter);
            }
        });
    }

    public void onPhraseSpotterErrorInternal(@NonNull final ru.yandex.speechkit.Error error) {
        handler.post(() -> {
            PhraseSpotter phraseSpotter = phraseSpotterRef.get();
            if (phraseSpotter != null) {
                listener.onPhraseSpotterError(phraseSpotter, error);
            }
        });
    }

    public void destroy() {
        nativeHandleHolder.destroy();
    }

    public long getNativeHandle() {
        return nativeHandleHolder.getNativeHandle();
    }

    private native long native_listenerBindingCreate();

    private native void native_listenerBindingDestroy(long handle);
}
