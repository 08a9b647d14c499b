// Stand-in for the browser engine's ChannelDefinitions.PredefinedChannel (its native library is not available).
package org.chromium.components.browser_ui.notifications.channels;

public class ChannelDefinitions$PredefinedChannel {
    public ChannelDefinitions$PredefinedChannel() {
    }

    public ChannelDefinitions$PredefinedChannel(String p0, boolean p1, int p2, int p3) {
    }
}
