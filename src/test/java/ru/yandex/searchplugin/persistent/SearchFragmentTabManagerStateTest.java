/*
 * Checks that SearchFragmentTabManagerState carries a tab's saved Bundle through a Parcel. It also
 * covers a second save and restore of a state that was itself restored. The saved helper writes a
 * parcel in the class's own layout, and read rewinds the parcel, rebuilds the state through
 * CREATOR and recycles the parcel. The second test expects a null bundle, an unreadable one and an
 * empty one each to restore without throwing.
 */
package ru.yandex.searchplugin.persistent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.yandex.android.websearch.QueryArgs;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTabManagerStateTest {

    private static SearchFragmentTabManagerState read(Parcel parcel) {
        // CREATOR reads from the current position, and writing leaves the position at the end, so
        // without this rewind nothing would be read.
        parcel.setDataPosition(0);
        SearchFragmentTabManagerState state = (SearchFragmentTabManagerState)
                SearchFragmentTabManagerState.CREATOR.createFromParcel(parcel, QueryArgs.class.getClassLoader());
        // Each parcel passed in is recycled here, so callers must not use it after read returns.
        parcel.recycle();
        return state;
    }

    /** A saved tab in the layout writeToParcel gives it: a marker, then the state bundle as one byte array. */
    private static Parcel saved(Bundle state) {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(1);
        new SafeParcelableWrapper.BundleWrapper(state).writeToParcel(parcel, 0);
        return parcel;
    }

    @Test
    public void aSearchTabsQueryOutlivesTheProcessTwice() {
        QueryArgs query = new QueryArgs("weather in Moscow", null, null, null,
                QueryArgs.DataConverter.paramMap2RoList(Map.of("viewport_id", "search")), List.of("voice"), true, null,
                100L, 200L, false);
        Bundle state = new Bundle();
        state.putString("tab", "images");
        state.putParcelable("query_args", new QueryArgsWrapper(query));

        // Writing the restored state out and reading it back checks that the class's own
        // writeToParcel gives a layout its CREATOR accepts, with the unwrapped query inside.
        SearchFragmentTabManagerState restored = read(saved(state));
        Parcel again = Parcel.obtain();
        restored.writeToParcel(again, 0);
        SearchFragmentTabManagerState second = read(again);

        // The QueryArgsWrapper put into the bundle comes back as a plain QueryArgs after one
        // restore.
        assertTrue(restored.mState.getParcelable("query_args") instanceof QueryArgs);
        // The value passed as 200L must land in mStartTimestampSys after both trips, so the
        // numeric arguments keep their places.
        QueryArgs read = second.mState.getParcelable("query_args");
        assertEquals("weather in Moscow", read.mQuery);
        assertEquals("search", read.getCustomParams().mMap.get("viewport_id"));
        assertEquals(List.of("voice"), read.mSupportedFeatures);
        assertEquals(200L, read.mStartTimestampSys);
        assertEquals("images", second.mState.getString("tab"));
    }

    @Test
    public void aMissingOrUnreadableStateRestoresAsNone() {
        assertNull(read(saved(null)).mState);

        Parcel corrupt = Parcel.obtain();
        corrupt.writeInt(1);
        corrupt.writeInt(1);
        corrupt.writeByteArray(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9});
        corrupt.writeInt(42);
        corrupt.setDataPosition(0);
        // Read directly instead of through read, which would recycle the parcel before the
        // position check below.
        SearchFragmentTabManagerState state = SearchFragmentTabManagerState.CREATOR.createFromParcel(corrupt, null);
        assertNull(state.mState);
        // The trailing 42 must be the next int, so an unreadable entry is still consumed in full
        // and leaves the parcel at the data after it.
        assertEquals(42, corrupt.readInt());
        corrupt.recycle();

        Parcel empty = Parcel.obtain();
        // An empty bundle goes through two trips and must come back empty but not null, unlike the
        // null case above.
        read(saved(new Bundle())).writeToParcel(empty, 0);
        assertEquals(0, read(empty).mState.size());
    }
}
