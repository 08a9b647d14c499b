/*
 * Builds, once when the class loads, a read-only table from channel id to its predefined channel.
 * Each channel gets a boolean flag, a string resource for its name and an integer value, all
 * passed straight to the channel constructor. Every map key equals the id given to its channel, so
 * a lookup by id returns that same channel. The ids of three of the channels are also collected
 * into a separate set as they are added.
 */
package org.chromium.chrome.browser.notifications.channels;

import com.yandex.yazeka.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.chromium.components.browser_ui.notifications.channels.ChannelDefinitions$PredefinedChannel;

/** A set of the predefined channels */
public abstract class ChromeChannelDefinitions$PredefinedChannels {

    /**
     * Holds twelve entries, one per id put below; an id not listed returns null rather than
     * failing.
     */
    public static final Map MAP;

    static {
        HashMap hashMap = new HashMap();
        // Collects the ids of only the first three channels, and each id is added right after the
        // put for that id.
        HashSet hashSet = new HashSet();
        // HashMap.put overwrites silently, so a repeated key here would replace the earlier
        // channel without error; keep each id distinct.
        hashMap.put(
                "browser",
                new ChannelDefinitions$PredefinedChannel(
                        "browser", false, R.string.notification_category_browser, 2));
        hashSet.add("browser");
        hashMap.put(
                "downloads",
                new ChannelDefinitions$PredefinedChannel(
                        "downloads", false, R.string.notification_category_downloads, 2));
        hashSet.add("downloads");
        hashMap.put(
                "media",
                new ChannelDefinitions$PredefinedChannel(
                        "media", false, R.string.notification_category_media_playback, 2));
        hashSet.add("media");
        // From here on, channels go into the map alone, with no matching entry in the set.
        hashMap.put(
                "tableau",
                new ChannelDefinitions$PredefinedChannel(
                        "tableau", true, R.string.notification_category_tableau, 1));
        hashMap.put(
                "search_widget",
                new ChannelDefinitions$PredefinedChannel(
                        "search_widget", true, R.string.notification_category_search_widget, 1));
        hashMap.put(
                "zen",
                new ChannelDefinitions$PredefinedChannel(
                        "zen", true, R.string.notification_category_zen, 1));
        hashMap.put(
                "recovery",
                new ChannelDefinitions$PredefinedChannel(
                        "recovery", true, R.string.notification_category_recovery, 2));
        hashMap.put(
                "portal_pushes_silent",
                new ChannelDefinitions$PredefinedChannel(
                        "portal_pushes_silent",
                        true,
                        R.string.notification_category_portal_pushes,
                        3));
        hashMap.put(
                "offline_mode",
                new ChannelDefinitions$PredefinedChannel(
                        "offline_mode", true, R.string.notification_category_offline_mode, 3));
        hashMap.put(
                "return_from_settings",
                new ChannelDefinitions$PredefinedChannel(
                        "return_from_settings",
                        false,
                        R.string.notification_category_return_from_settings,
                        4));
        // The key "sites" is also a group key in the predefined group table, and both entries use
        // the same name resource.
        hashMap.put(
                "sites",
                new ChannelDefinitions$PredefinedChannel(
                        "sites", false, R.string.notification_category_sites, 3));
        hashMap.put(
                "security_key",
                new ChannelDefinitions$PredefinedChannel(
                        "security_key", false, R.string.notification_category_security_key, 4));
        // The read-only view means MAP cannot be changed after this block, so any new channel has
        // to be added above.
        MAP = Collections.unmodifiableMap(hashMap);
        Collections.unmodifiableSet(hashSet);
    }
}
