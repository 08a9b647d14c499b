/*
 * Holds what the default download directory dialog needs: the host activity, an optional reporter,
 * and the directory preference holder taken from the preferences manager at construction.
 */
package com.yandex.browser.download.manager.preferences;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.yatagan.Optional;

public final class DefaultDownloadDirectoryDialogController
{
	public final AppCompatActivity activity;
	public final Optional reporter;
	public final PreferenceHolder defaultDirectoryPreference;

	public DefaultDownloadDirectoryDialogController(final AppCompatActivity activity,
			final Optional reporter, final PreferencesManager preferencesManager)
	{
		this.activity = activity;
		this.reporter = reporter;
		// Only the holder is kept, not the manager; preferencesManager must be non-null here.
		this.defaultDirectoryPreference = preferencesManager.downloadDefaultDirectory;
	}
}
