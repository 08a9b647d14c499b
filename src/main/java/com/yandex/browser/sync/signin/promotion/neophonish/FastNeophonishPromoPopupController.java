/*
 * Holds the feature flag and the auth facade. The popup reaches authFacade through this controller
 * when a dismissal should open the registration page.
 */
package com.yandex.browser.sync.signin.promotion.neophonish;

import com.yandex.browser.config.FeatureFlag;
import com.yandex.div.svg.SvgDecoder;

public final class FastNeophonishPromoPopupController {
    public final FastNeophonishAuthFacade authFacade;
    public final FeatureFlag feature;

    public FastNeophonishPromoPopupController(
            SvgDecoder svgDecoder,
            FeatureFlag feature,
            FastNeophonishAuthFacade authFacade
    ) {
        this.feature = feature;
        this.authFacade = authFacade;
    }
}
