/*
 * A singleton hide reason whose animation flag is read once from a feature flag when the class
 * loads.
 */
package com.yandex.browser.alice.webui.state;

import com.yandex.browser.config.Features;

public final class AliceWebUiHideReason$TabHide implements AliceWebUiHideReason {
    public static final AliceWebUiHideReason$TabHide INSTANCE = new AliceWebUiHideReason$TabHide();
    /**
     * True only when the above-bottom-bar feature is off. Being static final, it does not change
     * afterwards.
     */
    public static final boolean isAnimated = !Features.ALICE_NG_ABOVE_BOTTOM_BAR.isEnabled();

    @Override // com.yandex.browser.alice.webui.state.AliceWebUiHideReason
    public final boolean isAnimated() {
        return isAnimated;
    }
}
