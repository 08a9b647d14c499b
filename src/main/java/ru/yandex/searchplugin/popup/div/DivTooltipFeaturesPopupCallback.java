/*
 * Kotlin Function0 callback whose action is chosen by variant, and both branches return Unit.
 * Variant 0 records the tooltip as shown, stores its show count in the shared handler and logs the
 * show with source "queue". Any other value logs a dismissal with the stored count. Because the
 * count travels through handler.showCounter, the show callback must run before the dismiss
 * callback for the dismissal to report the refreshed number.
 */
package ru.yandex.searchplugin.popup.div;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.browser.onboarding.DefaultPopupsShownState;
import com.yandex.browser.onboarding.PopupReportManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.yandex.searchplugin.portal.api2.Div2TooltipTrigger;

public final class DivTooltipFeaturesPopupCallback implements Function0 {

    public final int variant;

    public final DivTooltipFeaturesOnboardingPopupHandler handler;

    public final Div2TooltipTrigger trigger;

    public DivTooltipFeaturesPopupCallback(DivTooltipFeaturesOnboardingPopupHandler handler, Div2TooltipTrigger trigger, int variant) {
        this.variant = variant;
        this.handler = handler;
        this.trigger = trigger;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                DefaultPopupsShownState.setPopupShown(this.trigger.tooltipId);
                String tooltipId = this.trigger.tooltipId;
                // The count is saved on the handler as well as logged, because the dismiss branch
                // has no other way to get it.
                int showCount = this.handler.showCounter = DefaultPopupsShownState.countOfShows(tooltipId);
                this.handler.popupReporter.logWelcomeShown(showCount, tooltipId, "queue");
                return Unit.INSTANCE;
            }
            default: {
                String tooltipId = this.trigger.tooltipId;
                // Dismiss source 4 is translated into the action string that the dismissal report
                // takes.
                String popupAction = LeftSheetDelegateApp.getPopupActionFromDismissSource(4);
                PopupReportManager.logWelcomeDismissed(this.handler.showCounter, tooltipId, popupAction, "queue");
                return Unit.INSTANCE;
            }
        }
    }
}
