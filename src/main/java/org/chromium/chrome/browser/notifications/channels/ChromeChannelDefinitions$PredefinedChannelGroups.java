/*
 * Builds, once when the class loads, a fixed lookup from channel-group id to its predefined group,
 * pairing each id with a string resource for its display name.
 */
package org.chromium.chrome.browser.notifications.channels;

import com.yandex.yazeka.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.chromium.components.browser_ui.notifications.channels.ChannelDefinitions$PredefinedChannelGroup;

/** A set of predefined channel groups */
public abstract class ChromeChannelDefinitions$PredefinedChannelGroups {

    /**
     * Each key equals the id passed into its group, so MAP.get("sites") returns the group whose id
     * is "sites"; an unknown id returns null.
     */
    public static final Map MAP;

    static {
        HashMap hashMap = new HashMap();
        hashMap.put(
                "general",
                new ChannelDefinitions$PredefinedChannelGroup(
                        "general", R.string.notification_category_group_general));
        hashMap.put(
                "sites",
                new ChannelDefinitions$PredefinedChannelGroup(
                        "sites", R.string.notification_category_sites));
        // Wrapping makes the map read-only, so any put or remove on MAP throws
        // UnsupportedOperationException.
        MAP = Collections.unmodifiableMap(hashMap);
    }
}
