/*
 * Checks UidStringSerializer.from, which parses an environment number, a colon and a uid into a
 * Uid, or returns null when the string cannot give a valid uid.
 */
package com.yandex.passport.internal.serialization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.yandex.passport.common.core.Environment;
import com.yandex.passport.common.core.Uid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class UidStringSerializerTest {

    @Test
    public void aStoredAccountKeyGivesItsEnvironmentAndUid() {
        // Prefix 2 gives TEAM_PRODUCTION and 3 gives TESTING; the number after the colon is kept
        // as a long.
        assertEquals(new Uid(Environment.TEAM_PRODUCTION, 1130000000001L), UidStringSerializer.from("2:1130000000001"));
        assertEquals(new Uid(Environment.TESTING, 42L), UidStringSerializer.from("3:42"));
    }

    @Test
    public void badUidsAreRefusedAndAnUnknownEnvironmentIsProduction() {
        // A zero, negative, non-numeric or too-large-for-long uid gives null.
        assertNull(UidStringSerializer.from("1:0"));
        assertNull(UidStringSerializer.from("1:-5"));
        assertNull(UidStringSerializer.from("1:abc"));
        assertNull(UidStringSerializer.from("1:99999999999999999999"));
        // A string with no colon, an empty prefix or an empty uid also gives null.
        assertNull(UidStringSerializer.from("142"));
        assertNull(UidStringSerializer.from(":42"));
        assertNull(UidStringSerializer.from("1:"));
        // An unknown number such as 9 and a non-numeric prefix such as abc both fall back to
        // PRODUCTION, unlike the empty prefix above; 5 gives RC.
        assertEquals(new Uid(Environment.PRODUCTION, 42L), UidStringSerializer.from("9:42"));
        assertEquals(new Uid(Environment.PRODUCTION, 42L), UidStringSerializer.from("abc:42"));
        assertEquals(new Uid(Environment.RC, 7L), UidStringSerializer.from("5:7"));
    }
}
