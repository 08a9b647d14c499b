package ru.yandex.searchplugin.datasync.net;

import java.util.List;

/**
 * JSON form of TopicsSettings that TopicsSettingsMoshiJsonParser reads and writes; Moshi binds
 * the fields by name. Flags are numbers, 1 meaning on.
 */
public class TopicsSettingsResponseJson {
    public List<SettingResponseJson> cards;
    public List<SettingResponseJson> acards;
    public List<PushSettingResponseJson> pushes;
    public List<PushGroupSettingResponseJson> pushGroups;

    public static class SettingResponseJson {
        public Integer defaultValue;
        public String topicPush;
        public String topicCard;
        public String icon;
        public String description;
        public String title;
        public String type;
    }

    /** A push topic: the setting plus its notification channel's options. */
    public static class PushSettingResponseJson extends SettingResponseJson {
        public String importance;
        public String group;
        public Integer showBadge;
        public Integer enableLights;
        public Integer enableVibration;
        public String sound;
    }

    public static class PushGroupSettingResponseJson {
        public String group;
        public String title;
        public String description;
    }
}
