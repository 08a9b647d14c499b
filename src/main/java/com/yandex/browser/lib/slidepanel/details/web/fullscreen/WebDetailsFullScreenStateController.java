package com.yandex.browser.lib.slidepanel.details.web.fullscreen;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class WebDetailsFullScreenStateController {

    /**
     * Starts as false. active is the same mutable instance, so changes made through either field
     * are seen through both.
     */
    public final StateFlowImpl _active = FlowKt.MutableStateFlow(Boolean.FALSE);

    public final StateFlowImpl active = this._active;

    public WebDetailsFullScreenStateController() {
    }
}
