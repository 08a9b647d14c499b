/*
 * Proximity manager whose start and stop do nothing, shared through one static instance.
 */
package com.yandex.alice.proximity;

import com.yandex.alice.engine.AliceEngine;

public final class NoOpAliceProximityManager implements AliceProximityManager {

    public static final NoOpAliceProximityManager INSTANCE = new NoOpAliceProximityManager();

    @Override
    public final void start(AliceEngine engine) {
    }

    @Override
    public final void stop() {
    }
}
