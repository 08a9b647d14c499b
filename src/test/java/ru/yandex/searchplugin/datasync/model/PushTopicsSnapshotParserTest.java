/*
 * Round-trips datasync snapshots through a Moshi instance with SnapshotMoshiJsonParser added. Push
 * topic records are written under records and read back field by field, and a missing list reads
 * as an empty one. The services navigation panel snapshot keeps item records and blacklist records
 * as separate lists, each empty when absent.
 */
package ru.yandex.searchplugin.datasync.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class PushTopicsSnapshotParserTest {

    /**
     * Shared by both tests; each test asks this instance for the adapter of one snapshot type.
     */
    private final Moshi moshi = new Moshi.Builder().add(new SnapshotMoshiJsonParser()).build();

    @Test
    public void pushTopicChoicesSurviveTheSyncedJson() throws Exception {
        JsonAdapter<PushTopicsSnapshot> adapter = moshi.adapter(PushTopicsSnapshot.class);
        // The record arguments are action timestamp, uuid, topic and enabled flag, as the fields
        // read back below show.
        PushTopicsSnapshot snapshot = new PushTopicsSnapshot(Arrays.asList(
                new PushTopicsSnapshot$Record(100L, "uuid-1", "weather", true),
                new PushTopicsSnapshot$Record(200L, "uuid-1", "news", false)));

        String json = adapter.toJson(snapshot);
        PushTopicsSnapshot read = adapter.fromJson(json);

        // The exact string fixes the field names, their order of actionTimestamp, enabled, topic,
        // uuid, and timestamps written without a decimal point.
        assertEquals("{\"records\":[{\"actionTimestamp\":100,\"enabled\":true,\"topic\":\"weather\",\"uuid\":\"uuid-1\"},"
                + "{\"actionTimestamp\":200,\"enabled\":false,\"topic\":\"news\",\"uuid\":\"uuid-1\"}]}", json);
        assertEquals(2, read.mRecord.size());
        PushTopicsSnapshot$Record weather = (PushTopicsSnapshot$Record) read.mRecord.get(0);
        assertEquals("weather", weather.mTopic);
        assertEquals("uuid-1", weather.mUuid);
        assertEquals(100L, weather.mActionTimestamp);
        assertTrue(weather.mIsEnabled);
        // The second record comes back with enabled false.
        assertFalse(((PushTopicsSnapshot$Record) read.mRecord.get(1)).mIsEnabled);
    }

    @Test
    public void missingListsReadAsEmptyAndTheServicesPanelKeepsItsParts() throws Exception {
        // {} gives an empty record list, so size() needs no null check.
        assertEquals(0, moshi.adapter(PushTopicsSnapshot.class).fromJson("{}").mRecord.size());

        JsonAdapter<BenderServicesNavigationPanelSyncStateSnapshot> panel =
                moshi.adapter(BenderServicesNavigationPanelSyncStateSnapshot.class);
        // Only blacklist records are given, yet itemRecords still comes back as an empty list.
        BenderServicesNavigationPanelSyncStateSnapshot onlyBlacklist = panel.fromJson("{\"blacklistRecords\":[{\"id\":\"music\"}]}");
        assertEquals(0, onlyBlacklist.itemRecords.size());
        assertEquals("music", ((BenderServicesNavigationPanelSyncStateSnapshot$BlackListItemRecord) onlyBlacklist.blacklistRecords.get(0)).id);

        // An item record with every field filled, the isTurboApp flag included.
        BenderServicesNavigationPanelSyncStateSnapshot items = panel.fromJson("{\"itemRecords\":[{\"position\":3,\"source\":\"user\","
                + "\"id\":\"maps\",\"title\":\"Maps\",\"iconUrl\":\"https://example.com/m.png\",\"actionUrl\":\"https://maps.example/\","
                + "\"isTurboApp\":true}]}");
        BenderServicesNavigationPanelSyncStateSnapshot$ItemRecord maps =
                (BenderServicesNavigationPanelSyncStateSnapshot$ItemRecord) items.itemRecords.get(0);
        assertEquals(3, maps.position);
        assertEquals("user", maps.source);
        assertEquals("Maps", maps.title);
        assertEquals("https://maps.example/", maps.actionUrl);
        assertTrue(maps.isTurboApp);
        // blacklistRecords is absent here and reads as empty.
        assertEquals(0, items.blacklistRecords.size());
    }
}
