/*
 * Checks that RecoveryOptions.fromJsonString reads a JSON array of option names into a set, and
 * returns null when the text is null, empty, or not a JSON array.
 */
package com.yandex.browser.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class RecoveryOptionsTest {

    @Test
    public void theStoredRecoveryOptionsAreReadAsASet() {
        // close_tabs appears twice but is stored only once.
        RecoveryOptions options = RecoveryOptions.fromJsonString("[\"close_tabs\",\"clear_theme\",\"close_tabs\"]");

        assertEquals(new HashSet<>(Arrays.asList("close_tabs", "clear_theme")), options.mOptionSet);
        // Equality compares the sets, so the order in the array doesn't matter, while a subset is
        // not equal.
        assertEquals(RecoveryOptions.fromJsonString("[\"clear_theme\",\"close_tabs\"]"), options);
        assertNotEquals(RecoveryOptions.fromJsonString("[\"clear_theme\"]"), options);
    }

    @Test
    public void emptyOrMalformedOptionsGiveNone() {
        assertNull(RecoveryOptions.fromJsonString(null));
        assertNull(RecoveryOptions.fromJsonString(""));
        // A well-formed JSON object is rejected just like a truncated array.
        assertNull(RecoveryOptions.fromJsonString("{\"a\":1}"));
        assertNull(RecoveryOptions.fromJsonString("[\"a\""));
        // An empty array is valid and gives an empty set, not null.
        assertEquals(new HashSet<>(), RecoveryOptions.fromJsonString("[]").mOptionSet);
    }
}
