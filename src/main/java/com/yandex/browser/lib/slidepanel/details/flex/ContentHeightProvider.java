package com.yandex.browser.lib.slidepanel.details.flex;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class ContentHeightProvider {
    /**
     * The height stays null until one is published; height exposes this same flow.
     */
    public final StateFlowImpl _height = FlowKt.MutableStateFlow(null);
    public final StateFlowImpl height = _height;

}
