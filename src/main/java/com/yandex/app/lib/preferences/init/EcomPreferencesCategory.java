/*
 * Builds the e-commerce preference category from up to six optional behaviors and keeps the split
 * and split promo items shown or hidden to match a watched preference holder. The constructor
 * stores its arguments, builds the change listener and registers itself with the given lifecycle.
 * onCreate then attaches the listener to the holder and onDestroy detaches it, so visibility
 * updates arrive only between those two events. init() registers the category and then each
 * present behavior under the key its own appearance supplies. Both init() and preferences() skip
 * absent optionals.
 */
package com.yandex.app.lib.preferences.init;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.categories.CategoryAppearance;
import com.yandex.app.lib.preferences.categories.EcomCategoryAppearance;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferenceHolder$ChangeListener;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

public final class EcomPreferencesCategory implements PreferencesCategory, DefaultLifecycleObserver {

    public final PreferenceFragmentInitializer initializer;
    /**
     * Its value decides whether the split and split promo items are visible.
     */
    public final PreferenceHolder splitHolder;
    public final EcomCategoryAppearance appearance;
    public final Optional<PreferenceBehavior> cheaper;
    public final Optional<PreferenceBehavior> lowRatingBehavior;
    public final Optional<PreferenceBehavior> promocodesAndCashbackBehavior;
    public final Optional<PreferenceBehavior> splitBehavior;
    public final Optional<PreferenceBehavior> splitPromoBehavior;
    public final Optional<PreferenceBehavior> priceComparisonBehavior;
    public final PreferenceHolder$ChangeListener splitPreferenceObserver;

    public EcomPreferencesCategory(
        @NonNull EcomCategoryAppearance appearance,
        @NonNull PreferenceHolder splitHolder,
        @NonNull Optional<PreferenceBehavior> promocodesAndCashbackBehavior,
        @NonNull Optional<PreferenceBehavior> splitBehavior,
        @NonNull Optional<PreferenceBehavior> splitPromoBehavior,
        @NonNull Optional<PreferenceBehavior> priceComparisonBehavior,
        @NonNull Optional<PreferenceBehavior> lowRatingBehavior,
        @NonNull Optional<PreferenceBehavior> cheaper,
        @NonNull PreferenceFragmentInitializer initializer,
        @NonNull Lifecycle lifecycle
    ) {
        this.appearance = appearance;
        this.splitHolder = splitHolder;
        this.promocodesAndCashbackBehavior = promocodesAndCashbackBehavior;
        this.splitBehavior = splitBehavior;
        this.splitPromoBehavior = splitPromoBehavior;
        this.priceComparisonBehavior = priceComparisonBehavior;
        this.lowRatingBehavior = lowRatingBehavior;
        this.cheaper = cheaper;
        this.initializer = initializer;
        // The listener is built once and kept in a field so the same instance can be added to the
        // holder and later removed from it.
        this.splitPreferenceObserver = (key) -> {
            // Only Boolean.TRUE shows the items, and false, null or any other value hides them.
            // For example, a change to TRUE calls setVisibility(true, false) on both split
            // behaviors, while a change to null calls setVisibility(false, false).
            boolean visible = Boolean.TRUE.equals(key);
            this.splitBehavior.ifPresent((item) -> item.setVisibility(visible, false));
            this.splitPromoBehavior.ifPresent((promo) -> promo.setVisibility(visible, false));
        };

        // Registration comes last in the constructor, after every field the lifecycle callbacks
        // read has been assigned.
        lifecycle.addObserver(this);
    }

    @NonNull
    @Override
    public List<PreferenceBehavior> preferences() {
        // Builds a new list on each call. Its order, from cheaper to price comparison, differs
        // from the order in which init() registers the same behaviors.
        List<PreferenceBehavior> result = new ArrayList<>();

        cheaper.ifPresent(result::add);
        lowRatingBehavior.ifPresent(result::add);
        promocodesAndCashbackBehavior.ifPresent(result::add);
        splitBehavior.ifPresent(result::add);
        splitPromoBehavior.ifPresent(result::add);
        priceComparisonBehavior.ifPresent(result::add);

        return result;
    }

    @NonNull
    @Override
    public CategoryAppearance appearance() {
        return appearance;
    }

    @Override
    public void init() {
        // ecom category
        initializer.initCategory(R.string.app_category_key_ecom, appearance);

        lowRatingBehavior.ifPresent((value) -> {
            // The key comes from the behavior's own appearance, not from a fixed resource like the
            // category key above.
            initializer.initPreference(value.appearance.getKeyRes(), value);
        });

        cheaper.ifPresent((value) -> {
            initializer.initPreference(value.appearance.getKeyRes(), value);
        });

        promocodesAndCashbackBehavior.ifPresent((value) -> {
            initializer.initPreference(value.appearance.getKeyRes(), value);
        });

        splitBehavior.ifPresent((value) -> {
            initializer.initPreference(value.appearance.getKeyRes(), value);
        });

        priceComparisonBehavior.ifPresent((value) -> {
            initializer.initPreference(value.appearance.getKeyRes(), value);
        });

        splitPromoBehavior.ifPresent((value) -> {
            initializer.initPreference(value.appearance.getKeyRes(), value);
        });
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Attaching the listener here ties it to the lifecycle rather than to construction. It
        // pairs with the removal in onDestroy.
        splitHolder.addChangeListener(splitPreferenceObserver);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        splitHolder.removeChangeListener(splitPreferenceObserver);
    }
}
