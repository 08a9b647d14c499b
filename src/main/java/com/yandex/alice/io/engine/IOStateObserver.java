/*
 * Callback interface that is handed each new Alice state value.
 */
package com.yandex.alice.io.engine;

import ru.yandex.quasar.protobuf.AliceState;

public interface IOStateObserver {

    void onStateChanged(AliceState.State newValue);

}
