/*
 * Identifies an app component by package name and optional class name, folded into one string key.
 * That key alone drives equality, hashing and toString, and fromKey parses it back into the two
 * names.
 */
package ru.yandex.searchplugin.widgets.big.data.apps;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class AppActivityInfo {

    public static final AppActivityInfo EMPTY_ACTIVITY_INFO = new AppActivityInfo("", null);

    public final String mKey;
    public String mCachedLabel;

    /**
     * An empty or null class name leaves the key as the bare package, e.g. ("com.a", null) gives
     * "com.a", while ("com.a", "Main") gives "com.a-Main".
     */
    public AppActivityInfo(String packageName, String className) {
        this.packageName = packageName;
        this.className = className;

        if (TextUtils.isEmpty(className)) {
            mKey = packageName;
        } else {
            mKey = packageName + '-' + className;
        }
    }

    /**
     * Splits only at the first dash, so "com.a-Main" becomes ("com.a", "Main"); a key with no dash
     * becomes a package with a null class.
     */
    public static AppActivityInfo fromKey(String key) {
        final int dash = key.indexOf('-');
        if (dash < 0) {
            return new AppActivityInfo(key, null);
        } else {
            return new AppActivityInfo(key.substring(0, dash), key.substring(dash + 1));
        }
    }

    public String getCachedLabel() {
        return mCachedLabel;
    }


    /**
     * Only keys are compared, so cached labels are ignored and any subclass instance with the same
     * key matches from this side.
     */
    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof AppActivityInfo)) {
            return false;
        }
        final String key = ((AppActivityInfo)o).mKey;
        return mKey.equals(key);
    }

    @Override
    public int hashCode() {
        return mKey.hashCode();
    }

    @Override
    @NonNull
    public final String toString() {
        return mKey;
    }

    public final String packageName;
    public final String className;
}
