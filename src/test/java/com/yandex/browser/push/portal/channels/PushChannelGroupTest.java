/*
 * Checks that PushChannelGroup writes a list of groups as one JSON object under push_groups and
 * reads it back into equal groups, so a cached list survives a round trip. Each group needs a
 * group id and a title; a null description is left out of the JSON.
 */
package com.yandex.browser.push.portal.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class PushChannelGroupTest {

    @Test
    public void thePortalsPushChannelGroupsSurviveTheirCache() throws Exception {
        List<PushChannelGroup> groups = Arrays.asList(
                new PushChannelGroup("news", "News", "Top stories"), new PushChannelGroup("sport", "Sport", null));

        String json = PushChannelGroup.saveAsJsonData(groups);

        // The sport group has no description key at all, not a JSON null.
        assertEquals("{\"push_groups\":[{\"group\":\"news\",\"title\":\"News\",\"description\":\"Top stories\"},"
                + "{\"group\":\"sport\",\"title\":\"Sport\"}]}", json);
        // Loading the saved text gives groups equal to the originals, including the null
        // description.
        assertEquals(groups, PushChannelGroup.loadFromJsonData(json));
    }

    @Test
    public void noGroupsAnOptionalDescriptionAndGroupsWithoutIdOrTitle() throws Exception {
        // A missing push_groups key is treated like an empty array.
        assertTrue(PushChannelGroup.loadFromJsonData("{}").isEmpty());
        assertTrue(PushChannelGroup.loadFromJsonData("{\"push_groups\":[]}").isEmpty());
        // The order of keys doesn't matter, and extra keys such as extra are ignored.
        PushChannelGroup group = (PushChannelGroup) PushChannelGroup.loadFromJsonData(
                "{\"push_groups\":[{\"title\":\"T\",\"group\":\"g\",\"extra\":1}]}").get(0);
        assertEquals("g", group.mId);
        // An absent description reads back as null.
        assertNull(group.mDescription);

        // A group without its id or its title, an array entry that is not an object, or text that
        // isn't JSON each makes the whole load throw JSONException instead of skipping the bad
        // entry.
        assertThrows(JSONException.class, () -> PushChannelGroup.loadFromJsonData("{\"push_groups\":[{\"title\":\"T\"}]}"));
        assertThrows(JSONException.class, () -> PushChannelGroup.loadFromJsonData("{\"push_groups\":[{\"group\":\"g\"}]}"));
        assertThrows(JSONException.class, () -> PushChannelGroup.loadFromJsonData("{\"push_groups\":[\"g\"]}"));
        assertThrows(JSONException.class, () -> PushChannelGroup.loadFromJsonData("not json"));
    }
}
