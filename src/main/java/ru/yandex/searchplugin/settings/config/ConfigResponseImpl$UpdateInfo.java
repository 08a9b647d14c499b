package ru.yandex.searchplugin.settings.config;

/**
 * The app-update info of a config response: the latest version code (-1 until the startup block
 * sets it), the download URL and the version descriptions (a SparseArray by version code), read by
 * UnitedConfigUpdater. Moved out of the merged okhttp3.internal.http.StatusLine role (kind 28,
 * created only by ConfigResponseImpl$UpdateInfoBuilder), fields as its reader reads them.
 */
public final class ConfigResponseImpl$UpdateInfo {
    public int code;
    public Object message;
    public Object protocol;
}
