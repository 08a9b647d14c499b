/*
 * A Runnable that refreshes the search region fragment's automatic summary, choosing its work by
 * $r8$classId. With id 0 it does nothing unless the auto preference exists and is checked; it then
 * hands an id-1 copy to YPay.runOnUiThread with argument 7. Any other id writes the automatic
 * summary only while the fragment is added.
 */
package com.yandex.browser.preferences.fragments;

import androidx.preference.TwoStatePreference;

import com.yandex.pay.base.api.YPay;

public final /* synthetic */ class SearchRegionSettingsFragment$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ SearchRegionSettingsFragment f$0;

    public /* synthetic */ SearchRegionSettingsFragment$$ExternalSyntheticLambda0(SearchRegionSettingsFragment searchRegionSettingsFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = searchRegionSettingsFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                SearchRegionSettingsFragment searchRegionSettingsFragment = this.f$0;
                TwoStatePreference twoStatePreference = searchRegionSettingsFragment.mAutoPreference;
                if (twoStatePreference != null && twoStatePreference.isChecked()) {
                    YPay.runOnUiThread(new SearchRegionSettingsFragment$$ExternalSyntheticLambda0(searchRegionSettingsFragment, 1), 7);
                    return;
                }
                return;
            default:
                SearchRegionSettingsFragment searchRegionSettingsFragment2 = this.f$0;
                // The deferred run may come after the fragment has left its activity, and then the
                // summary is not touched.
                if (searchRegionSettingsFragment2.isAdded()) {
                    searchRegionSettingsFragment2.setSelectionSummary(true);
                    return;
                }
                return;
        }
    }
}
