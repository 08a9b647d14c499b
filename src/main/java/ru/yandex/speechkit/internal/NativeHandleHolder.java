package ru.yandex.speechkit.internal;

/**
 * Holds the handle of a native object and frees it once, through destroyHandle, when destroyed.
 */
public abstract class NativeHandleHolder {
    private long nativeHandle;

    protected final synchronized void setNativeHandle(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    public final synchronized long getNativeHandle() {
        return nativeHandle;
    }

    /** Frees the native object; later calls do nothing. */
    public synchronized void destroy() {
        if (nativeHandle != 0) {
            long handle = nativeHandle;
            nativeHandle = 0;
            destroyHandle(handle);
        }
    }

    public abstract void destroyHandle(long handle);

    @Override
    protected void finalize() throws Throwable {
        try {
            destroy();
        } finally {
            super.finalize();
        }
    }
}
