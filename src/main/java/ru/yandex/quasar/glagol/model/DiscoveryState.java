/*
 * Marker type for discovery progress, implemented by Started, Result and Failure.
 */
package ru.yandex.quasar.glagol.model;

public interface DiscoveryState {
}
