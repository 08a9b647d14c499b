/*
 * Stores the activity, a lazily supplied cache controller and an optional external cache speed
 * tester, all received through the constructor.
 */
package com.yandex.browser.preferences.helpers;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

public final class CacheOnSdCardPreferenceClickHelper {
    public final AppCompatActivity mActivity;
    public final Lazy mCacheController;
    public final Optional mExternalCacheSpeedTester;

    public CacheOnSdCardPreferenceClickHelper(
            Activity activity, Lazy cacheController, Optional externalCacheTester) {
        // The cast makes construction fail with a ClassCastException for any activity that is not
        // an AppCompatActivity.
        this.mActivity = (AppCompatActivity) activity;
        this.mCacheController = cacheController;
        this.mExternalCacheSpeedTester = externalCacheTester;
    }
}
