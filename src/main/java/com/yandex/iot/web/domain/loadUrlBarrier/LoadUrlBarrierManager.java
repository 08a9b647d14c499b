/*
 * Holds an observable flag that starts false; setLoaded sets it to true, and nothing here resets
 * it.
 */
package com.yandex.iot.web.domain.loadUrlBarrier;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LoadUrlBarrierManager {

    public final MutableStateFlow _isWebLoaded = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public final void setLoaded() {
        this._isWebLoaded.setValue(Boolean.TRUE);
    }
}
