package ru.yandex.searchplugin.navigation.suggest.sugsdk.ads;

/**
 * Ad load failure caused by the network.
 */
public final class AdLoadNetException extends AdLoadException {
    public AdLoadNetException(String message) {
        super(message);
    }
}
