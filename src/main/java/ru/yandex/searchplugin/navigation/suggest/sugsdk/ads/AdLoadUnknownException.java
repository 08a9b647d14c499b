package ru.yandex.searchplugin.navigation.suggest.sugsdk.ads;

/**
 * Ad load failure with no more specific category.
 */
public final class AdLoadUnknownException extends AdLoadException {
    public AdLoadUnknownException(String message) {
        super(message);
    }
}
