/*
 * Supplies fixed, account-independent strings for the sync popup onboarding. The negative button
 * and subtitle are returned as resource ids. The positive button and title are resolved to text
 * through the given Resources. The title uses the same fsa_sync_title string as the no-name
 * fallback of the profile login provider.
 */
package com.yandex.browser.lib.sync.onboarding.ui;

import android.content.res.Resources;

import com.yandex.browser.lib.firstscreen.onboarding.OnboardingStringProvider;
import com.yandex.yazeka.R;

public final class SyncPopupOnboardingStringProvider implements OnboardingStringProvider {
    public final Resources resources;

    public SyncPopupOnboardingStringProvider(Resources resources) {
        this.resources = resources;
    }

    @Override
    public int getNegativeButtonResId() {
        return R.string.fsa_sync_has_account_negative_button;
    }

    @Override
    public String getPositiveButtonText() {
        return resources.getString(R.string.fsa_sync_has_account_positive_button);
    }

    @Override
    public int getSubtitleResId() {
        return R.string.fsa_sync_has_account_subtitle;
    }

    @Override
    public String getTitleText() {
        return resources.getString(R.string.fsa_sync_title);
    }

}
