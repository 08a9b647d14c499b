/*
 * Checks BleDiscoveryUtils.getColorName, which names a device colour from a code in the advertised
 * bytes, using a table chosen by platform. The same code can name different colours on different
 * platforms. A code unknown for the platform, or data too short to hold the code, gives "unknown".
 */
package com.yandex.quasar.ble;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class BleDiscoveryUtilsTest {

    @Test
    public void aDiscoveredDeviceColourIsReadFromItsOwnPlatformTable() {
        // The colour code is at index 1, which is why the one-byte array below gives unknown.
        byte[] advertised = {0, 'B'};

        assertEquals("blue", BleDiscoveryUtils.getColorName(advertised, BleDiscoveryPlatform.YANDEX_STATION_2));
        // 'B' is looked up per platform, so it is beige here but blue on the other two.
        assertEquals("beige", BleDiscoveryUtils.getColorName(advertised, BleDiscoveryPlatform.YANDEX_MICRO));
        assertEquals("blue", BleDiscoveryUtils.getColorName(advertised, BleDiscoveryPlatform.YANDEX_MINI_2_NO_CLOCK));
    }

    @Test
    public void unknownColoursPlatformsAndShortDataGiveUnknown() {
        assertEquals("unknown", BleDiscoveryUtils.getColorName(new byte[] {0, 'Q'}, BleDiscoveryPlatform.YANDEX_MICRO));
        // 'K' is not known for this platform, so it gives unknown.
        assertEquals("unknown", BleDiscoveryUtils.getColorName(new byte[] {0, 'K'}, BleDiscoveryPlatform.YANDEX_STATION));
        // A single byte has no index 1, and the call returns unknown instead of throwing.
        assertEquals("unknown", BleDiscoveryUtils.getColorName(new byte[] {'K'}, BleDiscoveryPlatform.YANDEX_STATION_2));
    }
}
