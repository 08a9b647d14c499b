package ru.yandex.searchplugin.datasync;

/**
 * Process-wide datasync start-up flags: sDatasyncInitialized tells whether datasync has been
 * started, sDatasyncInitializedFailed whether getting the identity it needs has failed.
 */
public final class DatasyncInitFlags {
    public static volatile boolean sDatasyncInitialized;
    public static volatile boolean sDatasyncInitializedFailed;

    private DatasyncInitFlags() {
    }
}
