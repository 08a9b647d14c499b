/*
 * Refreshes the region settings summary when it is safe to do so. The instance with $r8$classId 0
 * checks whether the automatic region toggle is on and whether the call is on the UI thread with a
 * context. If those checks fail, it posts a second instance with id 1 to the fragment's handler.
 * That instance calls setSelectionSummary(true) with no checks.
 */
package com.yandex.browser.preferences.fragments;

import androidx.preference.TwoStatePreference;

import com.yandex.pay.base.api.YPay;

public final /* synthetic */ class RegionSettingsFragment$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ RegionSettingsFragment f$0;

    public /* synthetic */ RegionSettingsFragment$$ExternalSyntheticLambda0(RegionSettingsFragment regionSettingsFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = regionSettingsFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only id 0 runs the checks. Every other id, such as the one posted below, refreshes the
        // summary directly.
        switch (this.$r8$classId) {
            case 0:
                RegionSettingsFragment regionSettingsFragment = this.f$0;
                TwoStatePreference twoStatePreference = regionSettingsFragment.mAutoPreference;
                if (twoStatePreference != null && twoStatePreference.isChecked()) {
                    // With no context, or off the UI thread, the refresh is reposted to mUiHandler
                    // as id 1, so the checks are not repeated when it runs.
                    if (regionSettingsFragment.getContext() == null || !com.yandex.images.utils.ThreadUtils.isOnUiThread()) {
                        regionSettingsFragment.mUiHandler.post(new RegionSettingsFragment$$ExternalSyntheticLambda0(regionSettingsFragment, 1));
                        return;
                    } else {
                        regionSettingsFragment.setSelectionSummary(true);
                        return;
                    }
                }
                return;
            default:
                this.f$0.setSelectionSummary(true);
                return;
        }
    }
}
