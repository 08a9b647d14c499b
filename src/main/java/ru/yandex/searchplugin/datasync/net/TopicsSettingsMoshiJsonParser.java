/*
 * Converts between the TopicsSettings model and TopicsSettingsResponseJson, the object shaped like
 * the JSON that Moshi reads and writes. An instance is registered with a Moshi builder, and Moshi
 * then routes decoding through fromJson and encoding through toJson. Both methods pass the plain
 * setting lists (cards and acards) to the static helpers collectSettings and settingsToJson, and
 * map push settings and push groups inline. The JSON carries flags as integers, so each boolean is
 * written as 1 or 0 and read back as true only when it is exactly 1.
 */
package ru.yandex.searchplugin.datasync.net;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;
import com.yandex.android.websearch.net.ResponseParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import ru.yandex.searchplugin.datasync.model.TopicsSettings;
import ru.yandex.searchplugin.datasync.model.TopicsSettings$PushGroupSettings;
import ru.yandex.searchplugin.datasync.model.TopicsSettings$PushSetting;
import ru.yandex.searchplugin.datasync.model.TopicsSettings$Setting;
import ru.yandex.searchplugin.datasync.net.TopicsSettingsResponseJson.PushGroupSettingResponseJson;
import ru.yandex.searchplugin.datasync.net.TopicsSettingsResponseJson.PushSettingResponseJson;
import ru.yandex.searchplugin.datasync.net.TopicsSettingsResponseJson.SettingResponseJson;

/**
 * Has no fields, so the single instance added to a Moshi builder can serve every encode and decode
 * that Moshi routes to it.
 */
class TopicsSettingsMoshiJsonParser {
    /**
     * Builds one Setting for each SettingResponseJson, keeping input order and duplicates. A null
     * list yields the immutable Collections.EMPTY_LIST, so callers must not add to the result in
     * that case.
     */
    public static List collectSettings(List list) {
        if (list == null) {
            return Collections.EMPTY_LIST;
        }
        ArrayList arrayList = new ArrayList(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            SettingResponseJson settingResponseJson = (SettingResponseJson) it.next();
            // A missing flag counts as false, and so does any value other than 1. For example,
            // defaultValue 1 gives true, while null, 0 and 2 all give false.
            boolean defaultValue = settingResponseJson.defaultValue != null && settingResponseJson.defaultValue.intValue() == 1;
            String topicPush = settingResponseJson.topicPush;
            String topicCard = settingResponseJson.topicCard;
            String icon = settingResponseJson.icon;
            String description = settingResponseJson.description;
            String title = settingResponseJson.title;
            String type = settingResponseJson.type;
            // This constructor takes the strings first and the flag last, which is the reverse of
            // the PushSetting constructor used in fromJson.
            arrayList.add(new TopicsSettings$Setting(topicPush, topicCard, icon, description, title, type, defaultValue));
        }
        return arrayList;
    }

    /**
     * Reverses collectSettings by copying each Setting field into a new SettingResponseJson, in
     * list order, with the output list sized to the input.
     */
    public static ArrayList settingsToJson(List list) {
        ArrayList arrayList = new ArrayList(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            TopicsSettings$Setting topicsSettings$Setting = (TopicsSettings$Setting) it.next();
            SettingResponseJson settingResponseJson = new SettingResponseJson();
            // The flag is written as 1 or 0, so a value that was read as 2 comes back out as 0
            // after a round trip.
            settingResponseJson.defaultValue = topicsSettings$Setting.mDefaultValue ? 1 : 0;
            settingResponseJson.topicPush = topicsSettings$Setting.mTopicPush;
            settingResponseJson.topicCard = topicsSettings$Setting.mTopicCard;
            settingResponseJson.icon = topicsSettings$Setting.mIcon;
            settingResponseJson.description = topicsSettings$Setting.mDescription;
            settingResponseJson.title = topicsSettings$Setting.mTitle;
            settingResponseJson.type = topicsSettings$Setting.mType;
            arrayList.add(settingResponseJson);
        }
        return arrayList;
    }

    /**
     * Moshi calls this to encode a TopicsSettings and then writes the returned object with its own
     * adapter for TopicsSettingsResponseJson. A null model skips every assignment, so the fresh
     * object is returned as constructed.
     */
    @ToJson
    public TopicsSettingsResponseJson toJson(TopicsSettings topicsSettings) {
        TopicsSettingsResponseJson topicsSettingsResponseJson = new TopicsSettingsResponseJson();
        if (topicsSettings != null) {
            topicsSettingsResponseJson.acards = settingsToJson(topicsSettings.mAcards);
            topicsSettingsResponseJson.cards = settingsToJson(topicsSettings.mCards);
            // Push settings carry channel fields (importance, group, badge, lights, vibration,
            // sound) that a plain Setting lacks, so they are mapped here rather than through
            // settingsToJson.
            List<TopicsSettings$PushSetting> list = topicsSettings.mPushes;
            ArrayList arrayList = new ArrayList(list.size());
            Iterator it = list.iterator();
            while (it.hasNext()) {
                TopicsSettings$PushSetting topicsSettings$PushSetting = (TopicsSettings$PushSetting) it.next();
                PushSettingResponseJson pushSettingResponseJson = new PushSettingResponseJson();
                pushSettingResponseJson.defaultValue = topicsSettings$PushSetting.mDefaultValue ? 1 : 0;
                pushSettingResponseJson.topicPush = topicsSettings$PushSetting.mTopicPush;
                pushSettingResponseJson.topicCard = topicsSettings$PushSetting.mTopicCard;
                pushSettingResponseJson.icon = topicsSettings$PushSetting.mIcon;
                pushSettingResponseJson.description = topicsSettings$PushSetting.mDescription;
                pushSettingResponseJson.title = topicsSettings$PushSetting.mTitle;
                pushSettingResponseJson.type = topicsSettings$PushSetting.mType;
                pushSettingResponseJson.importance = topicsSettings$PushSetting.mImportance;
                pushSettingResponseJson.group = topicsSettings$PushSetting.mGroup;
                boolean showBadge = topicsSettings$PushSetting.mShowBadge;
                // Each channel flag uses the same 1/0 encoding as defaultValue.
                pushSettingResponseJson.showBadge = showBadge ? 1 : 0;
                boolean enableLights = topicsSettings$PushSetting.mEnableLights;
                pushSettingResponseJson.enableLights = enableLights ? 1 : 0;
                boolean enableVibration = topicsSettings$PushSetting.mEnableVibration;
                pushSettingResponseJson.enableVibration = enableVibration ? 1 : 0;
                pushSettingResponseJson.sound = topicsSettings$PushSetting.mSound;
                arrayList.add(pushSettingResponseJson);
            }
            topicsSettingsResponseJson.pushes = arrayList;
            // Push groups carry only group, description and title.
            List<TopicsSettings$PushGroupSettings> list2 = topicsSettings.mPushGroups;
            ArrayList arrayList2 = new ArrayList(list2.size());
            Iterator it2 = list2.iterator();
            while (it2.hasNext()) {
                TopicsSettings$PushGroupSettings topicsSettings$PushGroupSettings = (TopicsSettings$PushGroupSettings) it2.next();
                PushGroupSettingResponseJson pushGroupSettingResponseJson = new PushGroupSettingResponseJson();
                pushGroupSettingResponseJson.group = topicsSettings$PushGroupSettings.mGroup;
                pushGroupSettingResponseJson.description = topicsSettings$PushGroupSettings.mDescription;
                pushGroupSettingResponseJson.title = topicsSettings$PushGroupSettings.mTitle;
                arrayList2.add(pushGroupSettingResponseJson);
            }
            topicsSettingsResponseJson.pushGroups = arrayList2;
        }
        return topicsSettingsResponseJson;
    }

    /**
     * Moshi first reads the JSON into a TopicsSettingsResponseJson with its own adapter and then
     * passes that object here. A null argument raises ResponseParseException with the message
     * "JSON is null".
     */
    @FromJson
    public TopicsSettings fromJson(TopicsSettingsResponseJson topicsSettingsResponseJson) throws IOException {
        if (topicsSettingsResponseJson != null) {
            List collectSettings = collectSettings(topicsSettingsResponseJson.cards);
            List<PushSettingResponseJson> list = topicsSettingsResponseJson.pushes;
            // A missing pushes array becomes the immutable empty list. Otherwise a new list sized
            // to the input receives one PushSetting per entry.
            List emptyList = list == null ? Collections.EMPTY_LIST : new ArrayList(list.size());
            if (list != null) {
                for (PushSettingResponseJson pushSettingResponseJson : list) {
                    // The flags follow the same rule as in collectSettings, so only an integer of
                    // exactly 1 becomes true. For example, showBadge null and showBadge 0 both
                    // read as false.
                    boolean defaultValue = pushSettingResponseJson.defaultValue != null && pushSettingResponseJson.defaultValue.intValue() == 1;
                    String topicPush = pushSettingResponseJson.topicPush;
                    String topicCard = pushSettingResponseJson.topicCard;
                    String icon = pushSettingResponseJson.icon;
                    String description = pushSettingResponseJson.description;
                    String title = pushSettingResponseJson.title;
                    String type = pushSettingResponseJson.type;
                    String importance = pushSettingResponseJson.importance;
                    String group = pushSettingResponseJson.group;
                    boolean showBadge = pushSettingResponseJson.showBadge != null && pushSettingResponseJson.showBadge.intValue() == 1;
                    boolean enableLights = pushSettingResponseJson.enableLights != null && pushSettingResponseJson.enableLights.intValue() == 1;
                    boolean enableVibration = pushSettingResponseJson.enableVibration != null && pushSettingResponseJson.enableVibration.intValue() == 1;
                    emptyList.add(new TopicsSettings$PushSetting(defaultValue, topicPush, topicCard, icon, description, title, type, importance, group, showBadge, enableLights, enableVibration, pushSettingResponseJson.sound));
                }
            }
            List collectSettings2 = collectSettings(topicsSettingsResponseJson.acards);
            List<PushGroupSettingResponseJson> list2 = topicsSettingsResponseJson.pushGroups;
            List emptyList2 = list2 == null ? Collections.EMPTY_LIST : new ArrayList(list2.size());
            if (list2 != null) {
                for (PushGroupSettingResponseJson pushGroupSettingResponseJson : list2) {
                    String group = pushGroupSettingResponseJson.group;
                    String title = pushGroupSettingResponseJson.title;
                    String description = pushGroupSettingResponseJson.description;
                    emptyList2.add(new TopicsSettings$PushGroupSettings(group, title, description));
                }
            }
            // The four lists are passed in the order cards, pushes, acards, pushGroups. A field
            // missing from the JSON arrives as an empty list rather than null.
            return new TopicsSettings(collectSettings, emptyList, collectSettings2, emptyList2);
        }
        throw new ResponseParseException("JSON is null");
    }

    public TopicsSettingsMoshiJsonParser() {}
}
