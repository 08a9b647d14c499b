/*
 * Records, for each palette color name, the last time in milliseconds it was used. The times are
 * kept in a concurrent map and saved through a debounced task. Stored times are read lazily from
 * the "palette_usages" preference, which holds a JSON object of names to numeric strings. Both
 * notify methods load stored times before touching the map. Expanding a palette adds only names
 * not yet known, while marking a variable used only refreshes names already present.
 */
package com.yandex.browser.lib.morda_div_theme;

import android.app.Application;
import android.content.SharedPreferences;

import com.yandex.alicekit.core.utils.Clock;
import com.yandex.browser.base.utils.executors.DebounceExecutor;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.json.Palette;

public final class PaletteUsageController {

    public final DebounceExecutor debounceExecutor;
    /**
     * Set before reading, so a missing or malformed preference is not retried. The check and set
     * are not synchronized.
     */
    public boolean areUsagesLoaded;

    public final ConcurrentHashMap<String, Long> paletteUsages;

    public final SharedPreferences preferences;

    public final PaletteUsageController$SaveUsagesRunnable saveToStorageTask;

    public final Clock clock = Clock.sDefault;

    public PaletteUsageController(Application application) {
        this.preferences = application.getSharedPreferences("palette_data", 0);
        // Saves go through a debounce executor built with a 500 ms interval on a
        // HandlerBasedScheduler, so bursts of usage updates share the posted save task.
        this.debounceExecutor = new DebounceExecutor(500L, new HandlerBasedScheduler(0));
        this.saveToStorageTask = new PaletteUsageController$SaveUsagesRunnable(this);
        this.paletteUsages = new ConcurrentHashMap<>();
    }

    public final void notifyPaletteExpandedWith(Palette palette) {
        tryLoadUsages();
        long nowMs = System.currentTimeMillis();
        boolean post = false;
        for (String str : (Set<String>) palette.getColorNames()) {
            // The null check plus putIfAbsent keeps any value another thread inserted meanwhile.
            // For names {bg, text} with bg known, only text gets nowMs and one save is posted;
            // with no new names nothing is posted.
            if (this.paletteUsages.get(str) == null) {
                this.paletteUsages.putIfAbsent(str, nowMs);
                post = true;
            }
        }
        if (post) {
            this.debounceExecutor.post(this.saveToStorageTask);
        }
    }

    public final void notifyVariableUsed(String str) {
        tryLoadUsages();
        // Names never added by expansion or loading are ignored, so this cannot grow the map.
        if (!this.paletteUsages.containsKey(str)) {
            return;
        }
        this.paletteUsages.put(str, System.currentTimeMillis());
        this.debounceExecutor.post(this.saveToStorageTask);
    }

    // Reads the stored usage timestamps once; unreadable data is skipped.
    public final void tryLoadUsages() {
        if (!this.areUsagesLoaded) {
            this.areUsagesLoaded = true;
            JSONObject object;
            try {
                String string = this.preferences.getString("palette_usages", null);
                if (string == null) {
                    return;
                }
                object = new JSONObject(string);
            } catch (JSONException e) {
                return;
            }
            Iterator<String> iterator = object.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value;
                try {
                    value = object.get(key);
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
                // Only string values are parsed. "bg":"1700" becomes 1700L, while a JSON number
                // 1700 or a non-numeric string is skipped.
                if (value instanceof String) {
                    try {
                        this.paletteUsages.put(key, Long.parseLong((String) value));
                    } catch (NumberFormatException e) {
                    }
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
