/*
 * Tray icon drawable with three looks chosen by the SUMMARIZATION_2 promo flag and the
 * shouldShowPromo callback: the plain drawable when promo icons are disabled, the promo drawables
 * when the callback returns true, and the new drawable otherwise. setActivated and
 * setDefaultConfigure switch between the active and default looks and record the choice in active.
 * The callback is invoked on every switch, so its answer can change the look between calls.
 */
package com.yandex.browser.omnibar.bars.address.tray.icons;

import android.content.Context;

import com.yandex.browser.config.Features;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.protect.icons.SecurityIcon$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function0;

public final class TrayIconWithPromoDrawable extends TrayIconDrawable {
    public boolean active;
    public final int drawableNewRes;
    public final int drawablePromoActiveRes;
    public final int drawablePromoRes;
    public final Function0 shouldShowPromo;

    public TrayIconWithPromoDrawable(Context context, SwitchThemeController themeController, int drawableRes, int drawableNewRes, int drawablePromoRes, int drawablePromoActiveRes, Function0 shouldShowPromo) {
        // Initial icon: flag off gives drawableRes, flag on gives drawablePromoRes when
        // shouldShowPromo returns true, else drawableNewRes.
        super(context, themeController, context.getResources().getDimensionPixelSize(R.dimen.bro_omnibox_tray_icon_padding_redesign_v1), Features.SUMMARIZATION_2.isPromoTrayIconsEnabled() ? ((Boolean) shouldShowPromo.invoke()).booleanValue() ? drawablePromoRes : drawableNewRes : drawableRes);
        this.drawableNewRes = drawableNewRes;
        this.drawablePromoRes = drawablePromoRes;
        this.drawablePromoActiveRes = drawablePromoActiveRes;
        this.shouldShowPromo = shouldShowPromo;
        themeController.addOnThemeUpdateListener(new SecurityIcon$$ExternalSyntheticLambda0(this, 7));
    }

    public final void setActivated() {
        this.active = true;
        boolean isPromoTrayIconsEnabled = Features.SUMMARIZATION_2.isPromoTrayIconsEnabled();
        Function0 function0 = this.shouldShowPromo;
        if (!isPromoTrayIconsEnabled) {
            // With the flag off the drawable is kept and only recolored; the promo branch swaps
            // drawables without calling setColors.
            setColors(getAddressBarStrategy().getTrayIconActiveColor(), getAddressBarStrategy().getTrayIconBackgroundColor());
        } else if (((Boolean) function0.invoke()).booleanValue()) {
            setDrawableRes(this.drawablePromoActiveRes);
        } else {
            setDrawableRes(this.drawableNewRes);
            setColors(getAddressBarStrategy().getTrayIconActiveColor(), getAddressBarStrategy().getTrayIconBackgroundColor());
        }
    }

    public final void setDefaultConfigure() {
        this.active = false;
        boolean isPromoTrayIconsEnabled = Features.SUMMARIZATION_2.isPromoTrayIconsEnabled();
        Function0 function0 = this.shouldShowPromo;
        if (!isPromoTrayIconsEnabled) {
            // A null background id removes the background in the default look.
            setColors(getAddressBarStrategy().getTrayIconColor(), null);
        } else if (((Boolean) function0.invoke()).booleanValue()) {
            setDrawableRes(this.drawablePromoRes);
        } else {
            setDrawableRes(this.drawableNewRes);
            setColors(getAddressBarStrategy().getTrayIconColor(), null);
        }
    }
}
