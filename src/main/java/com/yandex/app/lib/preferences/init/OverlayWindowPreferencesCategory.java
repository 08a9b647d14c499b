/*
 * Bundles up to five optional behaviors for overlay and video settings into one preferences
 * category. The constructor stores the category appearance, the shared initializer and each
 * optional behavior. init() registers the category under its video key and then each present
 * behavior under its own string-resource key. preferences() returns the same present behaviors in
 * the same fixed order, so both methods skip exactly the same absent entries.
 */
package com.yandex.app.lib.preferences.init;

import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.categories.CategoryAppearance;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

public final class OverlayWindowPreferencesCategory implements PreferencesCategory {
    public final CategoryAppearance mCategoryAppearance;
    public final Optional<PreferenceBehavior> mVideoSummarizationBehavior;
    public final Optional<PreferenceBehavior> mVideoNeuroQuestionBehavior;
    public final Optional<PreferenceBehavior> mOverlayOnChangeAppBehavior;
    public final Optional<PreferenceBehavior> mOverlayOnChangeTabBehavior;
    public final Optional<PreferenceBehavior> mSlowVideoNotificationBehavior;
    public final PreferenceFragmentInitializer mInitializer;

    /**
     * All five behavior parameters share one type, so passing them in a different order than this
     * signature compiles and silently pairs a behavior with the wrong preference key.
     */
    public OverlayWindowPreferencesCategory(CategoryAppearance categoryAppearance,
                                            PreferenceFragmentInitializer initializer,
                                            Optional<PreferenceBehavior> overlayOnChangeAppBehavior,
                                            Optional<PreferenceBehavior> overlayOnChangeTabBehavior,
                                            Optional<PreferenceBehavior> videoSummarizationBehavior,
                                            Optional<PreferenceBehavior> videoNeuroQuestionBehavior,
                                            Optional<PreferenceBehavior> slowVideoNotificationBehavior) {
        mCategoryAppearance = categoryAppearance;
        mInitializer = initializer;
        mVideoSummarizationBehavior = videoSummarizationBehavior;
        mVideoNeuroQuestionBehavior = videoNeuroQuestionBehavior;
        mOverlayOnChangeAppBehavior = overlayOnChangeAppBehavior;
        mOverlayOnChangeTabBehavior = overlayOnChangeTabBehavior;
        mSlowVideoNotificationBehavior = slowVideoNotificationBehavior;
    }

    @Override
    public CategoryAppearance appearance() {
        return mCategoryAppearance;
    }

    @Override
    public void init() {
        // The category is registered before any of its preferences; each following call maps one
        // present behavior to its key, and an absent Optional registers nothing.
        mInitializer.initCategory(R.string.app_category_key_video, mCategoryAppearance);
        mOverlayOnChangeAppBehavior.ifPresent(b -> mInitializer.initPreference(R.string.app_preference_key_overlay_on_change_app, b));
        mOverlayOnChangeTabBehavior.ifPresent(b -> mInitializer.initPreference(R.string.app_preference_key_overlay_on_change_tab, b));
        mVideoSummarizationBehavior.ifPresent(b -> mInitializer.initPreference(R.string.app_preference_key_video_summarization, b));
        mVideoNeuroQuestionBehavior.ifPresent(b -> mInitializer.initPreference(R.string.app_preference_key_video_neuro_question, b));
        mSlowVideoNotificationBehavior.ifPresent(b -> mInitializer.initPreference(R.string.app_preference_key_slow_video_notification, b));
    }

    @Override
    public List<PreferenceBehavior> preferences() {
        // Builds a new list on each call, so changing the result leaves the stored behaviors
        // untouched. If every Optional is empty the list is empty; with only the tab-change and
        // slow-video behaviors present it holds exactly those two, tab-change first.
        final List<PreferenceBehavior> result = new ArrayList<>();
        if (mOverlayOnChangeAppBehavior.isPresent()) {
            result.add(mOverlayOnChangeAppBehavior.get());
        }
        if (mOverlayOnChangeTabBehavior.isPresent()) {
            result.add(mOverlayOnChangeTabBehavior.get());
        }
        if (mVideoSummarizationBehavior.isPresent()) {
            result.add(mVideoSummarizationBehavior.get());
        }
        if (mVideoNeuroQuestionBehavior.isPresent()) {
            result.add(mVideoNeuroQuestionBehavior.get());
        }
        if (mSlowVideoNotificationBehavior.isPresent()) {
            result.add(mSlowVideoNotificationBehavior.get());
        }
        return result;
    }
}
