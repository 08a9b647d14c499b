/*
 * Holds the state that SearchNotificationLauncher works on when showing or hiding the search
 * notification: one builder task slot, one show/hide task slot, the factory provider, and the
 * wrapper whose application field supplies the NotificationProvider. It has no methods, so the
 * launcher cancels, replaces and runs the tasks directly through these public fields.
 */
package com.yandex.browser.notifications.search;

import android.os.AsyncTask;

import com.yandex.browser.keyboard.KeyboardTeaser;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.searchlib.SearchLibManager;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.images.ImageSaver$SaverTask;

public final class SearchNotificationPublisher {
    public ImageSaver$SaverTask mBuilderTask;
    public final DoubleCheckProvider mNotificationFactory;
    public final KeyboardTeaser mProviderWrapper;
    public final SearchLibManager mSearchLibManager;
    public AsyncTask mShowHideTask;
    public final PreferencesManager mPreferenceManager;

    public SearchNotificationPublisher(
            DoubleCheckProvider searchNotificationFactory,
            KeyboardTeaser keyboardTeaser,
            SearchLibManager searchLibManager,
            PreferencesManager sharedPreferencesManager) {

        mNotificationFactory = searchNotificationFactory;
        mProviderWrapper = keyboardTeaser;
        mSearchLibManager = searchLibManager;
        this.mPreferenceManager = sharedPreferencesManager;
    }
}
