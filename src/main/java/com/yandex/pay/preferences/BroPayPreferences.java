/*
 * Keeps one SharedPreferences store in the preferences field, and every method reads or writes
 * through it. The constructor chosen decides which store that is: one passed in directly, one
 * opened by name from an Application, or none yet for the no-argument form. The methods return a
 * copy of all entries, read the set of queries waiting for deletion, resolve an experiment flag's
 * stored value, and record a promotion with its time and a running count.
 */
package com.yandex.pay.preferences;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.div.DivAction$$ExternalSyntheticOutline0;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import ru.yandex.searchplugin.experiments.flags.ExperimentFlag;

public final class BroPayPreferences {

    public static BroPayPreferences sRebootPolicyCache;

    public SharedPreferences preferences;

    /**
     * Wraps a store the caller has already opened, so the caller decides its file name and mode.
     */
    public BroPayPreferences(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    // Type 2 opens the widget promoter storage, any other type the suggest state storage.
    public BroPayPreferences(@NonNull Application application, int type) {
        switch (type) {
            case 2:
                // Mode 0 is Context.MODE_PRIVATE, so only the calling app can open this file.
                preferences = application.getSharedPreferences("WidgetPromoterPersistence", 0);
                return;
            default:
                preferences = application.getSharedPreferences("SUGGEST_STATE_PREFFERENCES", 0);
                return;
        }
    }

    /**
     * Copies every entry into a new LinkedHashMap in the order the store's map iterates them.
     * Adding or removing keys in the result leaves the stored preferences unchanged.
     */
    @NonNull
    public LinkedHashMap<String, Object> getAll() {
        Map<String, ?> allPrefs = preferences.getAll();

        LinkedHashMap<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : allPrefs.entrySet()) {
            String key = entry.getKey();

            final Object prefValue = entry.getValue();
            result.put(key, prefValue);
        }

        return result;
    }

    /**
     * A missing key yields the empty LinkedHashSet default, and a null result becomes an empty
     * HashSet, so callers never get null back.
     */
    @NonNull
    public Set<String> getCurrentQueriesToDelete() {
        Set<String> ret = preferences.getStringSet("KEY_QUERIES_TO_DELETE", new LinkedHashSet<String>());
        return ret == null ? new HashSet<String>() : ret;
    }

    /**
     * Reading is handed to the object flag.getType() returns, which gets the store, the flag's
     * default and its preference key. The result may be null.
     */
    @Nullable
    public Object getExperimentFlag(@NonNull final ExperimentFlag flag) {
        return flag.getType()
                .getPrefValue(preferences,
                        flag.getDefaultValue(),
                        flag.mPreferenceKey);
    }

    /**
     * Writes three values in one editor: the time under "last_promoted_" plus the string
     * DivAction$$ExternalSyntheticOutline0.name$6 gives for value, a true been_promoted flag, and
     * the matching "key_promoted_count_" counter plus one. For example, a stored count of 2
     * becomes 3, and a missing count becomes 1. The old count is read from the store, not from the
     * editor. apply() saves all three together.
     */
    public void setLastPromoted(int value, long currentTime) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(String.format("last_promoted_%s", DivAction$$ExternalSyntheticOutline0.name$6(value)),
                currentTime);
        editor.putBoolean("been_promoted", true);
        editor.putInt(String.format("key_promoted_count_%s", DivAction$$ExternalSyntheticOutline0.name$6(value)),
                preferences.getInt(String.format("key_promoted_count_%s",
                        DivAction$$ExternalSyntheticOutline0.name$6(value)), 0) + 1);
        editor.apply();
    }

    /**
     * Leaves preferences null, so every method throws a NullPointerException until the field is
     * assigned.
     */
    public BroPayPreferences() {}
}
