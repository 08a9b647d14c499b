/*
 * Checks the key AppActivityInfo builds by joining a package and an activity class with a dash,
 * and how fromKey splits such a key back. The tests expect the split at the first dash. A key
 * without a dash is expected to give a null class name, and that result must equal an instance
 * made with an empty class name.
 */
package ru.yandex.searchplugin.widgets.big.data.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class AppActivityInfoTest {

    @Test
    public void aWidgetAppSlotIsRestoredFromItsSavedKey() {
        AppActivityInfo saved = new AppActivityInfo("com.example.mail", "com.example.mail.Inbox");

        AppActivityInfo restored = AppActivityInfo.fromKey(saved.mKey);

        assertEquals("com.example.mail-com.example.mail.Inbox", saved.mKey);
        assertEquals("com.example.mail", restored.packageName);
        assertEquals("com.example.mail.Inbox", restored.className);
        assertEquals(saved, restored);
    }

    @Test
    public void aKeyWithoutAClassNamesThePackageAloneAndOnlyTheFirstDashSplits() {
        AppActivityInfo packageOnly = AppActivityInfo.fromKey("com.example.maps");
        assertEquals("com.example.maps", packageOnly.packageName);
        assertNull(packageOnly.className);
        assertEquals(packageOnly, new AppActivityInfo("com.example.maps", ""));

        // Worked case: com.a-Main-Alias splits into com.a and Main-Alias, so a dash inside a class
        // name survives but one inside a package name would not.
        AppActivityInfo twoDashes = AppActivityInfo.fromKey("com.a-Main-Alias");
        assertEquals("com.a", twoDashes.packageName);
        assertEquals("Main-Alias", twoDashes.className);
    }
}
