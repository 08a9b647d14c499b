/*
 * Reads server topic settings through TopicsSettingsMoshiJsonParser and checks the TopicsSettings
 * it builds. Card topics from cards and acards merge into one enabled map. Push flags given as 0
 * or 1 become booleans, and push groups keep their titles. Missing lists read as empty, and flags
 * survive a write followed by a second read.
 */
package ru.yandex.searchplugin.datasync.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.yandex.searchplugin.datasync.model.TopicsSettings;
import ru.yandex.searchplugin.datasync.model.TopicsSettings$PushGroupSettings;
import ru.yandex.searchplugin.datasync.model.TopicsSettings$PushSetting;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class TopicsSettingsMoshiJsonParserTest {

    // Registered as TopicsSettingsParser registers it.
    private final JsonAdapter<TopicsSettings> adapter =
            new Moshi.Builder().add(new TopicsSettingsMoshiJsonParser()).build().adapter(TopicsSettings.class);

    @Test
    public void theServersTopicSettingsBecomeCardAndPushSwitches() throws Exception {
        // news is 0 in cards and 1 in acards, and traffic has a defaultValue of 2.
        TopicsSettings settings = adapter.fromJson("{"
                + "\"cards\":[{\"topicCard\":\"weather\",\"defaultValue\":1},{\"topicCard\":\"news\",\"defaultValue\":0}],"
                + "\"acards\":[{\"topicCard\":\"news\",\"defaultValue\":1},{\"topicCard\":\"traffic\",\"defaultValue\":2}],"
                + "\"pushes\":[{\"topicPush\":\"sport\",\"defaultValue\":1,\"group\":\"g1\",\"importance\":\"high\","
                + "\"showBadge\":1,\"enableLights\":0,\"enableVibration\":1,\"sound\":\"ding\"}],"
                + "\"pushGroups\":[{\"group\":\"g1\",\"title\":\"Sport\",\"description\":\"All sport\"}]}");

        assertEquals(Boolean.TRUE, settings.mIsTopicEnabledMap.get("weather"));
        // news ends up on: acards gives it 1, although cards gives it 0.
        assertEquals(Boolean.TRUE, settings.mIsTopicEnabledMap.get("news"));
        // A defaultValue of 2 reads as off, so here only 1 counted as on.
        assertEquals(Boolean.FALSE, settings.mIsTopicEnabledMap.get("traffic"));
        // Three keys, weather, news and traffic; news counts once although both arrays list it.
        assertEquals(3, settings.mIsTopicEnabledMap.size());

        TopicsSettings$PushSetting push = (TopicsSettings$PushSetting) settings.mPushes.get(0);
        assertEquals("sport", push.mTopicPush);
        // A defaultValue of 1 becomes true, as the 0 and 1 flags below become booleans.
        assertTrue(push.mDefaultValue);
        assertEquals("g1", push.mGroup);
        assertEquals("high", push.mImportance);
        assertTrue(push.mShowBadge);
        assertFalse(push.mEnableLights);
        assertTrue(push.mEnableVibration);
        assertEquals("ding", push.mSound);
        // The group title is kept from pushGroups, matched to g1.
        assertEquals("Sport", ((TopicsSettings$PushGroupSettings) settings.mPushGroups.get(0)).mTitle);
    }

    @Test
    public void missingListsReadAsEmptyAndFlagsSurviveTheWayBack() throws Exception {
        // {} gives four empty lists.
        TopicsSettings empty = adapter.fromJson("{}");
        assertEquals(0, empty.mCards.size());
        assertEquals(0, empty.mAcards.size());
        assertEquals(0, empty.mPushes.size());
        assertEquals(0, empty.mPushGroups.size());

        // Parse, write, parse again: the written form must carry the flags that the second read
        // needs.
        TopicsSettings again = adapter.fromJson(adapter.toJson(adapter.fromJson(
                "{\"pushes\":[{\"topicPush\":\"p\",\"enableLights\":1}],\"cards\":[{\"topicCard\":\"c\",\"defaultValue\":1}]}")));
        assertTrue(((TopicsSettings$PushSetting) again.mPushes.get(0)).mEnableLights);
        // showBadge was absent and is still false after the round trip.
        assertFalse(((TopicsSettings$PushSetting) again.mPushes.get(0)).mShowBadge);
        // The card's on state also survives, so the map comes back with c on.
        assertEquals(Boolean.TRUE, again.mIsTopicEnabledMap.get("c"));
    }
}
