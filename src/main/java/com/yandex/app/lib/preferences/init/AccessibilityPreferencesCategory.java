/*
 * Builds the accessibility settings category out of up to four optional preference behaviors. init
 * registers the category and then each present behavior with the fragment initializer, and
 * preferences() lists the present behaviors in the same fixed order. The object also observes the
 * lifecycle passed to its constructor. onCreate attaches a change listener to the optional
 * easy-read holder and onDestroy detaches it. Any absent optional is skipped throughout, so the
 * category can end up with no preferences at all.
 */
package com.yandex.app.lib.preferences.init;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.categories.CategoryAppearance;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.tabs.PreferenceChangeAdapter;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

public final class AccessibilityPreferencesCategory implements PreferencesCategory, DefaultLifecycleObserver {
    public final Optional<PreferenceBehavior> easyReadAutoTranslationBehavior;
    public final Optional<PreferenceBehavior> easyReadBehavior;
    /**
     * Only source of change events for this category; when it is empty, no listener is ever
     * attached or removed.
     */
    public final Optional<PreferenceHolder> enableEasyReadHolder;
    public final Optional<PreferenceBehavior> enableImageCaptioningContextMenuBehavior;
    public final Optional<PreferenceBehavior> enableImageCaptioningTalkbackBehavior;
    public final PreferenceFragmentInitializer initializer;
    public final CategoryAppearance categoryAppearance;
    /**
     * A single adapter instance, built around this category, is shared by onCreate and onDestroy,
     * so the listener removed is the same object that was added.
     */
    public final PreferenceChangeAdapter easyReadPreferenceObserver = new PreferenceChangeAdapter(this, 1);

    public AccessibilityPreferencesCategory(CategoryAppearance categoryAppearance, Lifecycle lifecycle, PreferenceFragmentInitializer initializer, Optional<PreferenceBehavior> enableImageCaptioningContextMenuBehavior, Optional<PreferenceBehavior> enableImageCaptioningTalkbackBehavior, Optional<PreferenceBehavior> easyReadBehavior, Optional<PreferenceBehavior> easyReadAutoTranslationBehavior, Optional<PreferenceHolder> enableEasyReadHolder) {
        this.categoryAppearance = categoryAppearance;
        this.initializer = initializer;
        this.enableImageCaptioningContextMenuBehavior = enableImageCaptioningContextMenuBehavior;
        this.enableImageCaptioningTalkbackBehavior = enableImageCaptioningTalkbackBehavior;
        this.easyReadBehavior = easyReadBehavior;
        this.easyReadAutoTranslationBehavior = easyReadAutoTranslationBehavior;
        this.enableEasyReadHolder = enableEasyReadHolder;
        // Registration comes last, after every field is assigned, because androidx may dispatch
        // onCreate during addObserver when the lifecycle is already at or past CREATED.
        lifecycle.addObserver(this);
    }

    @Override // com.yandex.app.lib.preferences.init.PreferencesCategory
    public CategoryAppearance appearance() {
        return this.categoryAppearance;
    }

    @Override // com.yandex.app.lib.preferences.init.PreferencesCategory
    public void init() {
        CategoryAppearance categoryAppearance = this.categoryAppearance;
        PreferenceFragmentInitializer divContent = this.initializer;
        // The category itself is registered under the accessibility key before any of its
        // preferences.
        divContent.initCategory(R.string.app_category_key_accessibility, categoryAppearance);
        Optional<PreferenceBehavior> optional = this.easyReadBehavior;
        PreferenceBehavior preferenceBehavior = optional.value;
        // Each behavior is passed on only if present, in the order easy read, auto translation,
        // context menu captioning, talkback captioning. This is the same order preferences()
        // returns.
        if (preferenceBehavior != null) {
            divContent.initPreference(R.string.app_preference_key_accessibility_easy_read, preferenceBehavior);
        }
        Optional<PreferenceBehavior> optional2 = this.easyReadAutoTranslationBehavior;
        PreferenceBehavior preferenceBehavior2 = optional2.value;
        if (preferenceBehavior2 != null) {
            divContent.initPreference(R.string.app_preference_key_accessibility_easy_read_auto_translation, preferenceBehavior2);
        }
        Optional<PreferenceBehavior> optional3 = this.enableImageCaptioningContextMenuBehavior;
        PreferenceBehavior preferenceBehavior3 = optional3.value;
        if (preferenceBehavior3 != null) {
            divContent.initPreference(R.string.app_preference_key_accessibility_image_captioning_context_menu, preferenceBehavior3);
        }
        Optional<PreferenceBehavior> optional4 = this.enableImageCaptioningTalkbackBehavior;
        PreferenceBehavior preferenceBehavior4 = optional4.value;
        if (preferenceBehavior4 != null) {
            divContent.initPreference(R.string.app_preference_key_accessibility_image_captioning_talkback, preferenceBehavior4);
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onCreate(LifecycleOwner owner) {
        Optional<PreferenceHolder> optional = this.enableEasyReadHolder;
        PreferenceHolder preferenceHolder = optional.value;
        // With no holder nothing is attached, and onDestroy then skips removal the same way.
        if (preferenceHolder != null) {
            preferenceHolder.addChangeListener(this.easyReadPreferenceObserver);
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onDestroy(LifecycleOwner owner) {
        Optional<PreferenceHolder> optional = this.enableEasyReadHolder;
        PreferenceHolder preferenceHolder = optional.value;
        // Removes the same adapter instance that onCreate added, so the holder stops notifying
        // this category.
        if (preferenceHolder != null) {
            preferenceHolder.removeChangeListener(this.easyReadPreferenceObserver);
        }
    }

    @Override // com.yandex.app.lib.preferences.init.PreferencesCategory
    public List<PreferenceBehavior> preferences() {
        // A fresh list is built on every call. For example, if only the talkback behavior is
        // present, the result holds one element. If none are present, it is empty.
        ArrayList arrayList = new ArrayList();
        Optional<PreferenceBehavior> optional = this.easyReadBehavior;
        PreferenceBehavior preferenceBehavior = optional.value;
        if (preferenceBehavior != null) {
            arrayList.add(preferenceBehavior);
        }
        Optional<PreferenceBehavior> optional2 = this.easyReadAutoTranslationBehavior;
        PreferenceBehavior preferenceBehavior2 = optional2.value;
        if (preferenceBehavior2 != null) {
            arrayList.add(preferenceBehavior2);
        }
        Optional<PreferenceBehavior> optional3 = this.enableImageCaptioningContextMenuBehavior;
        PreferenceBehavior preferenceBehavior3 = optional3.value;
        if (preferenceBehavior3 != null) {
            arrayList.add(preferenceBehavior3);
        }
        Optional<PreferenceBehavior> optional4 = this.enableImageCaptioningTalkbackBehavior;
        PreferenceBehavior preferenceBehavior4 = optional4.value;
        if (preferenceBehavior4 != null) {
            arrayList.add(preferenceBehavior4);
        }
        return arrayList;
    }
}
