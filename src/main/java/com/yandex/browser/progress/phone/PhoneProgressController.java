/*
 * Drives progress bar visibility on phones by feeding state from several sources into the
 * visibility rules of the base controller. These sources are activation, tab switching, the link
 * library, turbo apps, menu expansion, title URL changes, early tab type events and tab type
 * changes. Where the current state can be read, it is applied first, through forbidVisibilityFor
 * or an immediate onTabTypeChanged call. Only then does a change listener start reporting updates.
 * All wiring happens in the constructor, and the menu expand controller is the only dependency
 * kept as a field.
 */
package com.yandex.browser.progress.phone;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.fullscreen.FullscreenState;
import com.yandex.browser.linklibrary.ModernLinkLibrary;
import com.yandex.browser.menu.BrowserMenuTabSwitcherListener;
import com.yandex.browser.omnibar.bars.address.phone.sliding.TurboAppActivationListener;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.progress.GenericProgressController;
import com.yandex.browser.tabs.ProgressManager;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.TitleHolder;
import com.yandex.browser.tabs.books.ActivationListenerAdapter;
import com.yandex.browser.tabs.controls.EarlyTabTypeEvents;
import com.yandex.browser.tabs.controls.TabTypeController;
import com.yandex.browser.tabs.tablist.TabListController$3;
import com.yandex.browser.tabs.turboapps.TurboAppActivator;
import com.yandex.div.DivBaseBlock;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.omnibarmenu.sliding.MenuExpandController;
import com.yandex.yatagan.Optional;

public final class PhoneProgressController extends GenericProgressController {

    public final MenuExpandController mMenuExpandController;

    public PhoneProgressController(Activator activator, TabManager tabManager, ProgressManager progressManager, DivBaseBlock progressBar, TitleHolder tabTitleHolder, ActivityCallbackDispatcher dispatcher, FullscreenState fullscreenState, ModernLinkLibrary modernLinkLibrary, Optional turboAppActivator, MenuExpandController menuExpandController, EarlyTabTypeEvents earlyTabTypeEvents, SwitchThemeController themeController, TabTypeController tabTypeController) {
        super(progressManager, progressBar, tabTitleHolder, dispatcher, fullscreenState, themeController);
        // The current activation state is applied before the listener is registered, so the bar
        // starts hidden if the activator is already active and does not wait for the next change
        // event.
        if (activator.isActive()) {
            forbidVisibilityFor(1);
        }
        activator.addActivationListener(new ActivationListenerAdapter(this, 1));
        tabManager.addTabSwitcherListener(new BrowserMenuTabSwitcherListener(this, 6));
        modernLinkLibrary.addStateListener(new TabListController$3(this, 1));
        // With no turbo app activator present, neither the initial turbo-app check nor its
        // listener is set up.
        if (turboAppActivator.isPresent()) {
            // As with activation, the current turbo-app state is applied before subscribing, so an
            // already running turbo app hides the bar from the start.
            if (((TurboAppActivator) turboAppActivator.get()).isTurboAppActive()) {
                forbidVisibilityFor(8);
            }
            TurboAppActivator turboAppActivator2 = (TurboAppActivator) turboAppActivator.get();
            TurboAppActivationListener menuContentObserver = new TurboAppActivationListener(this, 1);
            turboAppActivator2.mListeners.addObserver(menuContentObserver);
        }
        this.mMenuExpandController = menuExpandController;
        menuExpandController.addStateObserver(new PhoneProgressController$MenuExpansionStateListener(this));
        tabTitleHolder.addUrlChangeListener(new PhoneProgressController$NeuroSummarizationTitleUrlObserver(this));
        // The observer is handed the event source it subscribes to, so it can reach that source
        // later.
        PhoneProgressController$NeuroPromptTypeObserver observer = new PhoneProgressController$NeuroPromptTypeObserver(this, earlyTabTypeEvents);
        earlyTabTypeEvents.observable.addObserver(observer);
        // This block and the next one are independent, so both can run and register two separate
        // PdfViewerListener instances, built with 1 and 0.
        if (Features.CORAL_ALICE.isEnabled()) {
            PhoneProgressController$PdfViewerListener listener = new PhoneProgressController$PdfViewerListener(this, 1);
            // The current active tab and its type are replayed right away so the new listener sees
            // state set before it subscribed. This happens only when addObserver returns true, so
            // a listener that was not added gets no call.
            if (tabTypeController.mObservers.addObserver(listener)) {
                listener.onTabTypeChanged(tabTypeController.mActiveTab.value, tabTypeController.mActiveTabType);
            }
        }
        // Same register-then-replay pattern as above, gated by the atLeastV condition rather than
        // the feature flag.
        if (CompositeConditions.atLeastV()) {
            PhoneProgressController$PdfViewerListener listener = new PhoneProgressController$PdfViewerListener(this, 0);
            if (tabTypeController.mObservers.addObserver(listener)) {
                listener.onTabTypeChanged(tabTypeController.mActiveTab.value, tabTypeController.mActiveTabType);
            }
        }
    }
}
