/*
 * Builds the feeds preference category from four optional behaviors and keeps the feeds-enabled
 * item's visibility in step with a watched preference holder. The constructor stores its
 * arguments, attaches the change listener to the holder at once and registers itself with the
 * lifecycle. onDestroy detaches the listener, so updates flow from construction until that event.
 * init() registers the category and then each present behavior under a fixed key resource.
 * preferences() lists the present behaviors in field order.
 */
package com.yandex.app.lib.preferences.init;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.categories.CategoryAppearance;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferenceHolder$ChangeListener;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

public final class FeedsPreferencesCategory implements PreferencesCategory, DefaultLifecycleObserver {
    public final PreferenceFragmentInitializer mInitializer;

    public final Optional<PreferenceBehavior> mEnabledBehavior;
    public final Optional<PreferenceBehavior> mPromoBehavior;
    public final Optional<PreferenceBehavior> mShowTrendsBehavior;
    public final Optional<PreferenceBehavior> mShowFeedsBehavior;
    public final CategoryAppearance mCategoryAppearance;
    /**
     * Changes to this holder affect only the enabled behavior's visibility; the promo, trends and
     * show-feeds behaviors are never touched by it.
     */
    public final PreferenceHolder mFeedEnabledInSettings;
    /**
     * The listener is held in a field so the exact instance attached in the constructor can be
     * removed in onDestroy.
     */
    public final PreferenceHolder$ChangeListener mFeedPreferenceListener = new PreferenceHolder$ChangeListener() {
        @Override
        public void onChanged(@Nullable Object value) {
            // A null value returns early and leaves the current visibility unchanged. Otherwise
            // true shows and false hides the enabled behavior, always with false as the second
            // setVisibility argument.
            Boolean key = (Boolean) value;
            if (key == null) {
                return;
            }
            mEnabledBehavior.ifPresent(preferenceBehavior -> preferenceBehavior.setVisibility(key, false));
        }
    };

    private final Runnable mOnDataReset = new Runnable() {
        @Override
        public void run() {
            FeedsPreferencesCategory.this.init();
        }
    };

    public FeedsPreferencesCategory(
            @NonNull CategoryAppearance categoryAppearance,
            @NonNull PreferenceFragmentInitializer initializer,
            @NonNull PreferenceHolder feedEnabledInSettings,
            @NonNull Lifecycle lifecycle,
            @NonNull Optional<PreferenceBehavior> enabledBehavior,
            @NonNull Optional<PreferenceBehavior> promoBehavior,
            @NonNull Optional<PreferenceBehavior> showTrendsBehavior,
            @NonNull Optional<PreferenceBehavior> showFeedsBehavior
    ) {
        mCategoryAppearance = categoryAppearance;
        mInitializer = initializer;

        mEnabledBehavior = enabledBehavior;
        mPromoBehavior = promoBehavior;
        mFeedEnabledInSettings = feedEnabledInSettings;
        mShowTrendsBehavior = showTrendsBehavior;
        mShowFeedsBehavior = showFeedsBehavior;

        // The listener is attached in the constructor, not in a lifecycle callback, so it is
        // active from construction until onDestroy removes it.
        mFeedEnabledInSettings.addChangeListener(mFeedPreferenceListener);
        lifecycle.addObserver(this);
    }

    @NonNull
    @Override
    public List<PreferenceBehavior> preferences() {
        // Builds a new list on each call. Absent behaviors are left out, so with all four
        // optionals empty the list is empty.
        List<PreferenceBehavior> result = new ArrayList<>();

        if (Features.ZEN_IN_DASHBOARD.isEnabled() && Config.isBrowser()) {
        }
        mEnabledBehavior.ifPresent(result::add);
        mPromoBehavior.ifPresent(result::add);
        mShowTrendsBehavior.ifPresent(result::add);
        mShowFeedsBehavior.ifPresent(result::add);

        return result;
    }

    @NonNull
    @Override
    public CategoryAppearance appearance() {
        return mCategoryAppearance;
    }

    @Override
    public void init() {
        // feeds category
        mInitializer.initCategory(R.string.app_category_key_feeds, mCategoryAppearance);

        mEnabledBehavior.ifPresent(value -> {
            mInitializer.initPreference(R.string.app_preference_key_feeds_enabled, value);
        });

        mPromoBehavior.ifPresent(value -> {
            mInitializer.initPreference(R.string.app_preference_key_feeds_zen_promo, value);
        });

        mShowTrendsBehavior.ifPresent(value -> {
            mInitializer.initPreference(R.string.app_preference_key_show_trends, value);
        });

        mShowFeedsBehavior.ifPresent(value -> {
            mInitializer.initPreference(R.string.app_preference_key_show_feeds, value);
        });
    }

    @Override
    public void onResume(@NonNull LifecycleOwner lifecycle) {
    }

    @Override
    public void onPause(@NonNull LifecycleOwner lifecycle) {
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner lifecycle) {
        // Detaches the instance attached in the constructor. After this, changes to the holder no
        // longer alter the enabled behavior's visibility.
        mFeedEnabledInSettings.removeChangeListener(mFeedPreferenceListener);
    }
}
