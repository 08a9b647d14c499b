/*
 * Fallback producer whose state flow starts at NotSupported; each instance owns its own mutable
 * flow, which nothing here ever changes.
 */
package com.yandex.iot.music.js;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MusicStateProducer$Companion$EMPTY$1 implements MusicStateProducer {

    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(MusicState$NotSupported.INSTANCE);

    @Override
    public MutableStateFlow getState() {
        return state;
    }
}
