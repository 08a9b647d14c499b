/*
 * Immutable event that carries the Initiator recorded for a request to close the slide panel.
 */
package com.yandex.browser.lib.slidepanel.details.web.events.slidepanel;

import com.yandex.browser.lib.slidepanel.state.Initiator;

public final class WebSlidePanelEvent$CloseRequest {

    public final Initiator initiator;

    public WebSlidePanelEvent$CloseRequest(Initiator initiator) {
        this.initiator = initiator;
    }
}
