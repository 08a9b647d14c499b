/*
 * Immutable base description of a topic setting: push and card topic keys, display text, icon,
 * type and the default enabled value. TopicsSettings reads mTopicCard and mDefaultValue from it to
 * seed its enabled map.
 */
package ru.yandex.searchplugin.datasync.model;

public class TopicsSettings$Setting {

    public final String mTopicPush;

    public final String mTopicCard;

    public final String mIcon;

    public final String mDescription;

    public final String mTitle;

    public final String mType;

    public final boolean mDefaultValue;

    /**
     * defaultValue is the last parameter here, while the subclass constructor takes it first.
     */
    public TopicsSettings$Setting(String topicPush, String topicCard, String icon, String description, String title, String type, boolean defaultValue) {
        this.mDefaultValue = defaultValue;
        this.mTopicPush = topicPush;
        this.mTopicCard = topicCard;
        this.mIcon = icon;
        this.mDescription = description;
        this.mTitle = title;
        this.mType = type;
    }
}
