/*
 * Immutable value holding two core feature settings: a flag that ties internet connection state to
 * device state, and a ping network checker configuration. Two instances are equal when the flags
 * match and the configs are equal by the config's own equals. hashCode combines the same two
 * fields, so equal instances hash alike.
 */
package com.yandex.quark.features;

import com.yandex.quark.network.PingNetworkCheckerConfig;

public final class CoreFeatures {

    public final boolean shouldSetInternetConnectionStateToDeviceState;

    public final PingNetworkCheckerConfig pingNetworkCheckerConfig;

    public CoreFeatures(
            boolean shouldSetInternetConnectionStateToDeviceState,
            PingNetworkCheckerConfig pingNetworkCheckerConfig
    ) {
        this.shouldSetInternetConnectionStateToDeviceState = shouldSetInternetConnectionStateToDeviceState;
        this.pingNetworkCheckerConfig = pingNetworkCheckerConfig;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CoreFeatures)) return false;

        CoreFeatures that = (CoreFeatures) other;

        if (shouldSetInternetConnectionStateToDeviceState != that.shouldSetInternetConnectionStateToDeviceState) {
            return false;
        }
        return pingNetworkCheckerConfig.equals(that.pingNetworkCheckerConfig);
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so with a config hash of 0 a
        // true flag yields 31 * 1231 = 38161.
        int result = Boolean.hashCode(shouldSetInternetConnectionStateToDeviceState);
        result = 31 * result + pingNetworkCheckerConfig.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CoreFeatures(" +
                "shouldSetInternetConnectionStateToDeviceState=" + shouldSetInternetConnectionStateToDeviceState + ", " +
                "pingNetworkCheckerConfig=" + pingNetworkCheckerConfig +
                ")";
    }
}
