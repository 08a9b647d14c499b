/*
 * Stateless started marker that keeps Object's identity equality, so compare against INSTANCE.
 */
package ru.yandex.quasar.glagol.model;

public final class DiscoveryState$Started implements DiscoveryState {
    public static final DiscoveryState$Started INSTANCE = new DiscoveryState$Started();
}
