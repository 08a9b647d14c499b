/*
 * Round-trips CardsSettingsSnapshot through Moshi with SnapshotMoshiJsonParser added. Each card
 * keeps its id and both timestamps. A snapshot with no cards reads from {} as an empty list and is
 * written with an empty cards array.
 */
package ru.yandex.searchplugin.datasync.model;

import static org.junit.Assert.assertEquals;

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
public class SnapshotMoshiJsonParserTest {

    private final JsonAdapter<CardsSettingsSnapshot> adapter =
            new Moshi.Builder().add(new SnapshotMoshiJsonParser()).build().adapter(CardsSettingsSnapshot.class);

    @Test
    public void cardSettingsSurviveTheSyncedJson() throws Exception {
        // The card arguments are action timestamp, expire timestamp and card id, as the fields
        // read back below show.
        CardsSettingsSnapshot snapshot = new CardsSettingsSnapshot(Arrays.asList(
                new CardsSettingsSnapshot$Card(100L, 200L, "weather"),
                new CardsSettingsSnapshot$Card(300L, 400L, "news")));

        CardsSettingsSnapshot read = adapter.fromJson(adapter.toJson(snapshot));

        assertEquals(2, read.mCards.size());
        // Reading index 1 also checks that the list order survives.
        CardsSettingsSnapshot$Card news = (CardsSettingsSnapshot$Card) read.mCards.get(1);
        assertEquals("news", news.mCardId);
        assertEquals(300L, news.mActionTimestamp);
        assertEquals(400L, news.mExpireTimestamp);
    }

    @Test
    public void aSnapshotWithoutCardsReadsAsEmpty() throws Exception {
        assertEquals(0, adapter.fromJson("{}").mCards.size());
        // The no-argument snapshot has an empty list, which is written as [] instead of being left
        // out.
        assertEquals("{\"cards\":[]}", adapter.toJson(new CardsSettingsSnapshot()));
    }
}
