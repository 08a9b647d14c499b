/*
 * Holds the activity, the MordaDataProvider and the stories visibility observable for the
 * onboarding. The preferences wrapper passed to the constructor is not stored.
 */
package com.yandex.browser.downloader;

import android.app.Activity;

import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl;

import ru.yandex.searchplugin.morda.data.MordaDataProvider;
import ru.yandex.searchplugin.stories.DivStoriesVisibilityObservable;

public final class BooksInDownloadsOnboarding {
    public final Activity activity;
    /**
     * Shared with the visibility observer, which reads isVisible from it and removes itself from
     * its observers.
     */
    public final DivStoriesVisibilityObservable divStoriesVisibilityObservable;
    public final MordaDataProvider mordaDataProvider;

    public BooksInDownloadsOnboarding(Activity activity, MordaDataProvider mordaDataProvider, CommonPreferencesWrapperImpl commonPreferencesWrapperImpl, DivStoriesVisibilityObservable divStoriesVisibilityObservable) {
        this.activity = activity;
        this.mordaDataProvider = mordaDataProvider;
        this.divStoriesVisibilityObservable = divStoriesVisibilityObservable;
    }
}
