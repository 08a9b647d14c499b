/*
 * Only LISTENING and SHAZAM count as recognition states; any other value, including null, gives
 * false.
 */
package com.yandex.io.shared.utils;

import ru.yandex.quasar.protobuf.AliceState;

public abstract class AliceStateUtilsKt {
    public static final boolean isRecognitionState(AliceState.State state) {
        return state == AliceState.State.LISTENING || state == AliceState.State.SHAZAM;
    }
}
