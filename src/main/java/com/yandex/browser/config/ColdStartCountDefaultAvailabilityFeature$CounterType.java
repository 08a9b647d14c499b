/*
 * Two counter kinds, each exposed by its exact constant name for string-enum params.
 */
package com.yandex.browser.config;

public enum ColdStartCountDefaultAvailabilityFeature$CounterType implements StringToEnumMapping {
    COLD_START_INFO,
    INSTALLATION_STATE_MONITOR;

    @Override
    public String toStringEnumValue() {
        return name();
    }

}
