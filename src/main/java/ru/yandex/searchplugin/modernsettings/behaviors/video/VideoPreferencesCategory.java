/*
 * Builds the video settings category from five optional behaviors: overlay on app change, overlay
 * on tab change, summarization, neuro question and slow video notification. Unlike categories that
 * read the key from a behavior's appearance, init() binds each behavior to a fixed resource key,
 * so each Optional is tied to its key by position. init() and preferences() visit the behaviors in
 * the same order and skip absent ones in both places. When all are absent, init() registers only
 * the category and preferences() returns an empty list.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.video;

import com.yandex.app.lib.preferences.init.PreferenceFragmentInitializer;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.categories.CategoryAppearance;
import com.yandex.app.lib.preferences.categories.DownloadCategoryAppearance;
import com.yandex.app.lib.preferences.init.PreferencesCategory;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

public final class VideoPreferencesCategory implements PreferencesCategory {

    public final DownloadCategoryAppearance mCategoryAppearance;

    public final PreferenceFragmentInitializer mInitializer;

    /**
     * Typed Optional, yet its value field is still read and cast; null means the
     * overlay-on-app-change behavior is absent.
     */
    public final Optional<PreferenceBehavior> mOverlayOnChangeAppBehavior;

    public final Optional<PreferenceBehavior> mOverlayOnChangeTabBehavior;

    public final Optional<PreferenceBehavior> mVideoSummarizationBehavior;

    public final Optional<PreferenceBehavior> mVideoNeuroQuestionBehavior;

    public final Optional<PreferenceBehavior> mSlowVideoNotificationBehavior;


    /**
     * Appearance comes before initializer here, the reverse of the other categories. Each Optional
     * is stored as given.
     */
    public VideoPreferencesCategory(final DownloadCategoryAppearance categoryAppearance, final PreferenceFragmentInitializer initializer, final Optional<PreferenceBehavior> overlayOnChangeAppBehavior, final Optional<PreferenceBehavior> overlayOnChangeTabBehavior, final Optional<PreferenceBehavior> videoSummarizationBehavior, final Optional<PreferenceBehavior> videoNeuroQuestionBehavior, final Optional<PreferenceBehavior> slowVideoNotificationBehavior) {
        mCategoryAppearance = categoryAppearance;
        mInitializer = initializer;
        mOverlayOnChangeAppBehavior = overlayOnChangeAppBehavior;
        mOverlayOnChangeTabBehavior = overlayOnChangeTabBehavior;
        mVideoSummarizationBehavior = videoSummarizationBehavior;
        mVideoNeuroQuestionBehavior = videoNeuroQuestionBehavior;
        mSlowVideoNotificationBehavior = slowVideoNotificationBehavior;
    }

    @Override
    public CategoryAppearance appearance() {
        return mCategoryAppearance;
    }

    @Override
    public void init() {
        // Registers the category before any of its preferences, so an empty category is still
        // registered.
        mInitializer.initCategory(R.string.app_category_key_video, mCategoryAppearance);
        PreferenceBehavior preferenceBehavior = (PreferenceBehavior) mOverlayOnChangeAppBehavior.value;
        if (preferenceBehavior != null) {
            // The key is fixed here rather than read from the behavior, so a change to the
            // resource key has to be made in this call.
            mInitializer.initPreference(R.string.app_preference_key_overlay_on_change_app, preferenceBehavior);
        }
        // Same pattern for each remaining behavior: read the value, and initialize with its own
        // fixed key only when it is non-null.
        PreferenceBehavior preferenceBehavior2 = (PreferenceBehavior) mOverlayOnChangeTabBehavior.value;
        if (preferenceBehavior2 != null) {
            mInitializer.initPreference(R.string.app_preference_key_overlay_on_change_tab, preferenceBehavior2);
        }
        PreferenceBehavior preferenceBehavior3 = (PreferenceBehavior) mVideoSummarizationBehavior.value;
        if (preferenceBehavior3 != null) {
            mInitializer.initPreference(R.string.app_preference_key_video_summarization, preferenceBehavior3);
        }
        PreferenceBehavior preferenceBehavior4 = (PreferenceBehavior) mVideoNeuroQuestionBehavior.value;
        if (preferenceBehavior4 != null) {
            mInitializer.initPreference(R.string.app_preference_key_video_neuro_question, preferenceBehavior4);
        }
        PreferenceBehavior preferenceBehavior5 = (PreferenceBehavior) mSlowVideoNotificationBehavior.value;
        if (preferenceBehavior5 != null) {
            // Last in order, matching its position at the end of preferences().
            mInitializer.initPreference(R.string.app_preference_key_slow_video_notification, preferenceBehavior5);
        }
    }

    @Override
    public List preferences() {
        // No capacity is given, since the list may hold anything from zero to five entries; a new
        // list is built on each call.
        final List<PreferenceBehavior> preferences = new ArrayList<>();
        // Mirrors init(): a null value leaves the behavior out. For example, with only
        // summarization present, the list holds one element.
        PreferenceBehavior preferenceBehavior = (PreferenceBehavior) mOverlayOnChangeAppBehavior.value;
        if (preferenceBehavior != null) {
            preferences.add(preferenceBehavior);
        }
        PreferenceBehavior preferenceBehavior2 = (PreferenceBehavior) mOverlayOnChangeTabBehavior.value;
        if (preferenceBehavior2 != null) {
            preferences.add(preferenceBehavior2);
        }
        PreferenceBehavior preferenceBehavior3 = (PreferenceBehavior) mVideoSummarizationBehavior.value;
        if (preferenceBehavior3 != null) {
            preferences.add(preferenceBehavior3);
        }
        PreferenceBehavior preferenceBehavior4 = (PreferenceBehavior) mVideoNeuroQuestionBehavior.value;
        if (preferenceBehavior4 != null) {
            preferences.add(preferenceBehavior4);
        }
        PreferenceBehavior preferenceBehavior5 = (PreferenceBehavior) mSlowVideoNotificationBehavior.value;
        if (preferenceBehavior5 != null) {
            preferences.add(preferenceBehavior5);
        }
        return preferences;
    }
}
