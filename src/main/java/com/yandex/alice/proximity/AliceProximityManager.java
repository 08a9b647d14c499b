/*
 * Contract for a component that is started with an Alice engine and later stopped.
 */
package com.yandex.alice.proximity;

import com.yandex.alice.engine.AliceEngine;

public interface AliceProximityManager {
    void start(AliceEngine aliceEngine);

    void stop();
}
