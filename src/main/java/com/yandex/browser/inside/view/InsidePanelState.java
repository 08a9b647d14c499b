/*
 * Panel states decoded from one-letter codes, with NONE as the fallback for any unknown code.
 */
package com.yandex.browser.inside.view;

public enum InsidePanelState {
    NONE,
    LINE,
    TEASER,
    OPENED,
    MAXIMIZED;

    public boolean isOpenedOrMaximized() {
        if (this == OPENED || this == MAXIMIZED) {
            return true;
        } else {
            return false;
        }
    }
}
