// Stand-in for the browser engine's ChannelsInitializer (its native library is not available).
package org.chromium.components.browser_ui.notifications.channels;

public class ChannelsInitializer {
    public ChannelsInitializer() {
    }

    public ChannelsInitializer(Object p0, Object p1) {
    }

    public void ensureInitialized(String p0) {
    }
}
