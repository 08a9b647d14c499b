package com.yandex.iot.cherry.capabilities;

/**
 * Implements nothing, since the interface declares nothing.
 */
public final class SatelliteOnboardingStarter$Companion$EMPTY$1 implements SatelliteOnboardingStarter {
}
