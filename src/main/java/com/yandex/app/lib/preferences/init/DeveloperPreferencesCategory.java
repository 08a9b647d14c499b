/*
 * Describes one preference category that holds a single behavior, in one of three fixed variants
 * chosen by which constructor built it. Each constructor records a type code along with the
 * behavior, appearance and fragment initializer. init() later reads that code to pick the category
 * key and preference key it registers through the initializer. preferences() and appearance()
 * return what was stored, and every field is final, so the instance does not change after
 * construction.
 */
package com.yandex.app.lib.preferences.init;

import androidx.annotation.NonNull;

import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour;
import com.yandex.app.lib.preferences.categories.CategoryAppearance;
import com.yandex.app.lib.preferences.categories.DownloadCategoryAppearance;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.Collections;
import java.util.List;

public final class DeveloperPreferencesCategory implements PreferencesCategory {
    /**
     * Only the constructors set these codes. init() treats any code other than developers or
     * notifications as the nested password manager variant.
     */
    private static final int TYPE_DEVELOPERS = 0;
    private static final int TYPE_NOTIFICATIONS = 1;
    private static final int TYPE_PASSMAN_NESTED = 2;

    // Selects the category keys used in init(): developers, notifications or nested password manager.
    public final int mCategoryType;
    public final PreferenceBehavior mBehavior;
    public final CategoryAppearance mCategoryAppearance;
    public final PreferenceFragmentInitializer mFragmentInitializer;

    /**
     * The three constructors differ only in parameter order and types, so the overload Java
     * resolves decides the variant. This one takes a switch behavior and builds the developers
     * variant.
     */
    public DeveloperPreferencesCategory(PreferenceFragmentInitializer fragmentInitializer,
                                        SwitchPreferenceBehaviour behavior,
                                        DownloadCategoryAppearance categoryAppearance) {
        mCategoryType = TYPE_DEVELOPERS;
        mBehavior = behavior;
        mFragmentInitializer = fragmentInitializer;
        mCategoryAppearance = categoryAppearance;
    }

    /**
     * Takes any behavior, placed first, and builds the notifications variant.
     */
    public DeveloperPreferencesCategory(PreferenceBehavior behavior,
                                        DownloadCategoryAppearance categoryAppearance,
                                        PreferenceFragmentInitializer fragmentInitializer) {
        mCategoryType = TYPE_NOTIFICATIONS;
        mBehavior = behavior;
        mCategoryAppearance = categoryAppearance;
        mFragmentInitializer = fragmentInitializer;
    }

    /**
     * Builds the nested password manager variant and accepts any appearance, not only the download
     * appearance the other constructors take.
     */
    public DeveloperPreferencesCategory(PreferenceFragmentInitializer fragmentInitializer,
                                        CategoryAppearance categoryAppearance,
                                        Optional<? extends PreferenceBehavior> behavior) {
        mCategoryType = TYPE_PASSMAN_NESTED;
        mFragmentInitializer = fragmentInitializer;
        mCategoryAppearance = categoryAppearance;
        // The optional is unwrapped once here, so preferences() and init() use the plain behavior
        // without checking whether it is present.
        mBehavior = behavior.get();
    }

    @NonNull
    @Override
    public List<PreferenceBehavior> preferences() {
        // Always a one-element list from Collections.singletonList, which callers cannot modify.
        return Collections.singletonList(mBehavior);
    }

    @NonNull
    @Override
    public CategoryAppearance appearance() {
        return mCategoryAppearance;
    }

    @Override
    public void init() {
        // Each branch registers the category before its preference and then returns, so only one
        // pair of keys is ever registered per call.
        switch (mCategoryType) {
            case TYPE_DEVELOPERS:
                mFragmentInitializer.initCategory(
                    R.string.app_category_key_developers, mCategoryAppearance
                );
                mFragmentInitializer.initPreference(R.string.app_preference_key_developers, mBehavior);
                return;
            case TYPE_NOTIFICATIONS:
                mFragmentInitializer.initCategory(
                    R.string.app_category_key_notifications, mCategoryAppearance
                );
                mFragmentInitializer.initPreference(R.string.app_preference_key_notifications, mBehavior);
                return;
            // Reached for type 2, the only other value a constructor assigns.
            default:
                mFragmentInitializer.initCategory(
                    R.string.app_category_key_passman_nested, mCategoryAppearance
                );
                mFragmentInitializer.initPreference(
                    R.string.app_preference_key_passman_nested_preference, mBehavior
                );
                return;
        }
    }
}
