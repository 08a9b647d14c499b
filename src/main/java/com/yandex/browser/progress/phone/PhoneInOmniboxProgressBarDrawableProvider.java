/*
 * Chooses progress-bar gradients for the phone in-omnibox bar. The constructor resolves each
 * drawable once from feature flags. The default and search-results getters then pick among those
 * fixed holders by the current theme ordinal, read from SwitchThemeController at call time. As a
 * result, flag changes after construction are not seen, but theme changes are.
 */
package com.yandex.browser.progress.phone;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.Features;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.progress.ProgressBarDrawableProvider;
import com.yandex.browser.utils.LazyString;
import com.yandex.yazeka.R;

public final class PhoneInOmniboxProgressBarDrawableProvider implements ProgressBarDrawableProvider {

    public final SwitchThemeController themeController;

    public final LazyString defaultLight;

    public final LazyString defaultDark;

    public final LazyString defaultIncognito;

    public final LazyString mSerpDefaultDrawable;

    public final LazyString turboDrawable;

    public final LazyString serpLight;

    public PhoneInOmniboxProgressBarDrawableProvider(YandexBrowserMainActivity activity, SwitchThemeController themeController) {
        int i;
        int i2;
        int i3;
        int i4;
        int i5;
        this.themeController = themeController;
        // Precedence for the light default: SEARCHAPP_CONTROLS first, then gray bottom controls,
        // then big omnibox, then the plain gradient. For example, with SEARCHAPP_CONTROLS off,
        // gray off and big omnibox on, the big default gradient is used.
        if (Features.SEARCHAPP_CONTROLS.isEnabled()) {
            i = R.drawable.search2bro_progress_gradient_new_age_default;
        } else if (Features.TWEAK_SEARCHAPP_CONTROLS.isGrayBottomControls()) {
            i = R.drawable.search2bro_progress_gradient_big_gray;
        } else if (Features.TWEAK_SEARCHAPP_CONTROLS.isBigOmnibox()) {
            i = R.drawable.search2bro_progress_gradient_big_default;
        } else {
            i = R.drawable.search2bro_progress_gradient_default;
        }
        this.defaultLight = new LazyString(activity, i, 2);
        // The dark and incognito variants ignore gray bottom controls and check only the new-age
        // and big-omnibox flags.
        if (Features.SEARCHAPP_CONTROLS.isEnabled()) {
            i2 = R.drawable.search2bro_progress_gradient_new_age_dark;
        } else if (Features.TWEAK_SEARCHAPP_CONTROLS.isBigOmnibox()) {
            i2 = R.drawable.search2bro_progress_gradient_big_dark;
        } else {
            i2 = R.drawable.search2bro_progress_gradient_dark;
        }
        this.defaultDark = new LazyString(activity, i2, 2);
        if (Features.SEARCHAPP_CONTROLS.isEnabled()) {
            i3 = R.drawable.search2bro_progress_gradient_new_age_incognito;
        } else if (Features.TWEAK_SEARCHAPP_CONTROLS.isBigOmnibox()) {
            i3 = R.drawable.search2bro_progress_gradient_big_incognito;
        } else {
            i3 = R.drawable.search2bro_progress_gradient_incognito;
        }
        this.defaultIncognito = new LazyString(activity, i3, 2);
        // Gray is chosen here only when gray controls are on and the yellow search-results omnibox
        // is off. With both on, selection falls through to the big or plain search-results
        // gradient.
        if (Features.SEARCHAPP_CONTROLS.isEnabled()) {
            i4 = R.drawable.search2bro_progress_gradient_new_age_default;
        } else if (Features.TWEAK_SEARCHAPP_CONTROLS.isGrayBottomControls() && !Features.TWEAK_SEARCHAPP_CONTROLS.isYellowOmniboxOnSerp()) {
            i4 = R.drawable.search2bro_progress_gradient_big_gray;
        } else if (Features.TWEAK_SEARCHAPP_CONTROLS.isBigOmnibox()) {
            i4 = R.drawable.search2bro_progress_gradient_big_serp;
        } else {
            i4 = R.drawable.search2bro_progress_gradient_serp;
        }
        this.mSerpDefaultDrawable = new LazyString(activity, i4, 2);
        this.turboDrawable = new LazyString(activity, R.drawable.bro_progress_gradient_turbo, 2);
        // Uses the same selection rules as mSerpDefaultDrawable but builds a separate holder.
        if (Features.SEARCHAPP_CONTROLS.isEnabled()) {
            i5 = R.drawable.search2bro_progress_gradient_new_age_default;
        } else if (Features.TWEAK_SEARCHAPP_CONTROLS.isGrayBottomControls() && !Features.TWEAK_SEARCHAPP_CONTROLS.isYellowOmniboxOnSerp()) {
            i5 = R.drawable.search2bro_progress_gradient_big_gray;
        } else if (Features.TWEAK_SEARCHAPP_CONTROLS.isBigOmnibox()) {
            i5 = R.drawable.search2bro_progress_gradient_big_serp;
        } else {
            i5 = R.drawable.search2bro_progress_gradient_serp;
        }
        this.serpLight = new LazyString(activity, i5, 2);
    }

    @Override
    public final LazyString getDefaultDrawable() {
        LazyString lazyString;
        SwitchThemeController switchThemeController = this.themeController;
        // Ordinals 0 and 2, and any unlisted value, map to the light holder; 1 maps to incognito;
        // 3 and 4 map to dark.
        switch (switchThemeController.mCurrentTheme.ordinal()) {
            case 0:
            case 2:
                lazyString = this.defaultLight;
                break;
            case 1:
                lazyString = this.defaultIncognito;
                break;
            case 3:
            case 4:
                lazyString = this.defaultDark;
                break;
            default:
                lazyString = this.defaultLight;
                break;
        }
        return lazyString;
    }

    @Override
    public final LazyString getSerpDrawable() {
        int ordinal = this.themeController.mCurrentTheme.ordinal();
        // Any ordinal other than 1, 3 and 4 gets the search-results gradient; those three reuse
        // the default holders.
        if (ordinal != 1 && ordinal != 3 && ordinal != 4) {
            return this.serpLight;
        }
        int ordinal2 = this.themeController.mCurrentTheme.ordinal();
        if (ordinal2 == 1) {
            return this.defaultIncognito;
        }
        // For ordinals 3 and 4, the dark holder is returned only when SEARCHAPP_CONTROLS is on.
        // For example, ordinal 3 with the flag off gives defaultLight, not a search-results
        // gradient.
        if (ordinal2 == 3 || ordinal2 == 4) {
            if (Features.SEARCHAPP_CONTROLS.isEnabled()) {
                return this.defaultDark;
            }
            return this.defaultLight;
        }
        return this.mSerpDefaultDrawable;
    }

    @Override
    public final LazyString getTurboDrawable() {
        return this.turboDrawable;
    }
}
