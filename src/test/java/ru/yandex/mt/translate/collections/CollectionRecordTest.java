/*
 * Checks that a CollectionRecord written to a Parcel and read back through CREATOR keeps every
 * field. The pass helper does the whole round trip, rewinding the parcel before the read and
 * recycling it afterwards.
 */
package ru.yandex.mt.translate.collections;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class CollectionRecordTest {

    private static CollectionRecord pass(CollectionRecord record) {
        Parcel parcel = Parcel.obtain();
        try {
            record.writeToParcel(parcel, 0);
            // Writing leaves the position at the end; without the rewind the read would start past
            // the data.
            parcel.setDataPosition(0);
            return CollectionRecord.CREATOR.createFromParcel(parcel);
        } finally {
            // Recycled in finally, so the parcel is given back even if the read throws.
            parcel.recycle();
        }
    }

    @Test
    public void aTranslationSavedToACollectionKeepsEveryFieldBetweenScreens() {
        // Fractional timestamps and non-ASCII text check that doubles and Unicode strings pass
        // through unchanged.
        CollectionRecord record = new CollectionRecord(7L, 3, 1, 42L, "cat", "srv-9", "en", "ru",
                "кошка", "kæt", "noun", 1700000000.5d, 1700000100.25d);

        CollectionRecord passed = pass(record);

        assertEquals(7L, passed.id);
        assertEquals(3, passed.score);
        assertEquals(1, passed.status);
        assertEquals(42L, passed.collectionId);
        assertEquals("cat|srv-9|en|ru|кошка|kæt|noun", String.join("|", passed.text, passed.serverId,
                passed.sourceLang, passed.targetLang, passed.translation, passed.transcription, passed.pos));
        // A delta of 0 means the double must come back exactly.
        assertEquals(1700000000.5d, passed.creationTimestamp, 0d);
        assertEquals(1700000100.25d, passed.modificationTimestamp, 0d);
    }
}
