/*
 * Builds one shared Moshi instance when the class loads, registering SnapshotMoshiJsonParser so
 * that snapshot types convert through its adapter methods.
 */
package ru.yandex.searchplugin.datasync.model;

import com.squareup.moshi.Moshi;

public abstract class SnapshotParser {

    public static final Moshi MOSHI;
    static {
        Moshi.Builder builder = new Moshi.Builder();
        builder.add(new SnapshotMoshiJsonParser());
        MOSHI = builder.build();
    }
}
