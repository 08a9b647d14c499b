/*
 * Holds the gestures category with its single flip-gesture behavior and keeps that behavior's
 * value in step with its appearance. init() registers the category and copies the appearance value
 * into the behavior once. It then repeats that copy on every appearance notification through an
 * observer.
 */
package com.yandex.app.lib.preferences.init;

import androidx.annotation.NonNull;

import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.categories.CategoryAppearance;
import com.yandex.app.lib.preferences.categories.DownloadCategoryAppearance;
import com.yandex.yazeka.R;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GesturesPreferencesCategory implements PreferencesCategory {

    public final PreferenceFragmentInitializer initializer;
    public final DownloadCategoryAppearance appearance;
    public final MultilinePreferenceBehavior flipGestureBehavior;


    public GesturesPreferencesCategory(
            @NonNull MultilinePreferenceBehavior flipGestureBehavior,
            @NonNull DownloadCategoryAppearance appearance,
            @NonNull PreferenceFragmentInitializer initializer
    ) {
        this.flipGestureBehavior = flipGestureBehavior;
        this.appearance = appearance;
        this.initializer = initializer;

    }

    @NonNull
    @Override
    public List<PreferenceBehavior> preferences() {
        // Immutable one-element list containing the flip-gesture behavior.
        return Collections.singletonList(flipGestureBehavior);
    }

    @NonNull
    @Override
    public CategoryAppearance appearance() {
        return appearance;
    }

    @Override
    public void init() {
        initializer.initCategory(R.string.app_category_key_gestures, appearance);

        // Shared by the immediate call and the observer so both copy the value the same way. The
        // value is passed through toString(), so a null appearance value would throw a
        // NullPointerException here.
        Function0<Unit> updater = () -> {
            flipGestureBehavior.setValue(flipGestureBehavior.appearance.getValue().toString());
            return Unit.INSTANCE;
        };
        // Runs once right away so the behavior holds the current value before any change
        // notification arrives.
        updater.invoke();

        // Each notification repeats the copy, and each init() call adds one more observer to the
        // appearance.
        flipGestureBehavior.appearance.addObserver(() -> {
            updater.invoke();
        });
    }
}
