/*
 * Supplies the default navigation bar color override: the primary background color, using the dark
 * variant while dark theme is enabled or incognito is active, and the light variant otherwise. The
 * two overrides and the LiveData holding the current one are lazy values, and the constructor
 * forces the LiveData at once to cache its immutable view. Dark theme and incognito observers are
 * added in onActivityCreate and removed in onActivityDestroy.
 */
package com.yandex.browser.yazeka.theme;

import com.galraro.cookies.CommonKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.SafeImmutableLiveData;
import androidx.lifecycle.SafeLiveData;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.bar.NavigationBarColorOverride;
import com.yandex.browser.bar.NavigationBarDefaultColorController;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.flexntp.BaseFlexThemeController$$ExternalSyntheticLambda1;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.theme.dark.DarkThemeObserverDispatcher;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import kotlin.Lazy;

public final class YazekaAppNavigationBarDefaultColorController implements NavigationBarDefaultColorController, ActivityCreate, ActivityDestroy {
    public final Activity activity;
    public final ActivityCallbackDispatcher activityCallbackDispatcher;
    public final DarkThemeObserverDispatcher darkThemeObserver;
    public final DarkTheme darkTheme;
    /**
     * Lazy holder of the dark override, read only through getRelevantOverride.
     */
    public final Object darkThemeOverride$delegate;
    /**
     * Built once in the constructor, so getDefaultState always returns this same immutable view.
     */
    public final SafeImmutableLiveData defaultState;
    public final BaseFlexThemeController$$ExternalSyntheticLambda1 incognitoStateObserver;
    public final IncognitoStateHelperImpl incognitoStateHelper;
    public final Object lightThemeOverride$delegate;
    public final Object overrideLiveData$delegate;

    public YazekaAppNavigationBarDefaultColorController(YandexBrowserMainActivity activity, DarkTheme darkTheme, IncognitoStateHelperImpl incognitoStateHelper, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.activity = activity;
        this.darkTheme = darkTheme;
        this.incognitoStateHelper = incognitoStateHelper;
        this.activityCallbackDispatcher = activityCallbackDispatcher;
        // The last constructor argument is the Kotlin default-arguments mask.
        this.lightThemeOverride$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new NavigationBarColorOverride(ContextCompat.getColor(this.activity, com.yandex.yazeka.R.color.color_background_primary_light), !CommonKt.isDarkColor(ContextCompat.getColor(this.activity, com.yandex.yazeka.R.color.color_background_primary_light)), null, false));
        // Each lazy resolves the color from resources on first read and then reuses it; the
        // boolean is true when that color is not dark. LazyThreadSafetyMode.NONE adds no locking,
        // so first reads must come from one thread.
        this.darkThemeOverride$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new NavigationBarColorOverride(ContextCompat.getColor(this.activity, com.yandex.yazeka.R.color.color_background_primary_dark), !CommonKt.isDarkColor(ContextCompat.getColor(this.activity, com.yandex.yazeka.R.color.color_background_primary_dark)), null, false));
        // The LiveData is seeded with whichever override getRelevantOverride picks at the moment
        // it is first read.
        this.overrideLiveData$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new SafeLiveData(getRelevantOverride()));
        this.darkThemeObserver = new DarkThemeObserverDispatcher(this, 16);
        this.incognitoStateObserver = new BaseFlexThemeController$$ExternalSyntheticLambda1(this, 9);
        // This forces the LiveData here, which calls getRelevantOverride and reads dark theme and
        // incognito state during construction. It must stay after the lazy assignments above,
        // because getRelevantOverride dereferences them and would hit null fields otherwise.
        this.defaultState = ((SafeLiveData) ((Lazy) this.overrideLiveData$delegate).getValue()).toImmutable();
    }

    @Override // com.yandex.browser.bar.NavigationBarDefaultColorController
    public final SafeImmutableLiveData getDefaultState() {
        return this.defaultState;
    }

    /**
     * Example: dark theme off and incognito on gives the dark override; both off gives the light
     * one. Each override object is created once and shared.
     */
    public final NavigationBarColorOverride getRelevantOverride() {
        if (this.darkTheme.isEnabled() || this.incognitoStateHelper.isIncognito()) {
            return (NavigationBarColorOverride) ((Lazy) this.darkThemeOverride$delegate).getValue();
        }
        return (NavigationBarColorOverride) ((Lazy) this.lightThemeOverride$delegate).getValue();
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreate
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        this.darkTheme.addObserver(this.darkThemeObserver);
        this.incognitoStateHelper.addObserver(this.incognitoStateObserver);
        // Adds this controller as a listener on the activity callback dispatcher.
        this.activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        // Removes the observers added in onActivityCreate, so the theme and incognito sources stop
        // holding this controller and its activity.
        this.darkTheme.removeObserver(this.darkThemeObserver);
        this.incognitoStateHelper.removeObserver(this.incognitoStateObserver);
    }
}
