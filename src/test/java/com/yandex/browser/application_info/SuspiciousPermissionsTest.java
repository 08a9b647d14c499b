/*
 * Checks that SuspiciousPermissions turns a list of manifest permission names into one long
 * bitmask, with one bit for each known permission and nothing added for names it doesn't know.
 */
package com.yandex.browser.application_info;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class SuspiciousPermissionsTest {

    @Test
    public void anAppsRequestedPermissionsBecomeOneMask() {
        // CAMERA appears twice but sets its bit only once, and INTERNET adds no bit. Of the six
        // names, four distinct ones give the four set bits expected below.
        long mask = SuspiciousPermissions.fromManifestPermissions(Arrays.asList(
                "android.permission.INTERNET", "android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_SMS", "android.permission.CAMERA"));

        assertEquals((1L << 13) | (1L << 37) | (1L << 3) | (1L << 32), mask);
        assertEquals(0L, SuspiciousPermissions.fromManifestPermissions(Collections.singletonList("android.permission.INTERNET")));
    }

    @Test
    public void everyKnownPermissionHasItsOwnBit() {
        assertEquals(49, SuspiciousPermissions.PERMISSION_TO_FLAG.size());
        assertEquals(49, SuspiciousPermissions.FLAG_TO_PERMISSION.size());
        // Both maps hold 49 entries. Passing every permission from FLAG_TO_PERMISSION must give
        // (1L << 49) - 1, which is bits 0 to 48 all set. So each permission has its own bit, no
        // bit between them is unused, and all of them fit in a long.
        assertEquals((1L << 49) - 1, SuspiciousPermissions.fromManifestPermissions(
                SuspiciousPermissions.FLAG_TO_PERMISSION.values().stream().collect(java.util.stream.Collectors.toList())));
    }
}
