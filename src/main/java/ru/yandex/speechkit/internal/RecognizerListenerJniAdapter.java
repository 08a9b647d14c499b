package ru.yandex.speechkit.internal;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import ru.yandex.speechkit.Recognizer;
import ru.yandex.speechkit.RecognizerListener;

/**
 * Adds a native listener binding, whose handle native code uses to reach this adapter. It is
 * released by destroy(), or at the latest by finalize().
 */
public class RecognizerListenerJniAdapter extends RecognizerListenerAdapter {
    @NonNull
    private final NativeHandleHolder nativeHandleHolder = new NativeHandleHolder() {
        @Override
        public void destroyHandle(long handle) {
            native_listenerBindingDestroy(handle);
        }
    };

    public RecognizerListenerJniAdapter(@NonNull RecognizerListener listener, @NonNull WeakReference<Recognizer> recognizerRef) {
        super(listener, recognizerRef);
        nativeHandleHolder.setNativeHandle(native_listenerBindingCreate());
    }

    public void destroy() {
        nativeHandleHolder.destroy();
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        destroy();
    }

    public long getNativeHandle() {
        return nativeHandleHolder.getNativeHandle();
    }

    private native long native_listenerBindingCreate();

    private native void native_listenerBindingDestroy(long handle);
}
