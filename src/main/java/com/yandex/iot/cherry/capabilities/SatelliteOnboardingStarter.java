package com.yandex.iot.cherry.capabilities;

/**
 * Declares no methods.
 */
public interface SatelliteOnboardingStarter {
    SatelliteOnboardingStarter EMPTY = SatelliteOnboardingStarter$Companion.EMPTY;

}
