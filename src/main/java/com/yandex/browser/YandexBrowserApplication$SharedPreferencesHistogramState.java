/*
 * Decides once per class load whether shared-preferences histograms are recorded, by checking for
 * a marker file in the app's files directory.
 */
package com.yandex.browser;

import android.content.Context;
import android.os.StrictMode;

import java.io.File;
import java.util.HashMap;

import org.chromium.base.Log;

public abstract class YandexBrowserApplication$SharedPreferencesHistogramState {
	public static final boolean SHARED_PREFERENCES_HISTOGRAMS_ENABLED;
	
	static{
		// Log.sApplicationContext must be set before this class is first used, because getFilesDir
		// is called on it.
		Context sApplicationContext = Log.sApplicationContext;
		// ensure the class gets initialized
		HashMap sharedPreferencesWithMetricsCache = YandexBrowserPreferences.sSharedPreferencesWithMetricsCache;
		// Disk reads are allowed only around the exists check, and the finally block restores the
		// previous policy even if the check throws.
		StrictMode.ThreadPolicy currentThreadPolicy = StrictMode.allowThreadDiskReads();
		try {
			// Recording is enabled by the presence of this marker file
			File metricsRecordingEnabledFile = new File(sApplicationContext.getFilesDir(),
					"shared_preferences_histogram_recording_enabled");
			// The result is final, so creating or deleting the file later has no effect while this
			// class stays loaded.
			SHARED_PREFERENCES_HISTOGRAMS_ENABLED = metricsRecordingEnabledFile.exists();
		} finally {
			StrictMode.setThreadPolicy(currentThreadPolicy);
		}
	}
}
