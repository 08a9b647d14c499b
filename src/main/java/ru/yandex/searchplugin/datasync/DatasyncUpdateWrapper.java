package ru.yandex.searchplugin.datasync;

/**
 * The datasync update wrapper (merged ThumbHash$Channel in this role): holds the topics settings
 * controller on which both datasync listeners schedule their update.
 */
public final class DatasyncUpdateWrapper {
    public TopicsSettingsControllerImpl ac;
}
