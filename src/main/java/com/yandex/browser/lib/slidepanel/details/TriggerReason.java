/*
 * Lists the reasons a panel state change is tagged with. SlidePanelStateProvider uses INITIAL for
 * its starting Hidden state.
 */
package com.yandex.browser.lib.slidepanel.details;

public enum TriggerReason {
    INITIAL,
    LEAVE_ANIMATION,
    USER_REQUEST
}
