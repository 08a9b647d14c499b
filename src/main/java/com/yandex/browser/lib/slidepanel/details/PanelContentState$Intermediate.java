/*
 * Intermediate panel state. Its TriggerReason argument is accepted but not stored.
 */
package com.yandex.browser.lib.slidepanel.details;

public final class PanelContentState$Intermediate implements PanelContentState {

    public PanelContentState$Intermediate(TriggerReason triggerReason) {
    }
}
