package ru.yandex.searchplugin.startup;

/**
 * Holds a location part and is passed with the network forecaster to a UI thread task.
 */
public final class LocationProviderImpl$LocationPart$2 {
    public final LocationProviderImpl$LocationPart part;

    public LocationProviderImpl$LocationPart$2(final LocationProviderImpl$LocationPart part) {
        this.part = part;
    }
}
