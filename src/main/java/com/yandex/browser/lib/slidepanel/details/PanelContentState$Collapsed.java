/*
 * Collapsed panel state that keeps the TriggerReason passed at construction in a public field.
 */
package com.yandex.browser.lib.slidepanel.details;

public final class PanelContentState$Collapsed implements PanelContentState {

    public final TriggerReason triggerReason;

    public PanelContentState$Collapsed(TriggerReason triggerReason) {
        this.triggerReason = triggerReason;
    }
}
