package com.yandex.alicekit.core.interfaces;

/** How a handled uri is to be opened: in the active tab, or in a new one. */
public final class UriOpenParams {
    public final boolean openInActiveTab;
    public final boolean openInNewTab;

    public UriOpenParams(boolean openInActiveTab, boolean openInNewTab) {
        this.openInActiveTab = openInActiveTab;
        this.openInNewTab = openInNewTab;
    }
}
