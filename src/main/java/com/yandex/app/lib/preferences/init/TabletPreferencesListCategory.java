/*
 * Sets up the rows of the tablet settings list by handing each behaviour to a
 * PreferenceFragmentInitializer under a string key. Required behaviours are set up directly,
 * optional ones only when their Optional holds a value, and multiline behaviours are wrapped so
 * each row's selected state follows its appearance. The constructor registers the category on a
 * Lifecycle. After that, init builds the rows once, and each resume and pause pair up work on the
 * sync row and on the power-saving and voice appearance observers.
 */
package com.yandex.app.lib.preferences.init;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.preference.Preference;

import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.PreferenceController;
import com.yandex.app.lib.preferences.views.MultilinePreference;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

public final class TabletPreferencesListCategory implements DefaultLifecycleObserver, PreferencesCategory {
    public final PreferenceFragmentInitializer mInitializer;
    public final PreferenceBehavior mPowerSavingModeBehavior;
    public final PreferenceBehavior mFontSizeBehavior;
    public final Optional<PreferenceBehavior> mExtensionsBehavior;
    public final PreferenceBehavior mVoiceBehavior;
    public final PreferenceBehavior mNotificationsBehavior;
    public final PreferenceBehavior mHelpBehavior;
    public final PreferenceBehavior mFeedbackBehavior;
    public final PreferenceBehavior mAboutBehavior;
    public final Optional<PreferenceBehavior> mPersonalDataBehavior;
    public final Optional<PreferenceBehavior> mPasswordsBehavior;
    public final Optional<PreferenceBehavior> mOverlayBehavior;
    public final Optional<PreferenceBehavior> mNewDebugPanelBehavior;
    public final Optional<PreferenceBehavior> mExternalDebugPanelBehavior;
    public final Optional<PreferenceBehavior> mFeedsBehavior;
    public final MultilinePreferenceBehavior mContentBlockingBehavior;
    public final MultilinePreferenceBehavior mTranslateBehavior;
    public final MultilinePreferenceBehavior mPrivacyBehavior;
    public final MultilinePreferenceBehavior mOtherBehavior;
    public final MultilinePreferenceBehavior mDeveloperBehavior;
    public final Optional<PreferenceBehavior> mNewCloudyBehavior;
    public final Optional<PreferenceBehavior> mThemeBehavior;
    public final Optional<PreferenceBehavior> mLanguageBehavior;
    public final Optional<PreferenceBehavior> mProfileLoginBehavior;
    public final MultilinePreferenceBehavior mSearchBehavior;

    /**
     * Created once per category so that onPause removes the very instances that onResume added; a
     * fresh updater in either place would leave the old observer attached.
     */
    public final TabletPreferencesUpdater mPowerSavingUpdater = new TabletPreferencesUpdater(this, 0);
    public final TabletPreferencesUpdater mVoiceUpdater = new TabletPreferencesUpdater(this, 1);
    public final TabletPreferencesUpdater mProfileLoginObserver = new TabletPreferencesUpdater(this, 2);

    /**
     * Multiline row that also mirrors the appearance's selected flag onto the MultilinePreference
     * view, so the current category can be shown as selected in the list.
     */
    public static final class SelectableBehavior extends MultilinePreferenceBehavior {
        @Override
        public final void initPreference(Preference preference) {
            super.initPreference(preference);
            // For a Preference that is not a MultilinePreference, only the base setup runs and no
            // observer is added.
            if (!(preference instanceof MultilinePreference)) {
                return;
            }
            // Each appearance change copies its selected state to the row and redraws it.
            MultilinePreference multilinePreference = (MultilinePreference) preference;
            // An observer is added on every call, so a row set up twice on the same appearance
            // gets two observers.
            this.appearance.addObserver(() -> {
                multilinePreference.setSelected(this.appearance.isSelected());
                multilinePreference.notifyChanged();
            });
        }

        public SelectableBehavior(PreferenceAppearance appearance, PreferenceController controller) {
            super(appearance, controller);
        }
    }

    /**
     * The argument order does not follow the field order, so callers must match parameters by
     * position exactly as declared here.
     */
    public TabletPreferencesListCategory(Optional<PreferenceBehavior> _mProfileLoginBehavior, PreferenceBehavior _mPowerSavingModeBehavior, PreferenceBehavior _mFontSizeBehavior, PreferenceBehavior _mVoiceBehavior, PreferenceBehavior _mNotificationsBehavior, PreferenceBehavior _mHelpBehavior, PreferenceBehavior _mFeedbackBehavior, PreferenceBehavior _mAboutBehavior, Optional<PreferenceBehavior> _mPersonalDataBehavior, Optional<PreferenceBehavior> _mNewDebugPanelBehavior, Optional<PreferenceBehavior> _mExternalDebugPanelBehavior, MultilinePreferenceBehavior _mSearchBehavior, MultilinePreferenceBehavior _mPrivacyBehavior, MultilinePreferenceBehavior _mTranslateBehavior, MultilinePreferenceBehavior _mOtherBehavior, MultilinePreferenceBehavior _mDeveloperBehavior, MultilinePreferenceBehavior _mContentBlockingBehavior, Optional<PreferenceBehavior> _mExtensionsBehavior, Optional<PreferenceBehavior> _mFeedsBehavior, Optional<PreferenceBehavior> _mPasswordsBehavior, Optional<PreferenceBehavior> _mOverlayBehavior, Optional<PreferenceBehavior> _mLanguageBehavior, PreferenceFragmentInitializer _mInitializer, Lifecycle _mLifecycle, Optional<PreferenceBehavior> _mNewCloudyBehavior, Optional<PreferenceBehavior> _mThemeBehavior) {
        this.mProfileLoginBehavior = _mProfileLoginBehavior;
        this.mPowerSavingModeBehavior = _mPowerSavingModeBehavior;
        this.mFontSizeBehavior = _mFontSizeBehavior;
        this.mVoiceBehavior = _mVoiceBehavior;
        this.mNotificationsBehavior = _mNotificationsBehavior;
        this.mPersonalDataBehavior = _mPersonalDataBehavior;
        this.mNewDebugPanelBehavior = _mNewDebugPanelBehavior;
        this.mSearchBehavior = _mSearchBehavior;
        this.mPrivacyBehavior = _mPrivacyBehavior;
        this.mTranslateBehavior = _mTranslateBehavior;
        this.mOtherBehavior = _mOtherBehavior;
        this.mDeveloperBehavior = _mDeveloperBehavior;
        this.mContentBlockingBehavior = _mContentBlockingBehavior;
        this.mExtensionsBehavior = _mExtensionsBehavior;
        this.mFeedsBehavior = _mFeedsBehavior;
        this.mPasswordsBehavior = _mPasswordsBehavior;
        this.mInitializer = _mInitializer;
        this.mHelpBehavior = _mHelpBehavior;
        this.mFeedbackBehavior = _mFeedbackBehavior;
        this.mAboutBehavior = _mAboutBehavior;
        this.mExternalDebugPanelBehavior = _mExternalDebugPanelBehavior;
        this.mOverlayBehavior = _mOverlayBehavior;
        this.mLanguageBehavior = _mLanguageBehavior;
        this.mNewCloudyBehavior = _mNewCloudyBehavior;
        this.mThemeBehavior = _mThemeBehavior;
        // Registration comes after all fields are set. An androidx Lifecycle brings a newly added
        // observer up to its current state at once, so onResume may already run here and needs
        // mInitializer and the behaviours in place.
        _mLifecycle.addObserver(this);
    }

    /**
     * Every row set up through this category goes through here, including those reached via
     * TabletPreferenceConsumer's callbacks and the sync row on resume.
     */
    public final void initPreference(int keyRes, PreferenceBehavior behavior) {
        // Multiline behaviours are wrapped in SelectableBehavior before being initialized
        if (behavior instanceof MultilinePreferenceBehavior) {
            // Only the appearance and controller are carried into the new wrapper. The initializer
            // gets the SelectableBehavior, so the original object's own initPreference is not the
            // one run for this key.
            this.mInitializer.initPreference(keyRes, new SelectableBehavior(behavior.appearance, behavior.controller));
        } else {
            this.mInitializer.initPreference(keyRes, behavior);
        }
    }

    @Override
    public void init() {
        // Calls run in this order, so any ordering the initializer gives rows follows it. Required
        // rows are set up unconditionally and must never be null.
        initPreference(R.string.app_tablet_category_key_power_saving_mode, this.mPowerSavingModeBehavior);
        initPreference(R.string.app_tablet_category_key_font_size_and_scale, this.mFontSizeBehavior);
        // Optional rows go to TabletPreferenceConsumer with this category and an int argument.
        // When the Optional is empty, ifPresent does nothing and the row is skipped.
        this.mExtensionsBehavior.ifPresent(new TabletPreferenceConsumer(this, 4));
        initPreference(R.string.app_category_key_search, this.mSearchBehavior);
        initPreference(R.string.app_tablet_category_key_search_voice_assistant, this.mVoiceBehavior);
        this.mNewCloudyBehavior.ifPresent(new TabletPreferenceConsumer(this, 5));
        initPreference(R.string.app_category_key_privacy, this.mPrivacyBehavior);
        initPreference(R.string.app_category_key_translator, this.mTranslateBehavior);
        initPreference(R.string.app_category_key_notifications, this.mNotificationsBehavior);
        initPreference(R.string.app_category_key_other, this.mOtherBehavior);
        initPreference(R.string.app_category_key_blocking, this.mContentBlockingBehavior);
        initPreference(R.string.app_preference_key_info_help, this.mHelpBehavior);
        initPreference(R.string.app_preference_key_info_send_feedback, this.mFeedbackBehavior);
        initPreference(R.string.app_preference_key_info_about, this.mAboutBehavior);
        initPreference(R.string.app_category_key_developers, this.mDeveloperBehavior);
        this.mFeedsBehavior.ifPresent(new TabletPreferenceConsumer(this, 6));
        this.mNewDebugPanelBehavior.ifPresent(new TabletPreferenceConsumer(this, 7));
        this.mExternalDebugPanelBehavior.ifPresent(new TabletPreferenceConsumer(this, 8));
        this.mPersonalDataBehavior.ifPresent(new TabletPreferenceConsumer(this, 9));
        this.mPasswordsBehavior.ifPresent(new TabletPreferenceConsumer(this, 10));
        this.mOverlayBehavior.ifPresent(new TabletPreferenceConsumer(this, 11));
        // The consumer arguments 1 and 2 are used here as well as for TabletPreferencesUpdater;
        // they are separate classes, so the same int means nothing shared.
        this.mLanguageBehavior.ifPresent(new TabletPreferenceConsumer(this, 1));
        this.mThemeBehavior.ifPresent(new TabletPreferenceConsumer(this, 2));
        // The Optional's value field is read directly, and null is treated as absent. The sync row
        // uses the same key as in onResume.
        Object value = this.mProfileLoginBehavior.value;
        if (value != null) {
            initPreference(R.string.app_tablet_category_key_sync, (PreferenceBehavior) value);
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        // Undoes onResume: consumer 0 on the profile behaviour, then detaching the two updaters.
        // Removing an updater that was never added is expected to be harmless.
        this.mProfileLoginBehavior.ifPresent(new TabletPreferenceConsumer(this, 0));
        this.mPowerSavingModeBehavior.appearance.removeObserver(this.mPowerSavingUpdater);
        this.mVoiceBehavior.appearance.removeObserver(this.mVoiceUpdater);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // The sync row is set up again on every resume, not only in init, so each return to the
        // screen redoes it before observers are reattached.
        Object value = this.mProfileLoginBehavior.value;
        if (value != null) {
            initPreference(R.string.app_tablet_category_key_sync, (PreferenceBehavior) value);
        }
        this.mProfileLoginBehavior.ifPresent(new TabletPreferenceConsumer(this, 3));
        // Observers are attached only while resumed, so appearance changes while paused do not
        // reach the updaters.
        this.mPowerSavingModeBehavior.appearance.addObserver(this.mPowerSavingUpdater);
        this.mVoiceBehavior.appearance.addObserver(this.mVoiceUpdater);
    }
}
