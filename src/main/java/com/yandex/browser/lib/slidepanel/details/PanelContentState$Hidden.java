/*
 * Hidden panel state. Its TriggerReason argument is accepted but not stored.
 */
package com.yandex.browser.lib.slidepanel.details;

public final class PanelContentState$Hidden implements PanelContentState {

    public PanelContentState$Hidden(TriggerReason triggerReason) {
    }
}
