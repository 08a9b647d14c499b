/*
 * Control surface for a phrase spotter: listener registration, model paths, spotted word, and
 * enable, disable, start and stop calls.
 */
package com.yandex.io;

import java.util.Map;

public interface SpotterCapability {
    void addListener(SpotterCapabilityListener listener);

    void disable();

    void enable();

    void removeListener(SpotterCapabilityListener listener);

    void setModelPaths(Map<String, String> map);

    void setSpotterWord(String str);

    void start();

    void stop();
}
