/*
 * Styles the shared sync layout for the popup form of onboarding, with fixed popup bar colors.
 * Both prepare methods always pass true as the day-theme flag to RenderingUtilsKt.setUp, so
 * nothing here checks night mode. The empty-account view also shows the cloud icon and hides the
 * account icon button. The with-account view gets only the shared setUp.
 */
package com.yandex.browser.lib.sync.onboarding.ui;

import android.view.View;

import androidx.pdf.utils.RenderingUtilsKt;

import com.yandex.browser.lib.sync.onboarding.SyncViewControllerDelegate;
import com.yandex.browser.lib.sync.onboarding.SyncViewLayoutBinding;
import com.yandex.yazeka.R;

public final class SyncOnboardingPopupViewDelegate implements SyncViewControllerDelegate {
    /**
     * Typed as the popup provider, whose strings never depend on the account.
     */
    public final SyncPopupOnboardingStringProvider onboardingStringProvider;

    public SyncOnboardingPopupViewDelegate(SyncPopupOnboardingStringProvider onboardingStringProvider) {
        this.onboardingStringProvider = onboardingStringProvider;
    }

    @Override
    public Integer getNavigationBarColor() {
        return R.color.sync_onboarding_popup_navigation_bar;
    }

    @Override
    public Integer getStatusBarColor() {
        return R.color.sync_onboarding_popup_status_bar;
    }

    @Override
    public void prepareEmptyAccountView(SyncViewLayoutBinding binding) {
        RenderingUtilsKt.setUp(binding, onboardingStringProvider, true);
        binding.getFsaSyncCenterAvatarIcon().setImageResource(R.drawable.sync_onboarding_cloud);
        // Hidden only in the empty-account case; the with-account path leaves this button's
        // visibility unchanged.
        binding.getFsaAccountIconButton().setVisibility(View.GONE);
    }

    @Override
    public void prepareWithAccountView(SyncViewLayoutBinding binding) {
        RenderingUtilsKt.setUp(binding, onboardingStringProvider, true);
    }

}
