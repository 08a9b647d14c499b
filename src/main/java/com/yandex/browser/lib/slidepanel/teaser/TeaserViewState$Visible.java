/*
 * Immutable teaser state that holds the DivData to render, a dataTagSalt string and the
 * PromoDivActionHandler for the teaser. All three are final and are set once by the constructor.
 */
package com.yandex.browser.lib.slidepanel.teaser;

import com.yandex.div2.DivData;
import com.yandex.smartcamera.promo.div.PromoDivActionHandler;

public final class TeaserViewState$Visible implements TeaserViewState {
    public final PromoDivActionHandler actionHandler;
    public final DivData data;
    public final String dataTagSalt;

    public TeaserViewState$Visible(DivData data, String dataTagSalt, PromoDivActionHandler promoDivActionHandler) {
        this.data = data;
        this.dataTagSalt = dataTagSalt;
        this.actionHandler = promoDivActionHandler;
    }
}
