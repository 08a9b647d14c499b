package ru.yandex.searchplugin.experiments;

/**
 * Holds the preferences that experiment flag values are stored in.
 */
public final class FlagsPersistence {
    public final Object b;
    public final int a;

    public FlagsPersistence(Object preferences, int id) {
        this.b = preferences;
        this.a = id;
    }
}
