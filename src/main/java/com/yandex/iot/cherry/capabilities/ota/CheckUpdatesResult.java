/*
 * An empty final class with no fields or methods, so its instances carry no data.
 */
package com.yandex.iot.cherry.capabilities.ota;

public final class CheckUpdatesResult {
}
