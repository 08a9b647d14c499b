/*
 * Connects the password manager settings activity to lifecycle callbacks and registers itself with
 * the dispatcher on construction. On create it keeps the start intent, sets the root preference as
 * routeDatabase on the navigation controller and enables the up button. Once native code is ready,
 * it hands the saved bundle to the navigation controller and tries to open a personal data form
 * from the kept intent. Saving state is forwarded to the navigation controller, and destruction is
 * forwarded to the root preference.
 */
package com.yandex.browser.passman;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.preferences.activities.PassmanBaseActivity;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivitySaveInstanceStateWithNative;
import com.yandex.yatagan.Optional;

import okhttp3.internal.connection.RouteSelector;

public final class PassmanSettingsNavigationHelper implements ActivityCreate, ActivityCreateWithNative,
    ActivitySaveInstanceStateWithNative, ActivityDestroy {

    @NonNull
    public final RouteSelector mPreferencesNavigationController;
    @NonNull
    public final Optional<PersonalDataItemOpener> mPersonalDataItemOpener;
    @NonNull
    public final PassmanRootPreference mPassmanRootPreference;
    @NonNull
    public final AppCompatActivity mActivity;
    /**
     * Kept from onActivityCreate until onActivityCreateWithNative, which clears it only when a
     * form opened.
     */
    @Nullable
    public Intent mIntentUsedForActivityStart;

    public PassmanSettingsNavigationHelper(@NonNull final PassmanBaseActivity activity,
                                           @NonNull final PassmanRootPreference passmanRootPreference,
                                           @NonNull final RouteSelector preferencesNavigationController,
                                           @NonNull final Optional<PersonalDataItemOpener> personalDataItemOpener,
                                           @NonNull final ActivityCallbackDispatcher activityCallbackDispatcher) {
        mActivity = activity;
        mPreferencesNavigationController = preferencesNavigationController;
        mPassmanRootPreference = passmanRootPreference;
        mPersonalDataItemOpener = personalDataItemOpener;
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public void onActivityCreate(@NonNull final Intent intent, @Nullable final Bundle bundle) {
        mIntentUsedForActivityStart = intent;
        // Set here so it is in place before onActivityReady runs in the later native callback.
        mPreferencesNavigationController.routeDatabase = mPassmanRootPreference;
        final ActionBar actionBar = mActivity.getSupportActionBar();
        // getSupportActionBar returns null when the activity has no action bar.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onActivityCreateWithNative(@Nullable final Bundle bundle) {
        mPreferencesNavigationController.onActivityReady(bundle);
        // Local, effectively final copy for use inside the lambda.
        final Intent intentUsedForActivityStart = mIntentUsedForActivityStart;
        // An empty opener maps to orElse(false), so the intent is kept; it is dropped only when
        // tryToOpenForm returns true.
        if (intentUsedForActivityStart != null && mPersonalDataItemOpener.map(opener -> opener.tryToOpenForm(intentUsedForActivityStart)).orElse(false)) {
            mIntentUsedForActivityStart = null;
        }
    }

    @Override
    public void onActivityDestroy() {
        mPassmanRootPreference.onDestroy();
    }

    @Override
    public void onSaveInstanceStateWithNative(@NonNull final Bundle outState) {
        mPreferencesNavigationController.onSaveInstanceState(outState);
    }
}
