/*
 * Records a chosen app shortcut in a widget settings slot when a dialog button is clicked, then
 * opens that app. All five references are fixed at construction, and onClick ignores both the
 * dialog and the `which` index, so every button it is attached to acts the same way.
 */
package ru.yandex.searchplugin.widgets.big.fragments;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.widgets.big.data.apps.AppActivityInfo;
import ru.yandex.searchplugin.widgets.big.data.apps.AppShortcut;
import ru.yandex.searchplugin.widgets.big.preferences.AppIconsListPreference;

public final class AppShortcutClickListener implements DialogInterface.OnClickListener {
    public final FragmentActivity activity;
    public final AppIconsListPreference preference;
    public final BigWidgetSettingsFragment fragment;
    public final AppShortcut shortcut;
    public final AppActivityInfo info;

    public AppShortcutClickListener(
            BigWidgetSettingsFragment fragment,
            AppIconsListPreference preference,
            AppShortcut shortcut,
            AppActivityInfo info,
            FragmentActivity activity) {
        this.fragment = fragment;
        this.preference = preference;
        this.shortcut = shortcut;
        this.info = info;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Saving comes first: setAppPreference logs the change, updates the slot's summary and
        // value, and writes the activity key under "app-package-name-N" before Device launches the
        // shortcut's package and URL.
        fragment.setAppPreference(preference, shortcut.mLabel, info);
        Device.launchApplication(activity, shortcut.packageName, shortcut.mUrl, true);
    }
}
