/*
 * Keeps values in one SharedPreferences file and their write times, under the same keys, in a
 * second file. Editor stamps each put with the current time. saveToBundle packs a value map and a
 * time map into two nested bundles. updateFromBundle merges such a bundle into this instance key
 * by key. The two private putValue overloads mirror each other: a Set leaves as a String array and
 * a String array comes back as a HashSet, so string sets survive the trip. The sync strategy is
 * only stored here.
 */
package ru.yandex.common.clid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Shared preferences whose every value carries the time it was last written, kept in a second
 * file (the name with "_time"). Values travel between apps in a bundle, and the newer value wins.
 */
public class CommonPreferences {
    /**
     * Keys of the two nested bundles; saveToBundle writes them and updateFromBundle reads them, so
     * they must match.
     */
    private static final String KEY_VALUES = "values";
    private static final String KEY_TIMES = "times";
    private static final String TIME_SUFFIX = "_time";

    public final Context mContext;
    public final String mFilename;
    public final SharedPreferences mPreferences;
    public final SharedPreferences mTime;
    public final SyncPreferencesStrategy mSyncStrategy;

    public CommonPreferences(Context context, String filename, SyncPreferencesStrategy syncStrategy) {
        mContext = context;
        mFilename = filename;
        mPreferences = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        // For a file named "prefs", the times live in "prefs_time".
        mTime = context.getSharedPreferences(filename + TIME_SUFFIX, Context.MODE_PRIVATE);
        mSyncStrategy = syncStrategy;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return mPreferences.getLong(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return mPreferences.getFloat(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    /** Puts the values and their write times into the bundle that updateFromBundle reads. */
    public static void saveToBundle(Map values, Map times, Bundle bundle) {
        Bundle valueBundle = new Bundle();
        Bundle timeBundle = new Bundle();
        for (Object entry : values.entrySet()) {
            Map.Entry valueEntry = (Map.Entry) entry;
            String key = (String) valueEntry.getKey();
            // A value of a type putValue rejects, such as a Double, is left out, and no time is
            // written for it.
            if (putValue(valueBundle, key, valueEntry.getValue())) {
                Object time = times.get(key);
                // A key with no Long time is sent with 0, which loses to any stored time above 0
                // unless overwrite is set.
                timeBundle.putLong(key, time instanceof Long ? (Long) time : 0L);
            }
        }
        bundle.putBundle(KEY_VALUES, valueBundle);
        bundle.putBundle(KEY_TIMES, timeBundle);
    }

    /**
     * Takes the bundle's values that were written later than the stored ones; with overwrite set,
     * takes them all.
     */
    public void updateFromBundle(Bundle bundle, boolean overwrite) {
        Bundle values = bundle.getBundle(KEY_VALUES);
        Bundle times = bundle.getBundle(KEY_TIMES);
        // A bundle with no values changes nothing; missing times are read as 0 for every key.
        if (values == null) {
            return;
        }
        SharedPreferences.Editor valueEditor = mPreferences.edit();
        SharedPreferences.Editor timeEditor = mTime.edit();
        for (String key : values.keySet()) {
            long time = times != null ? times.getLong(key, 0L) : 0L;
            // A key not yet stored is always taken. For a stored key, a stored time of 1000 skips
            // incoming 1000 and takes incoming 1001.
            if (!overwrite && mPreferences.contains(key) && time <= mTime.getLong(key, 0L)) {
                continue;
            }
            if (putValue(valueEditor, key, values.get(key))) {
                // The stored time is the sender's stamp, not the time of the merge, so the order
                // between apps is kept.
                timeEditor.putLong(key, time);
            }
        }
        // The two files are committed one after the other, not as one unit.
        valueEditor.commit();
        timeEditor.commit();
    }

    public static void dropPreferencesFiles(Context context, String filename) {
        context.deleteSharedPreferences(filename);
        // The time file goes too, so no stale stamps outlive the values.
        context.deleteSharedPreferences(filename + TIME_SUFFIX);
    }

    private static boolean putValue(Bundle bundle, String key, Object value) {
        if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Set) {
            // The set's elements must be Strings for toArray into a String array to succeed.
            bundle.putStringArray(key, (String[]) ((Set<?>) value).toArray(new String[0]));
        } else {
            return false;
        }
        return true;
    }

    private static boolean putValue(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof String[]) {
            // Equal items in the array collapse into one set entry.
            Set<String> set = new HashSet<>();
            for (String item : (String[]) value) {
                set.add(item);
            }
            editor.putStringSet(key, set);
        } else {
            return false;
        }
        return true;
    }

    /** Writes values and stamps each with the time of the write; nothing is stored before commit. */
    public static class Editor {
        private final SharedPreferences.Editor mValues;
        private final SharedPreferences.Editor mTimes;

        public Editor(CommonPreferences preferences) {
            mValues = preferences.mPreferences.edit();
            mTimes = preferences.mTime.edit();
        }

        private Editor stamp(String key) {
            // A later local write therefore beats a bundle entry stamped earlier.
            mTimes.putLong(key, System.currentTimeMillis());
            return this;
        }

        public Editor putBoolean(String key, boolean value) {
            mValues.putBoolean(key, value);
            return stamp(key);
        }

        public Editor putInt(String key, int value) {
            mValues.putInt(key, value);
            return stamp(key);
        }

        public Editor putLong(String key, long value) {
            mValues.putLong(key, value);
            return stamp(key);
        }

        public Editor putString(String key, String value) {
            mValues.putString(key, value);
            return stamp(key);
        }

        public Editor remove(String key) {
            mValues.remove(key);
            // Without a stored value, a later incoming entry for the key counts as new and is
            // taken whatever its time.
            mTimes.remove(key);
            return this;
        }

        public void commit() {
            mValues.commit();
            mTimes.commit();
        }
    }
}
