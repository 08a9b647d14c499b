/*
 * Adds a native listener binding to the adapter. The constructor creates the binding and stores
 * its handle, and getNativeHandle() exposes that handle to native code. destroy(), or
 * finalization, frees the binding through native_listenerBindingDestroy.
 */
package ru.yandex.speechkit.internal;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import ru.yandex.speechkit.UniProxyClient;
import ru.yandex.speechkit.UniProxyClientListener;

public class UniProxyClientListenerJniAdapter extends UniProxyClientListenerAdapter {
    @NonNull
    private final NativeHandleHolder nativeHandleHolder = new NativeHandleHolder() {
        @Override
        public void destroyHandle(long handle) {
            native_listenerBindingDestroy(handle);
        }
    };

    public UniProxyClientListenerJniAdapter(UniProxyClientListener listener, WeakReference<UniProxyClient> uniProxyClientRef) {
        super(listener, uniProxyClientRef);

        // The holder is an instance field, so it is initialised before this constructor body runs
        // and can accept the handle here.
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
