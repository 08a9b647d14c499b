/*
 * Wraps an untyped set of buttons as one state value, storing the reference exactly as passed.
 */
package com.yandex.browser.lib.slidepanel.tab.elements;

import java.util.Set;

public final class TrayButtonsState {
    public final Set buttons;

    public TrayButtonsState(Set buttons) {
        this.buttons = buttons;
    }
}
