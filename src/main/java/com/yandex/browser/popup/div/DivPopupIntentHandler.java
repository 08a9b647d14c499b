/*
 * Handles a closing deeplink for the div popup by reading an optional animation query parameter
 * from the URI, turning it into a popup animation and hiding the lazily obtained popup with it and
 * the reason "closing deeplink".
 */
package com.yandex.browser.popup.div;

import android.net.Uri;

import androidx.compose.material.SurfaceKt;

import com.yandex.android.utils.UriUtils;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.config.Features$1;
import com.yandex.yatagan.Lazy;

public final class DivPopupIntentHandler {
    public final Lazy divPopup;
    public final DivPopupDataHolder divPopupDataHolder;
    public final Features$1 divWelcomeFeature;
    public final Activator activator;

    public DivPopupIntentHandler(Lazy divPopup, DivPopupDataHolder divPopupDataHolder, Features$1 divWelcomeFeature, Activator activator) {
        this.divPopup = divPopup;
        this.divPopupDataHolder = divPopupDataHolder;
        this.divWelcomeFeature = divWelcomeFeature;
        this.activator = activator;
    }

    public final void close(Uri uri) {
        DivPopupAnimation animation = DivPopupAnimation$None.INSTANCE;
        // A missing parameter and a value that toAnimation maps to null both fall back to the None
        // animation, so hide always receives a non-null animation.
        String queryParameterSafe = UriUtils.getQueryParameterSafe(uri, "animation");
        if (queryParameterSafe != null) {
            animation = SurfaceKt.toAnimation(queryParameterSafe);
            if (animation == null) {
                animation = DivPopupAnimation$None.INSTANCE;
            }
        }
        // The popup is resolved from Lazy only when a close is requested.
        DivPopup popup = (DivPopup) this.divPopup.get();
        popup.divPopupUi.hide$lib_bro("closing deeplink", animation);
    }
}
