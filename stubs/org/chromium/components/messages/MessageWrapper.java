// Stand-in for the browser engine's MessageWrapper (its native library is not available).
package org.chromium.components.messages;

public class MessageWrapper {
    /** The native message's handle; 0 when there is none (always, here). */
    public long mNativeMessageWrapper;
}
