/*
 * Maps the appearance from the intent parameters, plus an int kind, to drawable and layout
 * resource ids for the QR result UI. Both are fixed at construction. Every getter switches on the
 * appearance ordinal, and ordinals 1 and 2 always share one resource.
 */
package com.yandex.imagesearch.qr.ui;

import kotlin.random.Random$$ExternalSyntheticBUOutline0;
import com.yandex.imagesearch.ImageSearchAppearance;
import com.yandex.imagesearch.ImageSearchIntentParameters;
import com.yandex.yazeka.R;

public final class QrResourcesProviderSr implements QrResourcesProvider {
    /**
     * Read from mAppearance once at construction, so a later change to the parameters object is
     * not seen here.
     */
    public final ImageSearchAppearance appearance;
    /**
     * Only 0 selects the imagesearch_qr icons; any other value, such as 1 or -3, takes the default
     * branch.
     */
    public final int kind;

    public QrResourcesProviderSr(ImageSearchIntentParameters imageSearchIntentParameters, int i) {
        this.kind = i;
        this.appearance = imageSearchIntentParameters.mAppearance;
    }

    /**
     * kind picks the icon family, then the ordinal picks the variant: kind 0 with ordinal 2 gives
     * imagesearch_qr_icon_yellow, and kind 5 with ordinal 0 gives qr_icon.
     */
    public final int getQrIconDrawable() {
        switch (this.kind) {
            case 0:
                ImageSearchAppearance imageSearchAppearance = this.appearance;
                switch (imageSearchAppearance.ordinal()) {
                    case 0:
                        return R.drawable.imagesearch_qr_icon_alice;
                    case 1:
                    case 2:
                        return R.drawable.imagesearch_qr_icon_yellow;
                    default:
                        // Any other appearance throws IllegalArgumentException with this message.
                        Random$$ExternalSyntheticBUOutline0.m(imageSearchAppearance, "Unknown appearance: ");
                        return 0;
                }
            default:
                ImageSearchAppearance imageSearchAppearance2 = this.appearance;
                switch (imageSearchAppearance2.ordinal()) {
                    case 0:
                        return R.drawable.qr_icon;
                    case 1:
                    case 2:
                        return R.drawable.qr_icon_yellow;
                    default:
                        // Unknown ordinals are handled the same way as in the kind 0 branch.
                        Random$$ExternalSyntheticBUOutline0.m(imageSearchAppearance2, "Unknown appearance: ");
                        return 0;
                }
        }
    }

    public final int getActionButtonLayout() {
        // Appearance ordinal 0 uses the plain layout, and ordinals 1 and 2 use the black one.
        switch (this.appearance.ordinal()) {
            case 0:
                return R.layout.qr_result_action_button;
            case 1:
            case 2:
                return R.layout.qr_result_action_button_black;
            default:
                // Same unknown-appearance handling as getQrIconDrawable.
                Random$$ExternalSyntheticBUOutline0.m(this.appearance, "Unknown appearance: ");
                return 0;
        }
    }
}
