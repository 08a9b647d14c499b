/*
 * Immutable holder whose fields follow the order of ClidProvider.APPLICATION_CLIDS_COLUMNS:
 * application, clid identity and type, the application's state and the clid version.
 */
package ru.yandex.common.clid;

public final class ClidProvider$AppClidJoinEntry {
    public final String Application;
    public final String Identity;
    public final String Type;
    public final String State;
    public final int Version;

    public ClidProvider$AppClidJoinEntry(String application, String identity, String type, String state, int version) {
        this.Application = application;
        this.Identity = identity;
        this.Type = type;
        this.State = state;
        this.Version = version;
    }
}
