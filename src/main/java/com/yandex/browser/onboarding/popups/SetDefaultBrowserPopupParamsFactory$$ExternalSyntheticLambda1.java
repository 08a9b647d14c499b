/*
 * Holds two no-argument actions of SetDefaultBrowserPopupParamsFactory, picked by $r8$classId. Id
 * 0 is used as the positive action and asks the default state controller for the current state,
 * with a handler bound to the factory. Any other id is used as onShow and tells the availability
 * delegate that the popup was shown. Both return Unit.
 */
package com.yandex.browser.onboarding.popups;

import com.yandex.browser.setdefault.popup.SetDefaultIntentHandler$$ExternalSyntheticLambda0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class SetDefaultBrowserPopupParamsFactory$$ExternalSyntheticLambda1 implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ SetDefaultBrowserPopupParamsFactory factory;

    public /* synthetic */ SetDefaultBrowserPopupParamsFactory$$ExternalSyntheticLambda1(SetDefaultBrowserPopupParamsFactory setDefaultBrowserPopupParamsFactory, int i) {
        this.$r8$classId = i;
        this.factory = setDefaultBrowserPopupParamsFactory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.factory.defaultStateController.requestState(new SetDefaultIntentHandler$$ExternalSyntheticLambda0(this.factory, 4));
                return Unit.INSTANCE;
            default:
                this.factory.availabilityDelegate.onPopupShown();
                return Unit.INSTANCE;
        }
    }
}
