/*
 * A Function0 whose behaviour depends on kind and which holds the AliceReaderIcon it serves. It
 * supplies that icon's drawable and its promo check. The drawable is built with four drawable
 * resources and a kind-1 instance of this class.
 */
package com.yandex.browser.omnibar.bars.address.tray.icons;

import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function0;

public final class AliceReaderIcon$$ExternalSyntheticLambda0 implements Function0 {
    public final int kind;
    public final AliceReaderIcon icon;

    public AliceReaderIcon$$ExternalSyntheticLambda0(AliceReaderIcon icon, int kind) {
        this.kind = kind;
        this.icon = icon;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // 0 builds the icon drawable, otherwise tells whether the promo icon should be shown
            case 0:
                // The nested kind-1 instance gives the drawable a way to ask the same icon later
                // whether the promo should show.
                return new TrayIconWithPromoDrawable(icon.activity, icon.themeController,
                        R.drawable.bro_omnibox_alice_reader_2024,
                        R.drawable.bro_omnibox_alice_reader_default,
                        R.drawable.bro_omnibox_alice_reader_promo,
                        R.drawable.bro_omnibox_alice_reader_promo_active,
                        new AliceReaderIcon$$ExternalSyntheticLambda0(icon, 1));
            default:
                // The Optional's value is null when no promo controller was provided, and the
                // check then yields false.
                TrayIconPromoController controller = (TrayIconPromoController) icon.trayIconPromoController.value;
                return controller != null ? controller.shouldShowPromoTrayIcon() : false;
        }
    }
}
