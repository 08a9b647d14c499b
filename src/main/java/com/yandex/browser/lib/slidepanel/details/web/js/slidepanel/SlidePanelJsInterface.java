/*
 * Pairs an event stream with the shared setup script, so every instance holds the same string,
 * built once on first use.
 */
package com.yandex.browser.lib.slidepanel.details.web.js.slidepanel;

import com.yandex.browser.lib.slidepanel.details.web.events.slidepanel.WebSlidePanelEventStream;

public final class SlidePanelJsInterface {

    public final WebSlidePanelEventStream webViewEventStream;

    public final String setupScript;

    public SlidePanelJsInterface(WebSlidePanelEventStream webViewEventStream) {
        this.webViewEventStream = webViewEventStream;
        setupScript = (String) SlidePanelSetupScriptProvider.SETUP_SCRIPT$delegate.getValue();
    }
}
