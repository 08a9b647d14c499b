/*
 * Turns a click into an OnOpenLinkExternal event for one of the access-code screen's legal links
 * and hands it to the stored onEvent callback, with classId deciding which of two pages the event
 * names.
 */
package com.yandex.browser.yazeka.beta.mode.presentation.compose;

import com.yandex.browser.yazeka.beta.mode.presentation.YazekaBetaModeAccessCodeEvent;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class AccessCodeLinkAction {
    public final /* synthetic */ int classId;
    public final /* synthetic */ Function1 onEvent;

    public AccessCodeLinkAction(Function1 onEvent, int classId) {
        this.classId = classId;
        this.onEvent = onEvent;
    }

    /**
     * Each call builds a new event and passes it to onEvent; classId 0 selects the license page,
     * and any other value, not only 1, selects the privacy-information page.
     */
    public final void onClick() {
        switch (this.classId) {
            case 0:
                this.onEvent.invoke(
                        new YazekaBetaModeAccessCodeEvent.OnOpenLinkExternal(
                                "https://vendor.example/legal/app_license"));
                break;
            default:
                this.onEvent.invoke(
                        new YazekaBetaModeAccessCodeEvent.OnOpenLinkExternal(
                                "https://vendor.example/legal/app_privacy_information"));
                break;
        }
    }
}
