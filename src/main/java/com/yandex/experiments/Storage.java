package com.yandex.experiments;

public final class Storage {
    /**
     * Shared instance; the class declares no other fields or methods.
     */
    public static final Storage INSTANCE = new Storage();
}
