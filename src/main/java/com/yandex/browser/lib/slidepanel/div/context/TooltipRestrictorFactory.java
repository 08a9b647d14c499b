/*
 * Holds the browser services that TooltipRestrictorFactory$Restrictor consults; the Restrictor
 * reads these fields and calls the two helpers through its this$0 reference. The constructor
 * unwraps the notification checker Optional once into a nullable field. The ecom provider and the
 * tab-swipe observable stay Optional and are unwrapped on each check. currentSlidePanelState walks
 * the slide-panel component to its active details controller. isDivPopupShown reports whether the
 * ecom component's popup controller holds a Visible state, and treats any missing link in that
 * chain as not shown.
 */
package com.yandex.browser.lib.slidepanel.div.context;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.lib.ecom.EcomComponentProvider;
import com.yandex.browser.lib.slidepanel.SlidePanelComponentProvider;
import com.yandex.browser.lib.slidepanel.details.ActiveDetailsStateController;
import com.yandex.browser.lib.slidepanel.details.DetailsViewState;
import com.yandex.browser.lib.slidepanel.di.DivSovetnikComponent;
import com.yandex.browser.lib.slidepanel.divpopup.ActiveDivPopupStateController;
import com.yandex.browser.lib.slidepanel.divpopup.DivPopupViewState;
import com.yandex.browser.lib.slidepanel.divpopup.DivPopupViewState$Hidden;
import com.yandex.browser.lib.slidepanel.divpopup.DivPopupViewState$Visible;
import com.yandex.browser.lib.slidepanel.tab.OmniboxStateProvider;
import com.yandex.browser.notifications.NotificationPopupsCheckerImpl;
import com.yandex.div.core.DivTooltipRestrictor;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import yads.bl0$$ExternalSyntheticLambda0;

public final class TooltipRestrictorFactory {
    public final Activator activator;
    public final Optional ecomComponentProvider;
    public final SlidePanelComponentProvider slidePanelComponentProvider;
    public final DivTooltipRestrictor externalRestrictor;
    public final NotificationPopupsCheckerImpl notificationPopupsChecker;
    public final OmniboxStateProvider omniboxStateProvider;
    public final Optional tabSwipeGestureObservable;

    public TooltipRestrictorFactory(Activator activator, Optional ecomComponentProvider, SlidePanelComponentProvider slidePanelComponentProvider, OmniboxStateProvider omniboxStateProvider, Optional tabSwipeGestureObservable, DivTooltipRestrictor externalRestrictor, Optional notificationPopupsCheckerOptional) {
        this.activator = activator;
        this.ecomComponentProvider = ecomComponentProvider;
        this.slidePanelComponentProvider = slidePanelComponentProvider;
        this.omniboxStateProvider = omniboxStateProvider;
        this.tabSwipeGestureObservable = tabSwipeGestureObservable;
        this.externalRestrictor = externalRestrictor;
        // Stored possibly null; the Restrictor null-checks it before asking about info bars.
        this.notificationPopupsChecker = (NotificationPopupsCheckerImpl) notificationPopupsCheckerOptional.value;
    }

    /**
     * Fetched fresh on each call (getComponent, its internals, then Lazy.get for the controller),
     * so the result reflects the controller's state at call time.
     */
    public final DetailsViewState currentSlidePanelState() {
        return ((ActiveDetailsStateController) ((Lazy) this.slidePanelComponentProvider.getComponent().getInternals().activeDetailsStateController).get()).getCurrentDetailsViewState();
    }

    /**
     * Returns false as soon as the provider, the created component, the lazy controller or the
     * controller is null, so a missing popup component means no popup is shown.
     */
    public final boolean isDivPopupShown() {
        EcomComponentProvider provider = (EcomComponentProvider) this.ecomComponentProvider.value;
        if (provider != null) {
            DivSovetnikComponent component = provider.getCreatedComponent();
            if (component != null) {
                Lazy controllerLazy = component.getInternals().activeDivPopupStateController.value;
                if (controllerLazy != null) {
                    ActiveDivPopupStateController controller = (ActiveDivPopupStateController) controllerLazy.get();
                    if (controller != null) {
                        DivPopupViewState value = (DivPopupViewState) controller.state.getValue();
                        if (value instanceof DivPopupViewState$Visible) {
                            return true;
                        }
                        // Hidden drops through to the final false; any other DivPopupViewState
                        // implementation also yields false, after the
                        // bl0$$ExternalSyntheticLambda0.m call.
                        if (!(value instanceof DivPopupViewState$Hidden)) {
                            bl0$$ExternalSyntheticLambda0.m();
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    }
}
