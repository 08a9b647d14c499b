// Stand-in for the browser engine's MessagesFactory (its native library is not available).
package org.chromium.components.messages;

public class MessagesFactory {
    public static Object detachMessageDispatcher(Object p0) {
        return null;
    }
}
