/*
 * Three list scroll phases, declared in order: INITIAL, SCROLLING, IDLE.
 */
package com.yandex.smartcam.screen.mode.switcher;

public enum ListScrollState {
    INITIAL,
    SCROLLING,
    IDLE;

    private ListScrollState() {
    }
}
