/*
 * A TopicsSettings$Setting that also carries push-channel options: importance, group, badge,
 * lights, vibration and sound. These are stored only in this subclass.
 */
package ru.yandex.searchplugin.datasync.model;

public final class TopicsSettings$PushSetting extends TopicsSettings$Setting {

    public final String mImportance;

    public final String mGroup;

    public final boolean mShowBadge;

    public final boolean mEnableLights;

    public final boolean mEnableVibration;

    public final String mSound;

    /**
     * defaultValue comes first in this signature but last in the super call. The six shared fields
     * go up to TopicsSettings$Setting, and the rest are kept here.
     */
    public TopicsSettings$PushSetting(boolean defaultValue, String topicPush, String topicCard, String icon, String description, String title, String type, String importance, String group, boolean mShowBadge, boolean mEnableLights, boolean mEnableVibration, String sound) {
        super(topicPush, topicCard, icon, description, title, type, defaultValue);
        this.mImportance = importance;
        this.mGroup = group;
        this.mShowBadge = mShowBadge;
        this.mEnableLights = mEnableLights;
        this.mEnableVibration = mEnableVibration;
        this.mSound = sound;
    }
}
