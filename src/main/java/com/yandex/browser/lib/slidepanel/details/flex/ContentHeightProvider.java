/*
 * Shares one content height as a state flow that holds null until first set. Both fields refer to
 * the same flow.
 */
package com.yandex.browser.lib.slidepanel.details.flex;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ContentHeightProvider {
    public final MutableStateFlow _height = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow height = _height;

}
