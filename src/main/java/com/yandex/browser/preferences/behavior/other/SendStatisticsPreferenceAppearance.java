/*
 * Supplies a fixed key, title, summary and accessibility text for the send-statistics row. The
 * summary asks PropertyKt whether the locked state calls for the admin message. Since isLocked
 * returns false here, the summary depends only on what that helper answers for false.
 */
package com.yandex.browser.preferences.behavior.other;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.evraro.cookies.PropertyKt;
import com.yandex.android.websearch.net.HttpHeaders$Mutable;
import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.yazeka.R;

public final class SendStatisticsPreferenceAppearance implements PreferenceAppearance {
    public final Resources mResources;

    public SendStatisticsPreferenceAppearance(Resources resources, HttpHeaders$Mutable reportManager) {
        mResources = resources;
    }

    @Override
    public int getKeyRes() {
        return R.string.app_preference_key_other_send_stats;
    }

    @Override
    public String getTitle() {
        return mResources.getString(R.string.bro_settings_send_statistics);
    }

    @Override
    public String getSummary() {
        // When the helper returns true, the admin-controlled message replaces the normal summary.
        if (PropertyKt.shouldReplaceSummaryIfLocked(isLocked())) {
            return mResources.getString(R.string.bro_controlled_by_admin_message);
        }
        return mResources.getString(R.string.bro_settings_send_statistics_summary);
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public String getContentDescription() {
        return mResources.getString(R.string.descr_title_send_statistics);
    }

    @Override
    public void addObserver(@NonNull Runnable observer) {

    }

    @Override
    public void removeObserver(@NonNull Runnable observer) {

    }
}
