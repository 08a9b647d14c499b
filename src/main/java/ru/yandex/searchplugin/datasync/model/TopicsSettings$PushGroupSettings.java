/*
 * Immutable description of one push group: its key, title and description text.
 */
package ru.yandex.searchplugin.datasync.model;

public final class TopicsSettings$PushGroupSettings {

    public final String mGroup;

    public final String mTitle;

    public final String mDescription;

    public TopicsSettings$PushGroupSettings(String group, String title, String description) {
        this.mGroup = group;
        this.mTitle = title;
        this.mDescription = description;
    }
}
