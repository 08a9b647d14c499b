/*
 * Turns seek bar positions into a font scale and a page zoom level for the font size settings
 * screen. Each progress change maps the step to a percentage and stores the clamped factor in
 * shared preferences. It then pushes the system-scaled value to the native font prefs and
 * refreshes the fragment's preview. Programmatic changes also apply the zoom level at once. User
 * drags only log the factor and leave the zoom to onStopTrackingTouch, which reads the progress
 * kept in mFinalProgress.
 */
package com.yandex.browser.preferences.fragments;

import J.N;

import android.widget.SeekBar;

import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.perfmon.MordaStateNotifierImpl;
import com.yandex.report.ReportManager;

import java.util.HashMap;

import org.chromium.base.Log;
import org.chromium.components.browser_ui.accessibility.yandex.YandexFontSizePrefs;

public final class FontSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final FontSizeSettingsFragment fragment;
    public final MordaStateNotifierImpl reporter;
    /**
     * Last progress seen by onProgressChanged; onStopTrackingTouch converts it into the percentage
     * it applies and logs.
     */
    public int mFinalProgress;

    public FontSizeSeekBarListener(final FontSizeSettingsFragment fragment, final MordaStateNotifierImpl notifier) {
        this.reporter = notifier;
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // Each step is 5%, starting at 50%: progress 0 gives 50, 10 gives 100 and 30 gives 200.
        final int percent = progress * 5 + 50;
        final CacheRequestsQueue fontSizeController = fragment.mFontSizeController;
        // The clamp keeps the stored factor between 0.5 and 2.0, which the assertion below checks;
        // the zoom level further down still uses the unclamped percent.
        final int clampedPercent = Math.min(Math.max(50, percent), 200);
        final YandexFontSizePrefs fontSizePrefs = (YandexFontSizePrefs) fontSizeController.mRequests;
        final float scaleFactor = clampedPercent / 100.0F;
        Log.assertTrue(null, scaleFactor >= 0.5 && scaleFactor <= 2.0);
        Log.getAppSharedPreferences().edit().putFloat("user_font_scale_factor", scaleFactor).apply();
        // The stored factor is relative to the system font scale: a system scale of 1.15 with a
        // factor of 1.2 sends about 1.38.
        final float fontScale = Log.sApplicationContext.getResources().getConfiguration().fontScale * scaleFactor;
        N.MowVJIz1(fontSizePrefs.mYandexFontSizePrefsAndroidPtr, fontSizePrefs, fontScale);
        if (!Log.getAppSharedPreferences().getBoolean("user_set_force_enable_zoom", false)) {
            fontSizePrefs.setForceEnableZoom(false, false);
        }
        fragment.updateExampleTextViewFontSize();

        mFinalProgress = progress;

        // Programmatic changes, such as the fragment's initial setProgress, apply the zoom here
        // because no touch-stop callback follows them.
        if (!fromUser) {
            final YandexFontSizePrefs requests = (YandexFontSizePrefs) fragment.mFontSizeController.mRequests;
            // Convert the percentage into a zoom level.
            final double zoomLevel = Math.log(percent / 100.0) / Math.log(2.0) * 3.799999952316284;
            N.MNh9C30M(requests.mBrowserContextHandle, zoomLevel);
            return;
        }

        float scalePercent = YandexFontSizePrefs.getUserFontScaleFactor();
        ReportManager.getReporter("main").logEvent("settings", "font size user sf", String.valueOf(scalePercent));
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
        // Uses the same 5%-per-step mapping as onProgressChanged, without the clamp.
        int progress = mFinalProgress * 5 + 50;
        final YandexFontSizePrefs requests = (YandexFontSizePrefs) fragment.mFontSizeController.mRequests;
        // Convert the percentage into a zoom level.
        final double zoomLevel = Math.log(progress / 100.0) / Math.log(2.0) * 3.799999952316284;
        N.MNh9C30M(requests.mBrowserContextHandle, zoomLevel);
        HashMap map = new HashMap<>();
        map.put("value", progress);
        ReportManager.getReporter("main").logEvent("zoom common change", map);
    }
}
