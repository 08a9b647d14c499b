/*
 * Reads the extension registry through a native object created in the constructor. Each getter
 * passes mNativeObject to native code, and the id-list getters copy the returned array into a new
 * ArrayList, one list per registry state. destroy frees the native object once and zeroes the
 * pointer, so no getter may run after it.
 */
package org.chromium.chrome.browser.yandex.extensions;

import java.util.ArrayList;
import java.util.Arrays;

public class ExtensionRegistryBridge
{
    /**
     * Holds the native registry object, and 0 after destroy().
     */
    public long mNativeObject;

    public ExtensionRegistryBridge()
    {
        mNativeObject = nativeInit();    }

    private native void nativeDestroy(long nativeObject);

    private native String[] nativeGetBlacklisted(long nativeObject);

    private native String[] nativeGetBlocked(long nativeObject);

    private native long nativeGetCount(long nativeObject);

    private native String[] nativeGetDisabled(long nativeObject);

    private native String[] nativeGetEnabled(long nativeObject);

    private native String nativeGetInstalledExtensionName(long nativeObject, String extensionId);

    private native String[] nativeGetTerminated(long nativeObject);

    private native long nativeInit();

    /**
     * Zeroing the pointer makes a second destroy() do nothing.
     */
    public final void destroy() {
        long nativeObject = mNativeObject;
        if (nativeObject != 0) {
            nativeDestroy(nativeObject);
            mNativeObject = 0;
        }
    }

    /**
     * Arrays.asList returns a fixed-size view backed by the array, so it is copied into an
     * ArrayList that the caller can change. The other list getters work the same way.
     */
    public final ArrayList getBlacklisted() { return new ArrayList(Arrays.asList(nativeGetBlacklisted(this.mNativeObject))); }

    public final ArrayList getBlocked() { return new ArrayList(Arrays.asList(nativeGetBlocked(this.mNativeObject))); }

    public final long getCount() { return nativeGetCount(this.mNativeObject); }

    public final ArrayList getDisabled() {  return new ArrayList(Arrays.asList(nativeGetDisabled(this.mNativeObject))); }

    public final ArrayList getEnabled() {  return new ArrayList(Arrays.asList(nativeGetEnabled(this.mNativeObject))); }

    public final String getInstalledExtensionName(String extensionId) {  return nativeGetInstalledExtensionName(this.mNativeObject, extensionId); }

    public final ArrayList getTerminated() {  return new ArrayList(Arrays.asList(nativeGetTerminated(this.mNativeObject))); }
}
