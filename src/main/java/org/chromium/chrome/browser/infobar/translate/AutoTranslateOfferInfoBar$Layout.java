package org.chromium.chrome.browser.infobar.translate;

import com.yandex.yazeka.R;

/**
 * The two layouts AutoTranslateOfferInfoBar.create picks from, moved, bodies unchanged, out of the
 * merged org.chromium.base.MultiFunctionAdapter (kind 29, the plain layout) and
 * com.yandex.xplat.xflags.EqOperation (kind 29, the neurobrowser layout).
 */
public final class AutoTranslateOfferInfoBar$Layout implements AutoTranslateOfferInfoBarLayout {
    // True for the neurobrowser layout (EqOperation's), false for the plain one.
    public final boolean neurobrowser;

    public AutoTranslateOfferInfoBar$Layout(boolean neurobrowser) {
        this.neurobrowser = neurobrowser;
    }

    @Override
    public int getIconRes() {
        if (neurobrowser) {
            return R.drawable.translate_infobar_logo_neurobrowser;
        }
        // Zero is never a valid Android resource id, so there is no icon.
        return 0;
    }

    @Override
    public int getNegativeButtonTextRes() {
        if (neurobrowser) {
            return R.string.auto_translate_offer_infobar_reject_neurobrowser;
        }
        return R.string.auto_translate_offer_infobar_reject;
    }
}
