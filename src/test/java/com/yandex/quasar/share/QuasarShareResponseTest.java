/*
 * Checks how Moshi reads the share response into QuasarShareResponse and QuasarShareDevice, and
 * how QuasarShareDeviceComparator orders the devices. Absent keys take defaults: empty strings for
 * text and an empty device list. An explicit null, or a value of the wrong type, fails with
 * JsonDataException. Sorting puts online devices first, ordered by name among themselves.
 */
package com.yandex.quasar.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class QuasarShareResponseTest {

    // Built as the share flow's lazy parser builds it; Moshi finds the generated adapters.
    private final JsonAdapter<QuasarShareResponse> adapter = new Moshi.Builder().build().adapter(QuasarShareResponse.class);

    /**
     * Renders each device as its name plus + for online or - for offline, so one list comparison
     * checks both the order and the status.
     */
    private static List<String> names(List<QuasarShareDevice> devices) {
        List<String> names = new ArrayList<>();
        for (QuasarShareDevice device : devices) {
            names.add(device.getName() + (device.getOnline() ? "+" : "-"));
        }
        return names;
    }

    @Test
    public void theSpeakersToShareToAreReadAndListedOnlineFirstByName() throws Exception {
        // The second device carries an extra platform key that no assertion reads; the parse still
        // succeeds with it present.
        QuasarShareResponse response = adapter.fromJson("{\"title\":\"Send to a speaker\",\"message\":\"Pick one\",\"devices\":["
                + "{\"id\":\"d1\",\"name\":\"Kitchen\",\"online\":false,\"icon\":\"https://icons.example/k.png\"},"
                + "{\"id\":\"d2\",\"name\":\"Living room\",\"online\":true,\"icon\":\"i2\",\"platform\":\"x\"},"
                + "{\"id\":\"d3\",\"name\":\"Bedroom\",\"online\":true,\"icon\":\"i3\"}]}");

        assertEquals("Send to a speaker", response.getTitle());
        assertEquals("Pick one", response.getMessage());
        // Devices keep the order of the JSON array until they are sorted.
        assertEquals("d1", response.getDevices().get(0).getId());
        assertEquals("https://icons.example/k.png", response.getDevices().get(0).getIcon());

        // Sorted as the promo popup sorts them before showing.
        List<QuasarShareDevice> sorted = new ArrayList<>(response.getDevices());
        // The sort works on a copy, so the response's own list keeps its input order.
        Collections.sort(sorted, QuasarShareDeviceComparator.INSTANCE);
        // Bedroom and Living room are online and come first, in name order; Kitchen is offline and
        // comes last, even though it was first in the input.
        assertEquals(List.of("Bedroom+", "Living room+", "Kitchen-"), names(sorted));
    }

    @Test
    public void absentKeysTakeTheirDefaultsAndNullsAreRefused() throws Exception {
        // An empty object parses, with every field at its default.
        QuasarShareResponse empty = adapter.fromJson("{}");
        assertTrue(empty.getDevices().isEmpty());
        assertEquals("", empty.getTitle());
        assertEquals("", empty.getMessage());

        QuasarShareResponse partial = adapter.fromJson("{\"devices\":[{\"id\":\"a\",\"online\":true}],\"title\":\"t\"}");
        QuasarShareDevice device = partial.getDevices().get(0);
        // Name and icon both default to empty, so the joined string is just the id and the
        // separator.
        assertEquals("a|", device.getId() + "|" + device.getName() + device.getIcon());
        assertTrue(device.getOnline());
        assertEquals("t", partial.getTitle());
        assertEquals("", partial.getMessage());

        // An explicit null is refused, even where a missing key would be filled with a default.
        assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"title\":null}"));
        // A null inside a device fails the whole response, not just that device.
        assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"devices\":[{\"name\":null}]}"));
        // A string where a boolean is expected is a type error, which also raises
        // JsonDataException.
        assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"devices\":[{\"online\":\"yes\"}]}"));
    }
}
