/*
 * Popup state meaning a div is on screen. It carries the DivData to render with its DivDataTag, a
 * PromoDivActionHandler for its actions, an expandOmnibox flag and an onBackPress callback object,
 * all set in the constructor. TooltipRestrictorFactory treats any instance of it as a shown popup.
 */
package com.yandex.browser.lib.slidepanel.divpopup;

import com.yandex.browser.dfm.SplitInstallManagerWrapper$$ExternalSyntheticLambda1;
import com.yandex.div.DivDataTag;
import com.yandex.div2.DivData;
import com.yandex.smartcamera.promo.div.PromoDivActionHandler;

public final class DivPopupViewState$Visible implements DivPopupViewState {
    public final boolean expandOmnibox;
    public final DivDataTag dataTag;
    public final DivData divData;
    public final PromoDivActionHandler divActionHandler;
    public final SplitInstallManagerWrapper$$ExternalSyntheticLambda1 onBackPress;

    public DivPopupViewState$Visible(DivData divData, DivDataTag dataTag, PromoDivActionHandler divActionHandler, boolean expandOmnibox, SplitInstallManagerWrapper$$ExternalSyntheticLambda1 onBackPress) {
        this.divData = divData;
        this.dataTag = dataTag;
        this.divActionHandler = divActionHandler;
        this.expandOmnibox = expandOmnibox;
        this.onBackPress = onBackPress;
    }
}
