package com.yandex.browser.tabs.group;

/**
 * The display-title formatter that TabGroupTitleController hands to its title observer (the role the
 * merged IOSdkClientConnection name stood for). The field names are the ones its reader uses:
 * startStopController holds the activity whose string template formats the title, client the
 * fallback title for a group whose own title is empty.
 */
public final class TabGroupDisplayTitleFormatter {
    public final Object startStopController;
    public final Object client;

    public TabGroupDisplayTitleFormatter(Object startStopController, Object client) {
        this.startStopController = startStopController;
        this.client = client;
    }
}
