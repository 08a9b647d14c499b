/*
 * Builds the extensions settings category from one required behavior and two optional ones.
 * preferences() and init() walk them in the same order, required first, and both skip an absent
 * optional. The returned list and the registered rows therefore match, and no field changes after
 * construction.
 */
package com.yandex.app.lib.preferences.init;

import androidx.annotation.NonNull;

import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.categories.CategoryAppearance;
import com.yandex.permissionpromo.NotificationsHelper;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

public final class ExtensionsPreferencesCategory implements PreferencesCategory {

    public final PreferenceFragmentInitializer mInitializer;
    /**
     * Serves as the category appearance: appearance() returns it and init() passes it to
     * initCategory.
     */
    public final NotificationsHelper mCategoryAppearance;
    public final MultilinePreferenceBehavior mOperaBehavior;

    public final Optional<PreferenceBehavior> mDeveloperBehavior;
    public final Optional<PreferenceBehavior> mChromeBehavior;

    public ExtensionsPreferencesCategory(
        @NonNull MultilinePreferenceBehavior operaBehavior,
        @NonNull Optional<PreferenceBehavior> developerBehavior,
        @NonNull Optional<PreferenceBehavior> chromeBehavior,
        @NonNull PreferenceFragmentInitializer initializer,
        @NonNull NotificationsHelper categoryAppearance
    ) {
        mOperaBehavior = operaBehavior;
        mDeveloperBehavior = developerBehavior;
        mChromeBehavior = chromeBehavior;

        mInitializer = initializer;
        mCategoryAppearance = categoryAppearance;
    }

    @NonNull
    @Override
    public List<PreferenceBehavior> preferences() {
        // A fresh ArrayList per call, so callers may change the result without affecting later
        // calls; its size is one to three.
        List<PreferenceBehavior> result = new ArrayList<>();
        result.add(mOperaBehavior);
        mDeveloperBehavior.ifPresent(result::add);
        mChromeBehavior.ifPresent(result::add);
        return result;
    }

    @NonNull
    @Override
    public CategoryAppearance appearance() {
        return mCategoryAppearance;
    }

    @Override
    public void init() {
        // The category is registered before any of its rows; each row uses a fixed resource key
        // rather than one read from its appearance.
        mInitializer.initCategory(R.string.app_category_key_extensions, mCategoryAppearance);
        mInitializer.initPreference(
            R.string.app_preference_key_extensions_opera,
            mOperaBehavior
        );
        mDeveloperBehavior.ifPresent(
            value -> mInitializer.initPreference(
                R.string.app_preference_key_extensions_developer,
                value
            )
        );
        mChromeBehavior.ifPresent(
            value -> mInitializer.initPreference(
                R.string.app_preference_key_extensions_chrome,
                value
            )
        );
    }
}
