/*
 * Describes the info section of the settings screen: the section's appearance, three
 * always-present entries (help, feedback, about) and three optional ones, all handed to a shared
 * PreferenceFragmentInitializer. init() registers the section and then its entries with the
 * initializer, and preferences() returns the same entries as a list. Optional entries left empty
 * are absent from both.
 */
package com.yandex.app.lib.preferences.init;

import com.yandex.alice.oknyx.animation.OknyxViewUtils;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.categories.CategoryAppearance;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

public final class InfoPreferencesCategory implements PreferencesCategory {
    public final OknyxViewUtils mCategoryAppearance;
    public final PreferenceBehavior mHelpBehavior;
    public final PreferenceBehavior mFeedbackBehavior;
    public final PreferenceBehavior mAboutBehavior;
    /**
     * Any of these three Optional behaviors may be empty; init() and preferences() then skip it,
     * so the section just has fewer entries.
     */
    public final Optional<PreferenceBehavior> mNewDebugPanelBehavior;
    public final Optional<PreferenceBehavior> mExternalDebugPanelBehavior;
    public final Optional<PreferenceBehavior> mBetaTelegramChannelBehavior;
    public final PreferenceFragmentInitializer mInitializer;

    public InfoPreferencesCategory(OknyxViewUtils categoryAppearance,
                                   PreferenceFragmentInitializer initializer,
                                   PreferenceBehavior helpBehavior,
                                   Optional<PreferenceBehavior> betaTelegramChannelBehavior,
                                   PreferenceBehavior feedbackBehavior,
                                   PreferenceBehavior aboutBehavior,
                                   Optional<PreferenceBehavior> newDebugPanelBehavior,
                                   Optional<PreferenceBehavior> externalDebugPanelBehavior) {
        mCategoryAppearance = categoryAppearance;
        mInitializer = initializer;
        mHelpBehavior = helpBehavior;
        mFeedbackBehavior = feedbackBehavior;
        mAboutBehavior = aboutBehavior;
        mNewDebugPanelBehavior = newDebugPanelBehavior;
        mExternalDebugPanelBehavior = externalDebugPanelBehavior;
        mBetaTelegramChannelBehavior = betaTelegramChannelBehavior;
    }

    @Override
    public CategoryAppearance appearance() {
        return mCategoryAppearance;
    }

    @Override
    public void init() {
        mInitializer.initCategory(R.string.app_category_key_info, mCategoryAppearance);
        // Required entries are registered under the key resource carried by their own appearance,
        // so the key always follows whichever behavior was injected.
        mInitializer.initPreference(mHelpBehavior.appearance.getKeyRes(), mHelpBehavior);
        mInitializer.initPreference(mFeedbackBehavior.appearance.getKeyRes(), mFeedbackBehavior);
        mInitializer.initPreference(mAboutBehavior.appearance.getKeyRes(), mAboutBehavior);
        // Optional entries go through the one-argument initPreference overload by method
        // reference, so no key is passed here; ifPresent turns an empty Optional into a no-op.
        mBetaTelegramChannelBehavior.ifPresent(mInitializer::initPreference);
        mNewDebugPanelBehavior.ifPresent(mInitializer::initPreference);
        mExternalDebugPanelBehavior.ifPresent(mInitializer::initPreference);
    }

    @Override
    public List<PreferenceBehavior> preferences() {
        // Builds a new list on each call: the beta-channel entry first, then help, feedback and
        // about, then the two debug-panel entries. All Optionals empty gives [help, feedback,
        // about]; all present gives six entries. In init() the beta-channel entry comes after
        // about, so the two orders differ.
        final List<PreferenceBehavior> behaviors = new ArrayList<>();
        if (mBetaTelegramChannelBehavior.isPresent()) {
            behaviors.add(mBetaTelegramChannelBehavior.get());
        }
        behaviors.add(mHelpBehavior);
        behaviors.add(mFeedbackBehavior);
        behaviors.add(mAboutBehavior);
        if (mNewDebugPanelBehavior.isPresent()) {
            behaviors.add(mNewDebugPanelBehavior.get());
        }
        if (mExternalDebugPanelBehavior.isPresent()) {
            behaviors.add(mExternalDebugPanelBehavior.get());
        }
        return behaviors;
    }
}
