/*
 * Process-wide singleton holding two thread-safe maps, entries and kvEntries, for settings data.
 */
package flex.settings;

import java.util.concurrent.ConcurrentHashMap;

public final class FlexSettingsStorage {
    public static final FlexSettingsStorage instance = new FlexSettingsStorage();
    public final ConcurrentHashMap entries = new ConcurrentHashMap();
    public final ConcurrentHashMap kvEntries = new ConcurrentHashMap();
}
