// Stand-in for the browser engine's cached background-task histogram sample: one "event:value:count" entry of the "bts_cached_uma" preference.
package org.chromium.components.background_task_scheduler;

public class CachedUmaEntry {
    public final String event;
    public final int value;
    public int count;

    public CachedUmaEntry(String event, int value, int count) {
        this.event = event;
        this.value = value;
        this.count = count;
    }

    /** The entry stored as "event:value:count", or null when it doesn't have that form. */
    public static CachedUmaEntry parseEntry(String entry) {
        if (entry == null) return null;
        String[] parts = entry.split(":");
        if (parts.length != 3) return null;
        try {
            return new CachedUmaEntry(parts[0], Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return event + ":" + value + ":" + count;
    }
}
