// Stand-in for the browser engine's ChannelDefinitions.PredefinedChannelGroup (its native library is not available).
package org.chromium.components.browser_ui.notifications.channels;

public class ChannelDefinitions$PredefinedChannelGroup {
    public ChannelDefinitions$PredefinedChannelGroup() {
    }

    public ChannelDefinitions$PredefinedChannelGroup(String p0, int p1) {
    }
}
