/*
 * Shows a confirmation popup before leaving incognito mode and attaches the caller's callback to
 * its exit button. The factory given at construction supplies the parameter builder and is also
 * handed to each popup it shows, so one factory serves every call.
 */
package com.yandex.browser.incognito;

import com.yandex.browser.onboarding.CommonPopupFactoryImpl;
import com.yandex.onboarding.PopupIdentity$Gdpr;
import com.yandex.onboarding.TriggerRestrictions;
import com.yandex.onboarding.view.CommonPopupParams$Builder;
import com.yandex.payment.sdk.ui.view.PersonalInfoView$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function0;

public final class ExitIncognitoConfirmation {
    public final CommonPopupFactoryImpl popupFactory;

    public ExitIncognitoConfirmation(CommonPopupFactoryImpl commonPopupFactoryImpl) {
        this.popupFactory = commonPopupFactoryImpl;
    }

    public final void showDialog(Function0 function0) {
        CommonPopupFactoryImpl commonPopupFactoryImpl = this.popupFactory;
        CommonPopupParams$Builder createParamsBuilder = commonPopupFactoryImpl.createParamsBuilder(PopupIdentity$Gdpr.EXIT_INCOGNITO_CONFIRMATION_POPUP);
        createParamsBuilder.title(R.string.bro_exit_incognito_confirmation_title);
        createParamsBuilder.description = R.string.bro_exit_incognito_confirmation_desc;
        createParamsBuilder.positiveText(R.string.bro_exit_incognito_confirmation_exit);
        createParamsBuilder.negativeText(R.string.bro_exit_incognito_confirmation_cancel);
        // No cross icon is shown, and the trigger restrictions are set to "none".
        createParamsBuilder.crossIcon = false;
        createParamsBuilder.restrictions = new TriggerRestrictions("none");
        // The callback is attached to the positive (exit) button only; nothing here sets an action
        // for cancel.
        createParamsBuilder.positiveAction = new PersonalInfoView$$ExternalSyntheticLambda0(1, function0);
        // Each call builds a fresh popup from the finished params and shows it at once.
        new CommonPopupFactoryImpl.CommonPopup(commonPopupFactoryImpl, createParamsBuilder.build()).show();
    }
}
