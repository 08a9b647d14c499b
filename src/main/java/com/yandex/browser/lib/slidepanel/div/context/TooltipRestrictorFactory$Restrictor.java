/*
 * Decides, per UseCase, whether a div tooltip may appear, reading browser state through the
 * enclosing TooltipRestrictorFactory. canShowTooltip first runs use-case-specific checks, any of
 * which can return false. Only if they all pass does it defer to the factory's externalRestrictor,
 * whose answer becomes the result. UNDEFINED goes straight to that delegate, and DETAILS needs the
 * details panel visible with no div popup. OMNIBAR and TEASER share one chain of checks that
 * differs only in which omnibox states it accepts. The switches depend on the ordinal order of
 * UseCase and of the omnibox state.
 */
package com.yandex.browser.lib.slidepanel.div.context;

import android.view.View;

import coil.decode.DecodeUtils;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.lib.slidepanel.tab.OmniboxStateProvider;
import com.yandex.browser.lib.tab.helpers.TabSwipeGestureObservable;
import com.yandex.browser.notifications.NotificationPopupsCheckerImpl;
import com.yandex.div.core.DivTooltipRestrictor;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.DivTooltip;

import yads.bl0$$ExternalSyntheticLambda0;

public final class TooltipRestrictorFactory$Restrictor implements DivTooltipRestrictor {
    /**
     * Fixed at construction; selects which branch of canShowTooltip runs.
     */
    public final UseCase useCase;
    public final TooltipRestrictorFactory this$0;

    public TooltipRestrictorFactory$Restrictor(TooltipRestrictorFactory tooltipRestrictorFactory, UseCase useCase) {
        this.this$0 = tooltipRestrictorFactory;
        this.useCase = useCase;
    }

    @Override // com.yandex.div.core.DivTooltipRestrictor
    public final boolean canShowTooltip(Div2View div2View, View anchor, DivTooltip tooltip, boolean isHover) {
        // Ordinals follow UseCase: 0 UNDEFINED, 1 OMNIBAR, 2 TEASER, 3 DETAILS. Ordinal 0 skips
        // every branch and reaches the delegate at the end.
        int useCaseOrdinal = this.useCase.ordinal();
        if (useCaseOrdinal != 0) {
            if (useCaseOrdinal != 1) {
                if (useCaseOrdinal != 2) {
                    // For DETAILS (3) the tooltip is refused unless the current details state is
                    // visible and no div popup is shown; ordinals above 3 are refused outright.
                    if (useCaseOrdinal != 3) {
                        bl0$$ExternalSyntheticLambda0.m();
                        return false;
                    } else if (!DecodeUtils.isVisible(this.this$0.currentSlidePanelState()) || this.this$0.isDivPopupShown()) {
                        return false;
                    }
                } else {
                    TooltipRestrictorFactory tooltipRestrictorFactory = this.this$0;
                    Activator activator = tooltipRestrictorFactory.activator;
                    // TEASER accepts omnibox ordinals 0 and 2, refuses 1, and refuses any other
                    // ordinal.
                    int ordinal = ((OmniboxStateProvider.OmniboxState) tooltipRestrictorFactory.omniboxStateProvider.state.getValue()).ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            return false;
                        }
                        if (ordinal != 2) {
                            bl0$$ExternalSyntheticLambda0.m();
                            return false;
                        }
                    }
                    // The reverse of the DETAILS rule: an open details panel or a shown div popup
                    // blocks the teaser tooltip.
                    if (DecodeUtils.isVisible(this.this$0.currentSlidePanelState()) || this.this$0.isDivPopupShown()) {
                        return false;
                    }
                    TabSwipeGestureObservable tabSwipeGestureObservable = (TabSwipeGestureObservable) this.this$0.tabSwipeGestureObservable.value;
                    // The swipe observable is optional, so an absent value counts as no swipe in
                    // progress.
                    if (tabSwipeGestureObservable != null && tabSwipeGestureObservable.isTabSwipeInProgress()) {
                        return false;
                    }
                    NotificationPopupsCheckerImpl notificationPopupsChecker = tooltipRestrictorFactory.notificationPopupsChecker;
                    // Blocks when info bars are present, or when the activator is active and not
                    // mid-activation; a null checker skips the info-bar test. Example: an
                    // activator that is active with activation still in progress passes this test.
                    if ((notificationPopupsChecker != null && notificationPopupsChecker.notificationsController.hasInfoBars()) || (activator.isActive() && !activator.mIsActivationInProgress)) {
                        return false;
                    }
                }
            } else {
                TooltipRestrictorFactory tooltipRestrictorFactory = this.this$0;
                Activator activator = tooltipRestrictorFactory.activator;
                // OMNIBAR is stricter than TEASER: only omnibox ordinal 2 passes, while 0 and 1
                // refuse.
                int ordinal = ((OmniboxStateProvider.OmniboxState) tooltipRestrictorFactory.omniboxStateProvider.state.getValue()).ordinal();
                if (ordinal == 0 || ordinal == 1) {
                    return false;
                }
                if (ordinal != 2) {
                    bl0$$ExternalSyntheticLambda0.m();
                    return false;
                } else if (DecodeUtils.isVisible(this.this$0.currentSlidePanelState()) || this.this$0.isDivPopupShown()) {
                    return false;
                } else {
                    // From here the OMNIBAR checks repeat the TEASER ones in the same order:
                    // swipe, then info bars and activator.
                    TabSwipeGestureObservable tabSwipeGestureObservable = (TabSwipeGestureObservable) this.this$0.tabSwipeGestureObservable.value;
                    if (tabSwipeGestureObservable != null && tabSwipeGestureObservable.isTabSwipeInProgress()) {
                        return false;
                    }
                    NotificationPopupsCheckerImpl notificationPopupsChecker = tooltipRestrictorFactory.notificationPopupsChecker;
                    if ((notificationPopupsChecker != null && notificationPopupsChecker.notificationsController.hasInfoBars()) || (activator.isActive() && !activator.mIsActivationInProgress)) {
                        return false;
                    }
                }
            }
        }
        // Reached only after the branch checks pass, or directly for UNDEFINED; the external
        // restrictor can still refuse.
        return this.this$0.externalRestrictor.canShowTooltip(div2View, anchor, tooltip, isHover);
    }
}
