/*
 * Supplies the settings entry for the default download directory. The title is fixed, and the
 * summary is built from the stored directory path, with a format chosen by whether that path is on
 * an SD card. The constructor registers a PreferenceChangeAdapter with the preference holder and
 * attaches a lifecycle observer; each is given this instance. Screen callbacks are kept in a
 * SingleIteratorObserverList.
 */
package com.yandex.browser.preferences.behavior.download;

import android.content.res.Resources;

import androidx.lifecycle.Lifecycle;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.tabs.PreferenceChangeAdapter;
import com.yandex.yazeka.R;

import yads.DownloadStorage;

public final class DownloadDefaultDirectoryPreferenceAppearance implements PreferenceAppearance {
    public final PreferenceChangeAdapter downloadDirectoryListener;
    public final PreferenceHolder downloadDirectoryPreference;
    public final SingleIteratorObserverList observers = new SingleIteratorObserverList();
    public final Resources resources;

    public DownloadDefaultDirectoryPreferenceAppearance(final Resources resources, final Lifecycle lifecycle,
                                                        final PreferenceHolder downloadDirectoryPreference) {
        this.resources = resources;
        this.downloadDirectoryPreference = downloadDirectoryPreference;
        // The listener is stored in a field so the exact object registered with the preference
        // holder stays reachable from this instance.
        this.downloadDirectoryListener = new PreferenceChangeAdapter(this, 13);
        downloadDirectoryPreference.addChangeListener(this.downloadDirectoryListener);
        lifecycle.addObserver(new DownloadDefaultDirectoryPreferenceAppearance$LifecycleObserver(this));
    }

    @Override
    public String getTitle() {
        return resources.getString(R.string.bro_settings_download_default_directory_title);
    }

    @Override
    public String getSummary() {
        // The stored value is cast to String, so a stored value of any other type throws
        // ClassCastException here.
        String directory = (String) downloadDirectoryPreference.retrieve();
        int summaryFormatRes;
        // For example, a path on the SD card selects the SD summary format, and any other path
        // selects the phone format.
        if (DownloadStorage.isDownloadOnSDCard(directory)) {
            summaryFormatRes = R.string.bro_settings_download_directory_sd_summary_format;
        } else {
            summaryFormatRes = R.string.bro_settings_download_directory_phone_summary_format;
        }

        // In both formats the raw directory path is the single format argument.
        return resources.getString(summaryFormatRes, directory);
    }

    @Override
    public int getKeyRes() {
        return R.string.app_preference_key_download_default_directory;
    }

    @Override
    public void addObserver(final Runnable onChangeCallback) {
        // These callbacks live in their own list, separate from the preference change listener
        // registered in the constructor.
        observers.addObserver(onChangeCallback);
    }

    @Override
    public void removeObserver(final Runnable onChangeCallback) {
        observers.removeObserver(onChangeCallback);
    }
}
