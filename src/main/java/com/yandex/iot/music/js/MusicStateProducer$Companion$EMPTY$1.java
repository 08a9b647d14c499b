package com.yandex.iot.music.js;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class MusicStateProducer$Companion$EMPTY$1 implements MusicStateProducer {

    /**
     * Starts as NotSupported, and StateFlow collectors get this value at once.
     */
    public final StateFlowImpl state = FlowKt.MutableStateFlow(MusicState$NotSupported.INSTANCE);
}
