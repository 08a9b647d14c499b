package com.yandex.promopopup.pages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.yandex.browser.preferences.activities.RegionSettingsActivityBase;

/**
 * After a country is chosen, pops the region settings back stack of the fragment's activity.
 * Moved, body unchanged, out of PopupWindow$$ExternalSyntheticLambda2 (kind 14).
 */
public final class PromoPopupAdapter$PopRegionSettingsRunnable implements Runnable {
    private final Fragment target;

    public PromoPopupAdapter$PopRegionSettingsRunnable(Fragment target) {
        this.target = target;
    }

    @Override
    public void run() {
        FragmentActivity activity = target.getActivity();
        //fragment may be detached from activity
        if (activity == null) {
            return;
        }
        // Only region settings activities pop the back stack. Any other host activity is left
        // alone.
        if (activity instanceof RegionSettingsActivityBase) {
            ((RegionSettingsActivityBase) activity).getSupportFragmentManager().popBackStack();
        }
    }
}
