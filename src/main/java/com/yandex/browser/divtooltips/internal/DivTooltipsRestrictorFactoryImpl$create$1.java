/*
 * Decides whether a div tooltip may be shown. It checks whether the tooltip's id is already in a
 * stored set of shown ids, then runs a chain of popup restrictions held by the wrapped
 * DivTooltipRestrictorImpl. The shown callback is not owned here: it is read from the factory that
 * built this object, so every restrictor from one factory hands out the same callback.
 */
package com.yandex.browser.divtooltips.internal;

import android.content.SharedPreferences;
import android.view.View;

import com.yandex.browser.onboarding.alicesearch.SearchWithAliceOnboardingPopupController;
import com.yandex.div.core.DivTooltipRestrictor;
import com.yandex.div.core.DivTooltipRestrictor.DivTooltipShownCallback;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.DivTooltip;
import com.yandex.onboarding.TriggerRestrictions;

import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.collections.EmptySet;

import org.chromium.base.CommandLine;

import ru.yandex.searchplugin.morda.div.tooltips.DivTooltipRestrictorImpl;

public final class DivTooltipsRestrictorFactoryImpl$create$1 implements DivTooltipRestrictor {
    public final DivTooltipRestrictorImpl $canShowPredicate;
    public final DivTooltipsRestrictorFactoryImpl this$0;

    public DivTooltipsRestrictorFactoryImpl$create$1(DivTooltipRestrictorImpl canShowPredicate, DivTooltipsRestrictorFactoryImpl divTooltipsRestrictorFactoryImpl) {
        this.$canShowPredicate = canShowPredicate;
        this.this$0 = divTooltipsRestrictorFactoryImpl;
    }

    @Override
    public final boolean canShowTooltip(Div2View divView, View anchor, DivTooltip divTooltip, boolean multiple) {
        String id = divTooltip.id;
        // The preferences come from the factory's storage through its lazy delegate, so the first
        // check here opens them. If the "shown_tooltips" key is absent, the empty set is used and
        // no tooltip counts as shown.
        boolean alreadyShown = ((SharedPreferences) ((Lazy) this.this$0.storage.preferences$delegate).getValue())
                .getStringSet("shown_tooltips", EmptySet.INSTANCE).contains(id);
        DivTooltipRestrictorImpl restrictor = this.$canShowPredicate;
        int viewId = divView.getId();
        // All conditions must hold for the tooltip to pass: popups not disabled by the helper, the
        // synchronizer, or the "disable-popups" command-line switch, and the view id not
        // restricted. A shown tooltip passes only when multiple is true, so id "a" already in the
        // set with multiple false gives false. Trigger restrictions must be inactive, the suggest
        // must be closed, and the bottom sheet hidden.
        if (!restrictor.disablePopupsHelper._isDisabled && restrictor.popupStateSynchronizer.canShowPopup()
                && !CommandLine.sInstance.hasSwitch("disable-popups") && !restrictor.restrictedViews.contains(viewId)
                && (!alreadyShown || multiple) && !((TriggerRestrictions) restrictor.popupTriggerRestrictions.get()).isActive()
                && !restrictor.suggestOpenTracker.isOpened
                && !(Boolean) restrictor.bottomSheetStateProvider.isVisible.getValue()) {
            // The Alice search onboarding popup, when showing, blocks tooltips
            Provider onboardingProvider = (com.yandex.yatagan.Lazy) restrictor.searchWithAliceOnboardingState.value;
            // When no onboarding provider is set, or it yields null, nothing else blocks and the
            // tooltip is allowed.
            if (onboardingProvider != null) {
                SearchWithAliceOnboardingPopupController controller = (SearchWithAliceOnboardingPopupController) onboardingProvider.get();
                if (controller != null && controller._isShowing) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final DivTooltipShownCallback getTooltipShownCallback() {
        return this.this$0.divTooltipShownCallback;
    }
}
