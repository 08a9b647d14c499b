/*
 * Implementation of IotFeatureProvider that adds no members of its own.
 */
package com.yandex.iot.web.domain;

public final class IotFeatureProvider$Companion$EMPTY$1 implements IotFeatureProvider {
}
