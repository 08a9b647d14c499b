package com.yandex.iot.cherry.capabilities;

public final class SatelliteOnboardingStarter$Companion {

    /**
     * One shared instance of the empty implementation; it holds no state.
     */
    public static final SatelliteOnboardingStarter$Companion$EMPTY$1 EMPTY = new SatelliteOnboardingStarter$Companion$EMPTY$1();
}
