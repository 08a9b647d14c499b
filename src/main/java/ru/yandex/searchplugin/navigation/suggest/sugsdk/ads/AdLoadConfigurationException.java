package ru.yandex.searchplugin.navigation.suggest.sugsdk.ads;

/**
 * Ad load failure caused by configuration.
 */
public final class AdLoadConfigurationException extends AdLoadException {
    public AdLoadConfigurationException(String message) {
        super(message);
    }
}
