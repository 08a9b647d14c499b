package ru.yandex.searchplugin.settings.config;

/**
 * Holds the update info that ConfigResponseParser fills and hands to the response; it starts with
 * code -1. Moved out of ru.yandex.video.player.provider.DrmTypeProvider (its int constructor with
 * 10, created only by ConfigResponseImpl$Builder), body unchanged.
 */
public final class ConfigResponseImpl$UpdateInfoBuilder {
    public final Object statefulProvider;

    public ConfigResponseImpl$UpdateInfoBuilder() {
        ConfigResponseImpl$UpdateInfo rewindResult = new ConfigResponseImpl$UpdateInfo();
        rewindResult.code = -1;
        this.statefulProvider = rewindResult;
    }
}
