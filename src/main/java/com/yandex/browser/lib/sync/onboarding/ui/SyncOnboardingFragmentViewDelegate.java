/*
 * Styles the shared sync view layout for the full-screen fragment form of sync onboarding. Both
 * prepare methods run setup first. Setup fills the texts from the string provider through
 * RenderingUtilsKt.setUp with a day-theme flag. It then shows either a close cross or the negative
 * button, based on a SYNC_FRAGMENT_ONBOARDING parameter, and applies the colors. Each prepare
 * method then adds its own tweaks.
 */
package com.yandex.browser.lib.sync.onboarding.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.pdf.utils.RenderingUtilsKt;

import coil.util._Collections;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.TabletFeature;
import com.yandex.browser.lib.firstscreen.onboarding.OnboardingStringProvider;
import com.yandex.browser.lib.sync.onboarding.SyncViewControllerDelegate;
import com.yandex.browser.lib.sync.onboarding.SyncViewLayoutBinding;
import com.yandex.yazeka.R;

import ru.yandex.mt.collections.Lists;

public final class SyncOnboardingFragmentViewDelegate implements SyncViewControllerDelegate {
    public final OnboardingStringProvider onboardingStringProvider;
    /**
     * Both bar fields hold color resource ids, not resolved color values; the getters box them
     * into Integer.
     */
    public final int statusBarColor;
    public final int navigationBarColor;

    public SyncOnboardingFragmentViewDelegate(OnboardingStringProvider onboardingStringProvider) {
        this.onboardingStringProvider = onboardingStringProvider;
        // The flag is read once here, so the status bar color stays fixed for this delegate's
        // lifetime even if the flag changes later.
        this.statusBarColor = Features.ONBOARDING_IN_SEARCH_WITH_ALICE.isEnabled() ?
                R.color.sync_onboarding_screen_status_bar_neuro_search :
                R.color.sync_onboarding_screen_status_bar;
        this.navigationBarColor = R.color.sync_onboarding_screen_navigation_bar;
    }

    @Override
    public Integer getNavigationBarColor() {
        return navigationBarColor;
    }

    @Override
    public Integer getStatusBarColor() {
        return statusBarColor;
    }

    @Override
    public void prepareEmptyAccountView(SyncViewLayoutBinding binding) {
        setup(binding);
        // Set after setup, so this cloud icon is the last image applied to the center avatar.
        binding.getFsaSyncCenterAvatarIcon().setImageResource(R.drawable.sync_onboarding_cloud);
    }

    @Override
    public void prepareWithAccountView(SyncViewLayoutBinding binding) {
        // Common styling comes first, then the colors for the account name, email, selector and
        // arrow, which only the with-account view styles.
        setup(binding);
        _Collections.setTextColorRes(binding.getFsaAccountName(), R.color.color_text_and_icon_primary);
        _Collections.setTextColorRes(binding.getFsaAccountEmail(), R.color.color_text_and_icon_primary);
        _Collections.setBackgroundDrawableRes(binding.getFsaAccountSelector(), R.drawable.sync_onboarding_account_button_background);
        _Collections.setImageTintColorRes(binding.getFsaArrow(), R.color.sync_onboarding_account_selector_arrow);
    }

    public void setup(SyncViewLayoutBinding binding) {
        // Day theme is the inverse of night mode, read from the root view's context.
        boolean isDayTheme = !Lists.inNightMode(binding.getRoot().getContext());
        RenderingUtilsKt.setUp(binding, onboardingStringProvider, isDayTheme);

        TabletFeature feature = Features.SYNC_FRAGMENT_ONBOARDING;
        // The cross and the negative button exclude each other: each branch makes exactly one of
        // them visible.
        if (ConfigCore.getParam_gJ3kvFI(feature, "show_cross_button", false)) {
            binding.getFsaSyncClose().setVisibility(View.VISIBLE);
            _Collections.setImageTintColorRes(binding.getFsaSyncClose(), R.color.sync_onboarding_close_button);
            binding.getNegativeButton().setVisibility(View.GONE);
            if (Features.ONBOARDING_IN_SEARCH_WITH_ALICE.isEnabled()) {
                // The cast needs the positive button's parent to be a ConstraintLayout; otherwise
                // it throws ClassCastException. The margin is applied only when
                // ONBOARDING_IN_SEARCH_WITH_ALICE is on.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.getPositiveButton().getLayoutParams();
                int newBottomMargin = binding.getPositiveButton().getResources().getDimensionPixelOffset(R.dimen.fsa_sync_button_bottom_gone_margin);
                // goneBottomMargin is the margin ConstraintLayout uses when the view the bottom is
                // constrained to is GONE, which is the case here because the negative button was
                // just hidden.
                layoutParams.goneBottomMargin = newBottomMargin;
            }
        } else {
            binding.getFsaSyncClose().setVisibility(View.GONE);
            binding.getNegativeButton().setVisibility(View.VISIBLE);
            // setBackgroundTintColorRes takes the color first and the view second, the reverse of
            // setTextColorRes.
            _Collections.setBackgroundTintColorRes(R.color.sync_onboarding_background, binding.getNegativeButton());
            _Collections.setTextColorRes(binding.getNegativeButton(), R.color.color_text_and_icon_quaternary);
        }
        // Runs in both branches, so the root background does not depend on the cross parameter.
        _Collections.setBackgroundColorRes(R.color.sync_onboarding_background, binding.getRoot());

        _Collections.setTextColorRes(binding.getTitle(), R.color.color_text_and_icon_primary);
        _Collections.setTextColorRes(binding.getSubtitle(), R.color.sync_onboarding_subtitle);

        _Collections.setBackgroundTintColorRes(R.color.sync_onboarding_positive_button_background, binding.getPositiveButton());
    }

}
