/*
 * Wraps a native task runner pointer. postTask forwards a Runnable to native code for that runner,
 * and the static run casts a task given as Object back to Runnable and executes it.
 */
package org.chromium.components.wifi;

import org.chromium.content.common.CleanupReference;

public class TaskRunner {
    public final long mNativePtr;

    public static TaskRunner create(long nativePtr) {
        return new TaskRunner(nativePtr);
    }

    public final void postTask(Runnable task) {
        nativePostTask(mNativePtr, task);
    }

    /**
     * An argument that is not a Runnable throws ClassCastException.
     */
    public static void run(Object task) {
        ((Runnable) task).run();
    }

    public TaskRunner(long nativePtr) {
        mNativePtr = nativePtr;
        // Destroys the native task runner once this object is collected.
        new CleanupReference(this, new TaskRunner$DestroyRunnable(mNativePtr, 0));
    }

    private static native void nativePostTask(long nativePtr, Object task);
    static native void nativeDestroy(long nativePtr);
}
