/*
 * Forwards top-offset change notifications to the stubs controller, which recomputes the sheet
 * container's top padding for the current orientation, leaving its other padding untouched.
 */
package com.yandex.browser.alice.webui.webview;

import com.yandex.browser.alice.webui.view.AliceWebUiTopOffsetObserver;

public final class AliceWebViewStubsTopOffsetObserver implements AliceWebUiTopOffsetObserver {
    public final AliceWebViewStubsController controller;

    public AliceWebViewStubsTopOffsetObserver(AliceWebViewStubsController controller) {
        super();
        this.controller = controller;
    }

    /** The stubs follow the new offset. */
    @Override
    public final void updateTopOffset() {
        controller.updateTopOffset();
    }
}
