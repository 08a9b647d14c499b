package ru.yandex.searchplugin.modernsettings;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/**
 * The fragment manager and activity that a settings activity's fragment stack builder instantiates
 * a requested fragment with. Moved out of com.yandex.browser.startup.StartupInfoFetcher$1 (kind 8,
 * created by SettingsActivity and BroSettingsActivity); the fields keep the names its reader uses.
 */
public final class SettingsActivity$FragmentSource {
    public final FragmentManager this$0;
    public final Activity val$callback;

    public SettingsActivity$FragmentSource(Activity activity, FragmentManager fragmentManager) {
        this.val$callback = activity;
        this.this$0 = fragmentManager;
    }
}
