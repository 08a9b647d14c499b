/*
 * Lists every tone a ToneSequenceIterator yields for the given version and payload tones. The
 * expected order is a start handshake of 6192, 6192, 5120, 5120, the version tones as given, the
 * payload tones, then an end handshake of eight 5632s.
 */
package ru.yandex.quasar.sounddatatransfer;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class ToneSequenceIteratorTest {

    private static List<Object> tones(Integer[] version, Integer[] payload) {
        ToneSequenceIterator iterator = new ToneSequenceIterator(new ToneSequenceData(version, payload));
        List<Object> tones = new ArrayList<>();
        while (iterator.hasNext()) {
            tones.add(iterator.next());
        }
        return tones;
    }

    @Test
    public void aSoundTransferPlaysHandshakeVersionPayloadAndEndHandshake() {
        // Payload values 0, 5 and 15 appear as 1024, 2304 and 4864, which is 1024 plus 256 for
        // each unit in these cases.
        assertEquals(Arrays.asList(6192, 6192, 5120, 5120, 8000, 1024, 2304, 4864,
                5632, 5632, 5632, 5632, 5632, 5632, 5632, 5632),
                tones(new Integer[] {8000}, new Integer[] {0, 5, 15}));
    }

    @Test
    public void withoutPayloadTheEndHandshakeFollowsTheVersion() {
        // Both version tones pass through unchanged, and the empty payload adds nothing before the
        // end handshake.
        assertEquals(Arrays.asList(6192, 6192, 5120, 5120, 7000, 7500,
                5632, 5632, 5632, 5632, 5632, 5632, 5632, 5632),
                tones(new Integer[] {7000, 7500}, new Integer[0]));
    }
}
