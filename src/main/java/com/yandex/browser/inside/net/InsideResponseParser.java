/*
 * Maps the one-letter codes L, T, O and M to InsidePanelState values and publishes two code lists;
 * the second list adds the N and N-force codes.
 */
package com.yandex.browser.inside.net;

import com.yandex.browser.inside.view.InsidePanelState;

public final class InsideResponseParser {

    public static final String[] CONFIGURABLE_BASIC_STATES = {
            "L", "T", "O", "M",
    };
    public static final String[] ALL_BASIC_STATES = {
            "N-force", "N", "L", "T", "O", "M",
    };
    /**
     * Any code outside L, T, O and M, including N and N-force, yields NONE; a null argument throws
     * NullPointerException because the string switch dereferences it.
     */
    public static InsidePanelState getPhysicalState(final String statePhysical) {
        switch (statePhysical) {
        case "L":
            return InsidePanelState.LINE;
        case "T":
            return InsidePanelState.TEASER;
        case "O":
            return InsidePanelState.OPENED;
        case "M":
            return InsidePanelState.MAXIMIZED;
        default:
            return InsidePanelState.NONE;
        }
    }


}
