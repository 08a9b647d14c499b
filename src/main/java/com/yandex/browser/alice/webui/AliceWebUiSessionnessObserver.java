/*
 * Destroys the Alice web UI controller with the sessionness reason when a sessionness event
 * arrives.
 */
package com.yandex.browser.alice.webui;

import com.yandex.browser.alice.webui.state.AliceWebUiHideReason$AppMenu;
import com.yandex.browser.sessionness.SessionnessObserver;

public final class AliceWebUiSessionnessObserver implements SessionnessObserver {
    public AliceWebUiController controller;

    @Override // com.yandex.browser.sessionness.SessionnessObserver
    public final void onSessionness() {
        AliceWebUiController aliceWebUiController = this.controller;
        // The controller field starts null and is assigned from outside; until then the event is
        // ignored.
        if (aliceWebUiController != null) {
            aliceWebUiController.destroy(AliceWebUiHideReason$AppMenu.SESSIONNESS);
        }
    }
}
