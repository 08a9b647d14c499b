/*
 * Bridges a default-state query back to a Boolean callback. When the state result arrives, the
 * availability delegate decides from it whether the popup should show, and that answer is passed
 * to the held Function1. It keeps no state beyond the two references it captures.
 */
package com.yandex.browser.onboarding.popups;

import com.yandex.browser.lib.setdefault.api.state.model.DefaultStateResult;
import com.yandex.browser.lib.setdefault.state.DefaultStateCallback;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class SetDefaultBrowserPopupParamsFactory$$ExternalSyntheticLambda6 implements DefaultStateCallback {
    public final /* synthetic */ Function1 f$0;
    public final /* synthetic */ SetDefaultBrowserPopupParamsFactory f$1;

    public /* synthetic */ SetDefaultBrowserPopupParamsFactory$$ExternalSyntheticLambda6(Function1 function1, SetDefaultBrowserPopupParamsFactory setDefaultBrowserPopupParamsFactory) {
        this.f$0 = function1;
        this.f$1 = setDefaultBrowserPopupParamsFactory;
    }

    @Override // com.yandex.browser.lib.setdefault.state.DefaultStateCallback
    public final void onReceived(DefaultStateResult defaultStateResult) {
        Function1 function1 = this.f$0;
        Boolean shouldShow = this.f$1.availabilityDelegate.shouldShow(defaultStateResult);
        function1.invoke(shouldShow);
    }
}
