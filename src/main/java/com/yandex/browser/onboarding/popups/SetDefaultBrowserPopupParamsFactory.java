/*
 * Builds the CommonPopupParams for the set-default-browser popup from a SetDefaultPopupLayout. The
 * required texts are always set. Each optional image id is set only when it is non-null; otherwise
 * the builder keeps its own default. The positive action queries the default state controller,
 * onShow reports to the availability delegate, and onDismiss wraps the caller's callback. Each
 * call returns new params that are not disposable.
 */
package com.yandex.browser.onboarding.popups;

import androidx.compose.runtime.ComposerKt$$ExternalSyntheticLambda0;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.NightMode;
import com.yandex.browser.lib.setdefault.api.setter.DefaultSetter;
import com.yandex.browser.lib.setdefault.api.state.DefaultStateChecker;
import com.yandex.browser.lib.setdefault.state.DefaultStateController;
import com.yandex.browser.onboarding.CommonPopupFactoryImpl;
import com.yandex.browser.popup.div.DivPopup$$ExternalSyntheticLambda0;
import com.yandex.browser.setdefault.popup.SetDefaultPopupAvailabilityDelegate;
import com.yandex.browser.setdefault.popup.ToastOnResult;
import com.yandex.onboarding.PopupIdentity$Gdpr;
import com.yandex.onboarding.TriggerRestrictions;
import com.yandex.onboarding.view.CommonPopupParams;
import com.yandex.onboarding.view.CommonPopupParams$Builder;

import kotlin.jvm.functions.Function0;

public final class SetDefaultBrowserPopupParamsFactory {
    public final SetDefaultPopupAvailabilityDelegate availabilityDelegate;
    public final DefaultStateController defaultStateController;
    public final DefaultStateChecker defaultStateChecker;
    public final DefaultSetter defaultSetter;
    public final SetDefaultPopupLayout layout;
    public final CommonPopupFactoryImpl popupFactory;
    public final ToastOnResult toastOnResult;
    public final TriggerRestrictions triggerRestrictions;

    public SetDefaultBrowserPopupParamsFactory(DefaultStateController defaultStateController, DefaultSetter defaultSetter, ToastOnResult toastOnResult, SetDefaultPopupAvailabilityDelegate setDefaultPopupAvailabilityDelegate, SetDefaultPopupLayout setDefaultPopupLayout, TriggerRestrictions triggerRestrictions, DefaultStateChecker defaultStateChecker, CommonPopupFactoryImpl commonPopupFactoryImpl) {
        this.defaultStateController = defaultStateController;
        this.defaultSetter = defaultSetter;
        this.toastOnResult = toastOnResult;
        this.availabilityDelegate = setDefaultPopupAvailabilityDelegate;
        this.layout = setDefaultPopupLayout;
        this.triggerRestrictions = triggerRestrictions;
        this.defaultStateChecker = defaultStateChecker;
        this.popupFactory = commonPopupFactoryImpl;
    }

    public final CommonPopupParams create(Function0 function0) {
        // Params start from the shared factory's builder with the GDPR DEFAULT popup identity.
        CommonPopupParams$Builder createParamsBuilder = this.popupFactory.createParamsBuilder(PopupIdentity$Gdpr.DEFAULT);
        final SetDefaultPopupLayout setDefaultPopupLayout = this.layout;
        createParamsBuilder.title(setDefaultPopupLayout.getTitleResId());
        // The description is assigned to the field directly, while the title and the positive text
        // go through builder methods.
        createParamsBuilder.description = setDefaultPopupLayout.getDescriptionResId();
        final Integer imageLayoutResId = setDefaultPopupLayout.getImageLayoutResId();
        if (imageLayoutResId != null) {
            final int intValue = imageLayoutResId.intValue();
            createParamsBuilder.imageLayout = intValue;
            // The inflate listener is attached only when an image layout id exists; with a null id
            // neither field is touched.
            createParamsBuilder.imageInflateListener = new TabGridDragAndDropPopupFactoryImpl$$ExternalSyntheticLambda1(this, 2);
        }
        // The dark layout is set independently: it can be set without a light layout, and in that
        // case it gets no inflate listener.
        final Integer darkImageLayoutResId = setDefaultPopupLayout.getDarkImageLayoutResId();
        if (darkImageLayoutResId != null) {
            final int intValue2 = darkImageLayoutResId.intValue();
            createParamsBuilder.darkImageLayout = intValue2;
        }
        final Integer imageResId = setDefaultPopupLayout.getImageResId();
        if (imageResId != null) {
            createParamsBuilder.image = imageResId.intValue();
        }
        // Through the interface default this is the light image id unless the layout overrides it,
        // so a light-only layout sets both fields to the same id.
        final Integer darkImageResId = setDefaultPopupLayout.getDarkImageResId();
        if (darkImageResId != null) {
            createParamsBuilder.darkImage = darkImageResId.intValue();
        }
        TriggerRestrictions triggerRestrictions = this.triggerRestrictions;
        // A null restriction set leaves the builder's restrictions as they were created.
        if (triggerRestrictions != null) {
            createParamsBuilder.restrictions = triggerRestrictions;
        }
        createParamsBuilder.positiveText(setDefaultPopupLayout.getPositiveTextResId());
        // Id 0 of the lambda class: a tap asks the default state controller for the current state.
        createParamsBuilder.positiveAction = new SetDefaultBrowserPopupParamsFactory$$ExternalSyntheticLambda1(this, 0);
        createParamsBuilder.prepareAction = new DivPopup$$ExternalSyntheticLambda0(this, 15);
        NightMode newDefaultPopup = Features.NEW_DEFAULT_POPUP;
        // Off unless the "outbound_tap_enabled" param of the NEW_DEFAULT_POPUP feature is true.
        createParamsBuilder.outboundTapEnabled = ConfigCore.getParam_gJ3kvFI(newDefaultPopup, "outbound_tap_enabled", false);
        // Id 1 of the same lambda class reports the show to the availability delegate.
        createParamsBuilder.onShow = new SetDefaultBrowserPopupParamsFactory$$ExternalSyntheticLambda1(this, 1);
        // The caller's callback is captured together with this factory in the dismiss handler.
        createParamsBuilder.onDismiss = new ComposerKt$$ExternalSyntheticLambda0(8, function0, this);
        // Marks the popup as not disposable, the opposite of PopupWrapper's fixed value.
        createParamsBuilder.disposable = false;
        return createParamsBuilder.build();
    }
}
