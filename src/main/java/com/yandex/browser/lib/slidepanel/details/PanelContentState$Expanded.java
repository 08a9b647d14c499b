/*
 * Expanded panel state. Its TriggerReason argument is accepted but not stored.
 */
package com.yandex.browser.lib.slidepanel.details;

public final class PanelContentState$Expanded implements PanelContentState {

    public PanelContentState$Expanded(TriggerReason triggerReason) {
    }
}
