package com.yandex.iot.web.domain;

/**
 * Iot features that the host app may provide; EMPTY provides none.
 */
public interface IotFeatureProvider {
    IotFeatureProvider EMPTY = IotFeatureProvider$Companion.EMPTY;
}
