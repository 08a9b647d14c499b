/*
 * Forwards roaming-state callbacks to native code, passing the stored native pointer back with
 * each call.
 */
package org.chromium.net;

public class NativeRoamingStateObserverAdapter implements RoamingStateObserver {
    public final long mNativePtr;

    public NativeRoamingStateObserverAdapter(long nativePtr) {
        mNativePtr = nativePtr;
    }

    private native void nativeOnRoamingStateChanged(long nativePtr, boolean isRoaming);

    @Override
    public final void onRoamingStateChanged(final boolean isRoaming) {
        // With a zero pointer the call is skipped and nothing reaches native code.
        if (mNativePtr == 0) {
            return;
        }
        nativeOnRoamingStateChanged(mNativePtr, isRoaming);
    }
}
