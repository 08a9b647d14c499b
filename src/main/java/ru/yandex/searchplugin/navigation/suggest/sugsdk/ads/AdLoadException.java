package ru.yandex.searchplugin.navigation.suggest.sugsdk.ads;

/**
 * Base of the ad-load failures, keeping its message in its own field.
 */
public abstract class AdLoadException extends Exception {
    public final String message;

    public AdLoadException(String message) {
        super(message);
        this.message = message;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
