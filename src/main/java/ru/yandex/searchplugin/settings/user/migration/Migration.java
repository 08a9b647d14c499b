package ru.yandex.searchplugin.settings.user.migration;

import android.content.SharedPreferences;

/**
 * One step of the user preferences' upgrade, from one version of their layout to the next.
 */
public abstract class Migration {
    public final int startVersion;
    public final int endVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(SharedPreferences sharedPreferences);
}
