/*
 * Fixed list of eight activity classes, built once and shared as a static constant for code that
 * checks which screen is showing.
 */
package com.yandex.browser.push.inapp;

import com.yandex.browser.dashboard.AddToDashboardActivity;
import com.yandex.browser.downloader.UnsafeApkActivity;
import com.yandex.browser.firstscreen.FirstScreenActivity;
import com.yandex.browser.overlaywindow.OverlayWindowPermissionActivity;
import com.yandex.browser.passman.passwordcreator.MasterPasswordCreatorActivity;
import com.yandex.browser.preferences.activities.ClearDataActivity;
import com.yandex.browser.recovery.cleardata.RecoveryRequestActivity;
import com.yandex.browser.recovery.cleardata.RecoverySplashActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class InAppPushesForbiddenActivitiesProviderImpl {
    /**
     * Elements are Class objects behind a raw List, so a caller can test membership with an
     * activity's getClass(); to cover another screen, add its class to this array.
     */
    public static final List forbiddenActivities = CollectionsKt.listOf(new Class[]{
            AddToDashboardActivity.class,
            ClearDataActivity.class,
            FirstScreenActivity.class,
            MasterPasswordCreatorActivity.class,
            OverlayWindowPermissionActivity.class,
            RecoveryRequestActivity.class,
            RecoverySplashActivity.class,
            UnsafeApkActivity.class
    });
}
