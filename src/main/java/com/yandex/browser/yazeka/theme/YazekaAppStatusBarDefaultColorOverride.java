/*
 * Supplies the default status bar color override from the primary background color. It picks the
 * dark variant when dark theme is on or incognito is active, and the light variant otherwise. The
 * overrides and the LiveData are lazy; unlike a constructor-forced cache, the LiveData here is
 * first built when getDefaultColor or another reader touches it. Observers for dark theme and
 * incognito are added in onActivityCreate and removed in onActivityDestroy.
 */
package com.yandex.browser.yazeka.theme;

import android.graphics.Color;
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
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.ui.StatusBarColorOverride;
import com.yandex.browser.base.ui.StatusBarDefaultColorOverride;
import com.yandex.browser.flexntp.BaseFlexThemeController$$ExternalSyntheticLambda1;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.theme.dark.DarkThemeObserverDispatcher;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import kotlin.Lazy;

public final class YazekaAppStatusBarDefaultColorOverride implements StatusBarDefaultColorOverride, ActivityCreate, ActivityDestroy {
    public final Activity activity;
    public final ActivityCallbackDispatcher activityCallbackDispatcher;
    public final DarkThemeObserverDispatcher darkThemeObserver;
    public final DarkTheme darkTheme;
    /**
     * Lazy holder of the dark override, read only through getRelevantOverride.
     */
    public final Object darkThemeOverride$delegate;
    public final BaseFlexThemeController$$ExternalSyntheticLambda1 incognitoStateObserver;
    public final IncognitoStateHelperImpl incognitoStateHelper;
    public final Object lightThemeOverride$delegate;
    public final Object overrideLiveData$delegate;

    public YazekaAppStatusBarDefaultColorOverride(YandexBrowserMainActivity activity, DarkTheme darkTheme, IncognitoStateHelperImpl incognitoStateHelper, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.activity = activity;
        this.darkTheme = darkTheme;
        this.incognitoStateHelper = incognitoStateHelper;
        this.activityCallbackDispatcher = activityCallbackDispatcher;
        // The last constructor argument is the Kotlin default-arguments mask.
        this.lightThemeOverride$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new StatusBarColorOverride(ContextCompat.getColor(this.activity, com.yandex.yazeka.R.color.color_background_primary_light), !CommonKt.isDarkColor(ContextCompat.getColor(this.activity, com.yandex.yazeka.R.color.color_background_primary_light)), 0.0F, false, Color.BLACK, null, false));
        // On first read, each lazy resolves its resource color against the activity and then
        // reuses it. The boolean is true when the color is not dark; the remaining arguments are
        // fixed, with 0.0F and Color.BLACK. NONE mode adds no locking, so first access must happen
        // on a single thread.
        this.darkThemeOverride$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new StatusBarColorOverride(ContextCompat.getColor(this.activity, com.yandex.yazeka.R.color.color_background_primary_dark), !CommonKt.isDarkColor(ContextCompat.getColor(this.activity, com.yandex.yazeka.R.color.color_background_primary_dark)), 0.0F, false, Color.BLACK, null, false));
        // The LiveData starts with the override chosen at its first read, so state changes before
        // that read are reflected in its initial value.
        this.overrideLiveData$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new SafeLiveData(getRelevantOverride()));
        // The dark theme observer is built around this instance; it only takes effect once
        // onActivityCreate adds it.
        this.darkThemeObserver = new DarkThemeObserverDispatcher(this, 17);
        this.incognitoStateObserver = new BaseFlexThemeController$$ExternalSyntheticLambda1(this, 10);
    }

    @Override // com.yandex.browser.base.ui.StatusBarDefaultColorOverride
    public final SafeImmutableLiveData getDefaultColor() {
        // The first call creates the LiveData and resolves one override color. Each call wraps the
        // same LiveData in a new immutable view.
        return ((SafeLiveData) ((Lazy) this.overrideLiveData$delegate).getValue()).toImmutable();
    }

    /**
     * Example: dark theme on, incognito off gives the dark override; both off gives the light one.
     * The override objects are built once and returned again on later calls.
     */
    public final StatusBarColorOverride getRelevantOverride() {
        if (this.darkTheme.isEnabled() || this.incognitoStateHelper.isIncognito()) {
            return (StatusBarColorOverride) ((Lazy) this.darkThemeOverride$delegate).getValue();
        }
        return (StatusBarColorOverride) ((Lazy) this.lightThemeOverride$delegate).getValue();
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreate
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        this.darkTheme.addObserver(this.darkThemeObserver);
        this.incognitoStateHelper.addObserver(this.incognitoStateObserver);
        // Adds this object as a listener on the activity callback dispatcher.
        this.activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        // Undoes the two observer registrations from onActivityCreate, so the theme and incognito
        // sources no longer keep this object and its activity reachable.
        this.darkTheme.removeObserver(this.darkThemeObserver);
        this.incognitoStateHelper.removeObserver(this.incognitoStateObserver);
    }
}
