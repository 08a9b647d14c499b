/*
 * Builds the translator settings category. It sets up a category header, a required offer switch
 * and up to five optional rows through a PreferenceFragmentInitializer. It also lists those
 * behaviours for callers and keeps two PreferenceHolder change listeners attached between the
 * lifecycle's create and destroy events. An Optional whose value field is null is treated as
 * absent throughout.
 */
package com.yandex.app.lib.preferences.init;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour;
import com.yandex.app.lib.preferences.categories.CategoryAppearance;
import com.yandex.app.lib.preferences.categories.SearchCategoryAppearance;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

public final class TranslatorPreferencesCategory implements DefaultLifecycleObserver, PreferencesCategory {
    public final PreferenceFragmentInitializer mInitializer;
    public final SearchCategoryAppearance mCategoryAppearance;
    public final Optional<PreferenceBehavior> mAutoTranslationBehavior;
    public final SwitchPreferenceBehaviour mOfferBehavior;
    public final Optional<PreferenceBehavior> mWordTranslationBehavior;
    public final Optional<PreferenceBehavior> mImagesAutoTranslationBehaviour;
    public final Optional<PreferenceBehavior> mVideoTranslateBehaviour;
    public final Optional<PreferenceBehavior> mShowSubtitlesOnNonTranslatableVideoBehavior;
    /**
     * Assigned in the constructor from the holder passed in and used as the translator setting
     * source whose changes mTranslatorObserver follows.
     */
    public final PreferenceHolder mTranslatorListener;

    /**
     * Stored as fields so that onDestroy removes exactly the listener instances that onCreate
     * added.
     */
    public final TranslatorPreferenceChangeListener mTranslatorObserver = new TranslatorPreferenceChangeListener(this, 0);
    public final PreferenceHolder mVideoTranslationEnabledHolder;
    public final TranslatorPreferenceChangeListener mVideoTranslationObserver = new TranslatorPreferenceChangeListener(this, 1);

    public TranslatorPreferencesCategory(PreferenceFragmentInitializer _mInitializer, SearchCategoryAppearance _mCategoryAppearance, PreferenceHolder _mTranslatorListener, PreferenceHolder _mVideoTranslationEnabledHolder, Optional<PreferenceBehavior> _mAutoTranslationBehavior, SwitchPreferenceBehaviour _mOfferBehavior, Optional<PreferenceBehavior> _mWordTranslationBehavior, Optional<PreferenceBehavior> _mImagesAutoTranslationBehaviour, Optional<PreferenceBehavior> _mVideoTranslateBehaviour, Optional<PreferenceBehavior> _mShowSubtitlesOnNonTranslatableVideoBehavior, Lifecycle _mLifecycle) {
        this.mInitializer = _mInitializer;
        this.mCategoryAppearance = _mCategoryAppearance;
        this.mTranslatorListener = _mTranslatorListener;
        this.mVideoTranslationEnabledHolder = _mVideoTranslationEnabledHolder;
        this.mAutoTranslationBehavior = _mAutoTranslationBehavior;
        this.mOfferBehavior = _mOfferBehavior;
        this.mWordTranslationBehavior = _mWordTranslationBehavior;
        this.mImagesAutoTranslationBehaviour = _mImagesAutoTranslationBehaviour;
        this.mVideoTranslateBehaviour = _mVideoTranslateBehaviour;
        this.mShowSubtitlesOnNonTranslatableVideoBehavior = _mShowSubtitlesOnNonTranslatableVideoBehavior;
        // This is the last step, so every field is set before the lifecycle can dispatch onCreate
        // to this object.
        _mLifecycle.addObserver(this);
    }

    @Override
    public final CategoryAppearance appearance() {
        return this.mCategoryAppearance;
    }

    @Override
    public final void init() {
        // The category header is set up before any of its rows.
        this.mInitializer.initCategory(R.string.app_category_key_translator, this.mCategoryAppearance);
        PreferenceBehavior preferenceBehavior = this.mOfferBehavior;
        // The offer switch is the only row set up with an explicit key, which comes from its own
        // appearance's getKeyRes. The other rows use the single-argument initPreference.
        this.mInitializer.initPreference(preferenceBehavior.appearance.getKeyRes(), preferenceBehavior);
        // InitConsumer receives the initializer and is passed to ifPresent, so each present
        // behaviour reaches the initializer and absent ones are skipped.
        this.mVideoTranslateBehaviour.ifPresent(new PreferenceFragmentInitializer$InitConsumer(this.mInitializer));
        this.mWordTranslationBehavior.ifPresent(new PreferenceFragmentInitializer$InitConsumer(this.mInitializer));
        this.mShowSubtitlesOnNonTranslatableVideoBehavior.ifPresent(new PreferenceFragmentInitializer$InitConsumer(this.mInitializer));
        // The auto-translation and image rows are set up through the shared helper rather than
        // inline.
        updateAutoTranslation();
        // This comes after updateAutoTranslation, so a present subtitles behaviour reaches
        // initPreference again, following the auto-translation rows.
        Object value = this.mShowSubtitlesOnNonTranslatableVideoBehavior.value;
        if (value != null) {
            this.mInitializer.initPreference((PreferenceBehavior) value);
        }
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        // The listeners stay attached for the whole created-to-destroyed span, not only while
        // resumed.
        this.mTranslatorListener.addChangeListener(this.mTranslatorObserver);
        this.mVideoTranslationEnabledHolder.addChangeListener(this.mVideoTranslationObserver);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        this.mTranslatorListener.removeChangeListener(this.mTranslatorObserver);
        this.mVideoTranslationEnabledHolder.removeChangeListener(this.mVideoTranslationObserver);
    }

    @Override
    public final List preferences() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.mOfferBehavior);
        Object value = this.mAutoTranslationBehavior.value;
        if (value != null) {
            arrayList.add((PreferenceBehavior) value);
        }
        Object value1 = this.mImagesAutoTranslationBehaviour.value;
        if (value1 != null) {
            arrayList.add((PreferenceBehavior) value1);
        }
        Object value2 = this.mWordTranslationBehavior.value;
        if (value2 != null) {
            arrayList.add((PreferenceBehavior) value2);
        }
        Object value3 = this.mVideoTranslateBehaviour.value;
        if (value3 != null) {
            arrayList.add((PreferenceBehavior) value3);
        }
        Object value4 = this.mShowSubtitlesOnNonTranslatableVideoBehavior.value;
        if (value4 != null) {
            arrayList.add((PreferenceBehavior) value4);
        }
        return arrayList;
    }

    /**
     * Sets up the auto-translation and image auto-translation rows when present and does nothing
     * for absent ones. It reads the Optional values each time, so it can be called again after
     * init.
     */
    public final void updateAutoTranslation() {
        Object value = this.mAutoTranslationBehavior.value;
        if (value != null) {
            this.mInitializer.initPreference((PreferenceBehavior) value);
        }
        Object value1 = this.mImagesAutoTranslationBehaviour.value;
        if (value1 != null) {
            this.mInitializer.initPreference((PreferenceBehavior) value1);
        }
    }
}
