package com.yandex.browser.lib.slidepanel.details.web.fullscreen;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class WebDetailsFullScreenStateController {

    /**
     * The flow starts as false, and each collector sees the latest value at once.
     */
    public final MutableStateFlow _active = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /**
     * Both fields point at the same flow object, so a write through either one is seen by
     * collectors of both.
     */
    public final MutableStateFlow active = this._active;

    public WebDetailsFullScreenStateController() {
    }
}
