// Stand-in for the browser engine's EventForwarder (its native library is not available).
package org.chromium.ui.base;

public class EventForwarder {
    /** The native forwarder's handle; 0, as no native library is loaded (callers skip the native call then). */
    public long mNativeEventForwarder;
}
