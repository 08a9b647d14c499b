/*
 * Holds the slide panel's content state in a MutableStateFlow that starts as Hidden with reason
 * INITIAL. The fields state and _state refer to the same flow object.
 */
package com.yandex.browser.lib.slidepanel.details;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SlidePanelStateProvider {
    public final MutableStateFlow _state = StateFlowKt.MutableStateFlow(new PanelContentState$Hidden(TriggerReason.INITIAL));
    public final MutableStateFlow state = _state;
}
