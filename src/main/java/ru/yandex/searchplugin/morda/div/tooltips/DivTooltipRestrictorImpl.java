/*
 * Gathers what decides whether div tooltips may be shown: popup disabling, popup state
 * synchronization, lazily resolved trigger restrictions, suggest-open tracking, bottom-sheet state
 * and an optional Alice search onboarding state. The constructor stores these and builds a
 * restrictor from the factory bound to this instance. It also creates an empty set of restricted
 * views, subscribes a tooltip-show callback to the facade's dispatcher and attaches an observer to
 * the activity lifecycle. All dependency fields are assigned before this instance is handed to the
 * restrictor, the callback and the lifecycle observer, so those objects see them set.
 */
package ru.yandex.searchplugin.morda.div.tooltips;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.bottomsheet.BottomSheetStateProvider;
import com.yandex.browser.divtooltips.internal.DivTooltipsFacadeImpl;
import com.yandex.browser.divtooltips.internal.DivTooltipsRestrictorFactoryImpl;
import com.yandex.browser.divtooltips.internal.DivTooltipsRestrictorFactoryImpl$create$1;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.LinkedHashSet;

import ru.yandex.searchplugin.dialog.markwon.AliceStore$1;
import ru.yandex.searchplugin.navigation.suggest.SuggestOpenTracker;
import ru.yandex.searchplugin.onboarding.DisablePopupsHelper;
import ru.yandex.searchplugin.onboarding.PopupStateSynchronizer;
import ru.yandex.searchplugin.popup.div.DivTooltipShowPopup$tooltipShowObserver$1;

public final class DivTooltipRestrictorImpl {
    public final DisablePopupsHelper disablePopupsHelper;
    public final PopupStateSynchronizer popupStateSynchronizer;
    /**
     * Held as Lazy, so the restrictions object is only resolved when first requested, not when
     * this class is built.
     */
    public final Lazy popupTriggerRestrictions;
    public final DivTooltipsFacadeImpl divTooltipsFacade;
    public final SuggestOpenTracker suggestOpenTracker;
    public final BottomSheetStateProvider bottomSheetStateProvider;
    public final Optional searchWithAliceOnboardingState;
    public final DivTooltipShowPopup$tooltipShowObserver$1 callback;
    public final DivTooltipsRestrictorFactoryImpl$create$1 restrictor;
    /**
     * LinkedHashSet keeps views in insertion order and ignores a view added twice.
     */
    public final LinkedHashSet restrictedViews;

    public DivTooltipRestrictorImpl(
            YandexBrowserMainActivity activity, DisablePopupsHelper disablePopupsHelper,
            PopupStateSynchronizer popupStateSynchronizer,
            Lazy popupTriggerRestrictions,
            DivTooltipsRestrictorFactoryImpl restrictorFactory, DivTooltipsFacadeImpl divTooltipsFacade,
            SuggestOpenTracker suggestOpenTracker, BottomSheetStateProvider bottomSheetStateProvider,
            Optional searchWithAliceOnboardingState) {
        this.disablePopupsHelper = disablePopupsHelper;
        this.popupStateSynchronizer = popupStateSynchronizer;
        this.popupTriggerRestrictions = popupTriggerRestrictions;
        this.divTooltipsFacade = divTooltipsFacade;
        this.suggestOpenTracker = suggestOpenTracker;
        this.bottomSheetStateProvider = bottomSheetStateProvider;
        this.searchWithAliceOnboardingState = searchWithAliceOnboardingState;
        this.callback = new DivTooltipShowPopup$tooltipShowObserver$1(this, 2);
        // The restrictor reads this instance's blockers together with the factory's storage.
        this.restrictor = new DivTooltipsRestrictorFactoryImpl$create$1(this, restrictorFactory);
        this.restrictedViews = new LinkedHashSet();
        // The callback field must already be assigned here, since it is the same instance
        // registered with the dispatcher.
        divTooltipsFacade.dispatcher.observers.addObserver(callback);
        // Added last, after every field including restrictedViews is set, so lifecycle callbacks
        // reaching this instance find a complete object.
        activity.getLifecycle().addObserver(new AliceStore$1(this, 1));
    }
}
