package ru.yandex.searchplugin.navigation.suggest.sugsdk.ads;

/**
 * Ad load failure where no ad came back.
 */
public final class AdLoadNoAdException extends AdLoadException {
    public AdLoadNoAdException(String message) {
        super(message);
    }
}
