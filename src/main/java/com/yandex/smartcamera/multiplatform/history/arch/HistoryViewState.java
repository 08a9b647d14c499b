/*
 * One snapshot of the history screen's state, set once in the constructor: items, integer overlay
 * and snackbar codes, and flags for whether the menu and toolbar are shown.
 */
package com.yandex.smartcamera.multiplatform.history.arch;

import ru.rustore.sdk.pushclient.util.d;

public final class HistoryViewState {
    public final d items;
    public final int overlay;
    public final boolean showMenu;
    public final boolean showToolbar;
    public final int snackbar;

    public HistoryViewState(d items, int overlay, boolean showMenu, boolean showToolbar, int snackbar) {
        this.items = items;
        this.overlay = overlay;
        this.showMenu = showMenu;
        this.showToolbar = showToolbar;
        this.snackbar = snackbar;
    }
}
