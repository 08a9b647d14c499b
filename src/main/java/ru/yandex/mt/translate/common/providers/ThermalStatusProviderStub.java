/*
 * Exposes one shared instance of a class that has no state or behaviour.
 */
package ru.yandex.mt.translate.common.providers;

public final class ThermalStatusProviderStub {
    public static final ThermalStatusProviderStub INSTANCE = new ThermalStatusProviderStub();
}
