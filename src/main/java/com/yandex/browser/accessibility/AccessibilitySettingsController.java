/*
 * Once the browser's deferred start runs, and at most once per 24 hours as tracked by a timestamp
 * in CommonPreferences, queues a task on the shared parallel executor. That task reads the enabled
 * accessibility services and four secure system settings. The content resolver used for the
 * settings is created lazily on first read.
 */
package com.yandex.browser.accessibility;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.deferredstart.DeferredActivityStart;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class AccessibilitySettingsController implements DeferredActivityStart {
    public final Activity activity;
    public final ExecutorsProvider executorsProvider;
    /**
     * Built lazily, so the constructor never touches the activity's resolver;
     * getSecureIntSettingsState is the only reader.
     */
    public final Lazy<ContentResolver> resolver;

    public AccessibilitySettingsController(YandexBrowserMainActivity activity, ExecutorsProvider executorsProvider) {
        this.activity = activity;
        this.executorsProvider = executorsProvider;
        this.resolver = LazyKt.lazy(new Function0<ContentResolver>() {
            @Override
            public final ContentResolver invoke() {
                return AccessibilitySettingsController.this.activity.getContentResolver();
            }
        });
    }

    @Override // com.yandex.browser.deferredstart.DeferredActivityStart
    public final void onDeferredBrowserStart() {
        // The default of 0 makes the elapsed time enormous on a first run, so collection always
        // happens then. Integer division truncates to whole hours: 23.9 hours gives 23 and
        // returns, while exactly 24 hours proceeds.
        long lastStart = CommonPreferences.getLong("accessibility_settings_timestamp", 0L);
        // The settings are collected at most once per 24 hours.
        if ((System.currentTimeMillis() - lastStart) / 3600000L < 24L) {
            return;
        }
        // Dereferences the provider, so a null provider throws here before anything is queued; the
        // work itself goes to the static PARALLEL_EXECUTOR.
        this.executorsProvider.getClass();
        YaExecutor.PARALLEL_EXECUTOR.execute(() -> {
            AccessibilityManager accessibilityManager =
                    (AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
            // The flag value 1 is AccessibilityServiceInfo.FEEDBACK_SPOKEN, so only enabled
            // services that give spoken feedback are listed.
            List<AccessibilityServiceInfo> listAccessible = accessibilityManager.getEnabledAccessibilityServiceList(1);
            getSecureIntSettingsState("accessibility_display_magnification_enabled");
            getSecureIntSettingsState("accessibility_display_daltonizer_enabled");
            getSecureIntSettingsState("hide_rounded_corners");
            getSecureIntSettingsState("accessibility_gesture_navigation");
            toName(listAccessible);
        });
        // Written on the calling thread right after queuing, not when the task ends, so a task
        // that fails still counts for this 24-hour window.
        CommonPreferences.setLong(System.currentTimeMillis(), "accessibility_settings_timestamp");
    }

    /**
     * Returns one entry per service, in input order: the service class name, or null when the
     * resolve info or its serviceInfo is absent. Capacity is presized from the list size.
     */
    public static ArrayList<String> toName(List<AccessibilityServiceInfo> list) {
        ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (AccessibilityServiceInfo info : list) {
            ResolveInfo resolveInfo = info.getResolveInfo();
            names.add((resolveInfo == null || resolveInfo.serviceInfo == null) ? null : resolveInfo.serviceInfo.name);
        }
        return names;
    }

    /**
     * Maps a stored 1 to true and 0 to false. Any other integer, such as 2, gives null. A setting
     * that is absent or not an integer makes getInt throw SettingNotFoundException, which also
     * gives null.
     */
    public final Boolean getSecureIntSettingsState(String key) {
        try {
            int value = Settings.Secure.getInt(this.resolver.getValue(), key);
            if (value != 0) {
                if (value != 1) {
                    return null;
                }
                return true;
            }
            return false;
        } catch (Settings.SettingNotFoundException e) {
            return null;
        }
    }
}
