/*
 * Assembles the common settings category from three required behaviors and seven optional ones,
 * plus a fixed appearance and the fragment initializer. init registers the category, then each
 * behavior in a set order, adding optional ones only when present. The dark theme, language and
 * tab manager entries go through PreferenceInitConsumer selectors 0, 1 and 2. As a lifecycle
 * observer it re-initializes the sync preference and attaches an observer to that behavior's
 * appearance in onResume, then detaches that observer in onPause. preferences lists the present
 * behaviors in a different order from init, with profile login first and language after region.
 */
package com.yandex.app.lib.preferences.init;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.evraro.slab.SlabControllerObserver;
import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.categories.CategoryAppearance;
import com.yandex.app.lib.preferences.categories.DownloadCategoryAppearance;
import com.yandex.browser.BrowserProviderObserver;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

public final class CommonPreferencesCategory implements DefaultLifecycleObserver, PreferencesCategory {

    @NonNull
    public final Optional<PreferenceBehavior> mAutoUpdateBehavior;
    @NonNull
    public final Optional<PreferenceBehavior> mDarkThemeBehaviour;

    @NonNull
    public final Optional<PreferenceBehavior> mLanguage;
    @NonNull
    public final DownloadCategoryAppearance mCategoryAppearance;
    /**
     * One instance is created with the category and reused, so onPause removes exactly what
     * onResume added.
     */
    @NonNull
    public final BrowserProviderObserver mProfileLoginObserver = new BrowserProviderObserver(this, 8);
    /**
     * Typed as the multiline subtype but used through PreferenceBehavior; init observes its
     * appearance.
     */
    @NonNull
    public final MultilinePreferenceBehavior mSetDefaultBehavior;
    @NonNull
    public final PreferenceFragmentInitializer mInitializer;
    @NonNull
    public final Optional<PreferenceBehavior> mProfileLoginBehavior;
    @NonNull
    public final Optional<PreferenceBehavior> mImportGoogleBehavior;
    @NonNull
    public final PreferenceBehavior mFontSizeBehavior;
    @NonNull
    public final PreferenceBehavior mPowerSavingModeBehavior;
    @NonNull
    public final Optional<PreferenceBehavior> mTabManagerDisplayBehavior;
    @NonNull
    public final Optional<PreferenceBehavior> mRegionBehaviour;

    /**
     * Required behaviors are used directly, while optional ones may be empty and are checked at
     * each use. Adding itself to the lifecycle ties onResume and onPause to the hosting screen.
     */
    public CommonPreferencesCategory(@NonNull MultilinePreferenceBehavior setDefaultBehavior,
                                     @NonNull Optional<PreferenceBehavior> importGoogleBehavior,
                                     @NonNull Optional<PreferenceBehavior> profileLoginBehavior,
                                     @NonNull PreferenceBehavior powerSavingBehavior,
                                     @NonNull PreferenceBehavior fontSizeBehavior,
                                     @NonNull Optional<PreferenceBehavior> tabManagerDisplayBehavior,
                                     @NonNull Optional<PreferenceBehavior> regionBehaviour,
                                     @NonNull Optional<PreferenceBehavior> autoUpdateBehavior,
                                     @NonNull Optional<PreferenceBehavior> darkThemeBehaviour,
                                     @NonNull Optional<PreferenceBehavior> languageBehaviour,
                                     @NonNull DownloadCategoryAppearance categoryAppearance,
                                     @NonNull PreferenceFragmentInitializer initializer, @NonNull Lifecycle lifecycle) {
        mSetDefaultBehavior = setDefaultBehavior;
        mImportGoogleBehavior = importGoogleBehavior;
        mProfileLoginBehavior = profileLoginBehavior;
        mPowerSavingModeBehavior = powerSavingBehavior;
        mFontSizeBehavior = fontSizeBehavior;
        mTabManagerDisplayBehavior = tabManagerDisplayBehavior;
        mRegionBehaviour = regionBehaviour;
        mAutoUpdateBehavior = autoUpdateBehavior;
        mDarkThemeBehaviour = darkThemeBehaviour;
        mLanguage = languageBehaviour;
        mCategoryAppearance = categoryAppearance;
        mInitializer = initializer;
        lifecycle.addObserver(this);
    }

    @NonNull
    @Override
    public CategoryAppearance appearance() {
        return mCategoryAppearance;
    }

    @Override
    public void init() {
        PreferenceFragmentInitializer divContent = this.mInitializer;
        // The category is initialized before any of its preferences, under the common key with the
        // injected appearance.
        divContent.initCategory(R.string.app_category_key_common, this.mCategoryAppearance);
        // ifPresent runs the consumer only for a present behavior; selector 0 makes it call
        // initPreference with the dark theme key, and selector 1 with the language key.
        this.mDarkThemeBehaviour.ifPresent(new PreferenceInitConsumer(this, 0));
        this.mLanguage.ifPresent(new PreferenceInitConsumer(this, 1));
        // Always initialized because it is required; an observer is then added to its appearance
        // once per init call.
        divContent.initPreference(R.string.app_preference_key_setdefault, this.mSetDefaultBehavior);
        PreferenceBehavior preferenceBehavior = this.mSetDefaultBehavior;
        preferenceBehavior.appearance.addObserver(new SlabControllerObserver(this, 20));
        // Import and auto update use the one-argument initPreference, so this class passes no key
        // for them.
        PreferenceBehavior preferenceBehavior2 = this.mImportGoogleBehavior.value;
        if (preferenceBehavior2 != null) {
            divContent.initPreference(preferenceBehavior2);
        }
        divContent.initPreference(R.string.app_preference_key_power_saving_mode, this.mPowerSavingModeBehavior);
        divContent.initPreference(R.string.app_preference_key_font_size_and_scale, this.mFontSizeBehavior);
        this.mTabManagerDisplayBehavior.ifPresent(new PreferenceInitConsumer(this, 2));
        // Region uses isPresent and get rather than value; either way only a present behavior is
        // initialized.
        if (this.mRegionBehaviour.isPresent()) {
            divContent.initPreference(R.string.app_preference_key_region, (PreferenceBehavior) this.mRegionBehaviour.get());
        }
        PreferenceBehavior preferenceBehavior3 = this.mAutoUpdateBehavior.value;
        if (preferenceBehavior3 != null) {
            divContent.initPreference(preferenceBehavior3);
        }
        // The sync entry is initialized here and again on every resume.
        PreferenceBehavior preferenceBehavior4 = this.mProfileLoginBehavior.value;
        if (preferenceBehavior4 != null) {
            divContent.initPreference(R.string.app_preference_key_sync, preferenceBehavior4);
        }
    }

    /**
     * Removes the login observer when the screen pauses, so it stays attached only between
     * onResume and onPause.
     */
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onPause(@NonNull LifecycleOwner owner) {
        PreferenceBehavior preferenceBehavior = this.mProfileLoginBehavior.value;
        if (preferenceBehavior != null) {
            preferenceBehavior.appearance.removeObserver(this.mProfileLoginObserver);
        }
    }

    /**
     * Re-runs initPreference for sync before reattaching the observer, so the sync entry is set up
     * again each time the screen resumes; e.g. the first resume after init initializes it a second
     * time.
     */
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onResume(@NonNull LifecycleOwner owner) {
        PreferenceBehavior preferenceBehavior = this.mProfileLoginBehavior.value;
        if (preferenceBehavior != null) {
            this.mInitializer.initPreference(R.string.app_preference_key_sync, preferenceBehavior);
        }
        PreferenceBehavior preferenceBehavior2 = this.mProfileLoginBehavior.value;
        if (preferenceBehavior2 != null) {
            preferenceBehavior2.appearance.addObserver(this.mProfileLoginObserver);
        }
    }

    /**
     * Returns a new list on each call; with every optional absent it holds only the three required
     * behaviors: set default, power saving and font size.
     */
    @NonNull
    @Override // com.yandex.app.lib.preferences.init.PreferencesCategory
    public List<PreferenceBehavior> preferences() {
        ArrayList arrayList = new ArrayList();
        PreferenceBehavior preferenceBehavior2 = this.mProfileLoginBehavior.value;
        if (preferenceBehavior2 != null) {
            arrayList.add(preferenceBehavior2);
        }
        PreferenceBehavior preferenceBehavior3 = this.mDarkThemeBehaviour.value;
        if (preferenceBehavior3 != null) {
            arrayList.add(preferenceBehavior3);
        }
        // Required entries are added unconditionally between the optional ones, so their indices
        // shift with which optionals are present.
        arrayList.add(this.mSetDefaultBehavior);
        PreferenceBehavior preferenceBehavior4 = this.mImportGoogleBehavior.value;
        if (preferenceBehavior4 != null) {
            arrayList.add(preferenceBehavior4);
        }
        arrayList.add(this.mPowerSavingModeBehavior);
        arrayList.add(this.mFontSizeBehavior);
        PreferenceBehavior preferenceBehavior5 = this.mTabManagerDisplayBehavior.value;
        if (preferenceBehavior5 != null) {
            arrayList.add(preferenceBehavior5);
        }
        PreferenceBehavior preferenceBehavior6 = this.mRegionBehaviour.value;
        if (preferenceBehavior6 != null) {
            arrayList.add(preferenceBehavior6);
        }
        PreferenceBehavior preferenceBehavior7 = this.mLanguage.value;
        if (preferenceBehavior7 != null) {
            arrayList.add(preferenceBehavior7);
        }
        PreferenceBehavior autoUpdateBehavior = this.mAutoUpdateBehavior.value;
        if (autoUpdateBehavior != null) {
            arrayList.add(autoUpdateBehavior);
        }
        return arrayList;
    }

}
