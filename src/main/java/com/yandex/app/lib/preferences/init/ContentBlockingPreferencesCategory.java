/*
 * Builds the content-blocking settings category from optional ad-blocking and extensions
 * behaviors. init registers the category and each present behavior with the fragment initializer,
 * and preferences() lists them. The object also follows the lifecycle passed to its constructor.
 * onResume refreshes the extensions preference and attaches an observer to that behavior's
 * appearance, and onPause detaches it. The observer object is created in init, so the field holds
 * null until init has run.
 */
package com.yandex.app.lib.preferences.init;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.evraro.slab.SlabControllerObserver;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.categories.CategoryAppearance;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

public final class ContentBlockingPreferencesCategory implements PreferencesCategory, DefaultLifecycleObserver {
    public final Optional<PreferenceBehavior> mAdBlocking;
    public final CategoryAppearance mCategoryAppearance;
    public final Optional<PreferenceBehavior> mExtensions;
    public final PreferenceFragmentInitializer mInitializer;
    /**
     * Not final because init assigns it; onResume and onPause use whatever instance init last
     * stored.
     */
    public SlabControllerObserver mAdBlockingPreferenceLockObserver;

    public ContentBlockingPreferencesCategory(PreferenceFragmentInitializer divContent, CategoryAppearance categoryAppearance, Optional<PreferenceBehavior> adBlocking, Optional<PreferenceBehavior> extensions, Lifecycle lifecycle) {
        mInitializer = divContent;
        mCategoryAppearance = categoryAppearance;
        mAdBlocking = adBlocking;
        mExtensions = extensions;
        // Registering as the last step means lifecycle callbacks only see fully assigned fields.
        lifecycle.addObserver(this);
    }

    @Override
    public CategoryAppearance appearance() {
        return this.mCategoryAppearance;
    }

    @Override
    public void init() {
        CategoryAppearance categoryAppearance = this.mCategoryAppearance;
        PreferenceFragmentInitializer divContent = this.mInitializer;
        // The category is registered under the blocking key before either preference.
        divContent.initCategory(R.string.app_category_key_blocking, categoryAppearance);
        PreferenceBehavior preferenceBehavior = this.mAdBlocking.value;
        if (preferenceBehavior != null) {
            divContent.initPreference(R.string.app_preference_key_blocking_anti_add, preferenceBehavior);
        }
        PreferenceBehavior preferenceBehavior2 = this.mExtensions.value;
        if (preferenceBehavior2 != null) {
            divContent.initPreference(R.string.app_preference_key_blocking_extensions, preferenceBehavior2);
        }
        // A new observer wraps this category each time init runs. It is attached and detached only
        // by onResume and onPause.
        this.mAdBlockingPreferenceLockObserver = new SlabControllerObserver(this, 21);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onPause(LifecycleOwner owner) {
        PreferenceBehavior preferenceBehavior = this.mExtensions.value;
        if (preferenceBehavior != null) {
            // Detaches from the extensions behavior's appearance, the same object onResume
            // attaches to. With no extensions behavior, nothing happens.
            preferenceBehavior.appearance.removeObserver(this.mAdBlockingPreferenceLockObserver);
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onResume(LifecycleOwner owner) {
        PreferenceBehavior preferenceBehavior = this.mExtensions.value;
        if (preferenceBehavior != null) {
            // Re-applies the extensions preference under the key its own appearance reports,
            // before the observer is attached again below.
            this.mInitializer.updatePreference(preferenceBehavior.appearance.getKeyRes(), preferenceBehavior);
        }
        PreferenceBehavior preferenceBehavior2 = this.mExtensions.value;
        if (preferenceBehavior2 != null) {
            preferenceBehavior2.appearance.addObserver(this.mAdBlockingPreferenceLockObserver);
        }
    }

    @Override
    public List<PreferenceBehavior> preferences() {
        // A fresh list with ad blocking first and extensions second, each only if present. With
        // neither present it is empty.
        ArrayList arrayList = new ArrayList();
        PreferenceBehavior preferenceBehavior2 = this.mAdBlocking.value;
        if (preferenceBehavior2 != null) {
            arrayList.add(preferenceBehavior2);
        }
        PreferenceBehavior preferenceBehavior3 = this.mExtensions.value;
        if (preferenceBehavior3 != null) {
            arrayList.add(preferenceBehavior3);
        }
        return arrayList;
    }

}
