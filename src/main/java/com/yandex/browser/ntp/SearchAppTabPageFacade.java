/*
 * Routes new-tab-page (NTP) requests to an activator and an activation result controller. Open
 * requests activate the activator with an entry and a tab group. Tab-opening requests either close
 * the open page and hand it a result, or load the URL directly through the URL loader. The
 * constructor registers an activation listener that moves the bottom toolbar, shows or hides the
 * page view, switches accessibility scope and notifies state listeners. isNtpOpened$1 is the check
 * most methods branch on: the activator is active and not in the middle of deactivating.
 */
package com.yandex.browser.ntp;

import android.net.Uri;

import com.galraro.time.TimeKt;
import com.google.mlkit.common.internal.zzfApp;
import com.yandex.browser.ActiveNtpStateImpl;
import com.yandex.browser.LoadUriParamsProvider;
import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.accessibility.InaccessibilitySource;
import com.yandex.browser.accessibility.ViewGroupType;
import com.yandex.browser.activator.ActivationEntry;
import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.ActivationResultController;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.activator.SimpleActivationListener;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.bootstrap.SentryDependenciesCreate;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.incognito.ExitIncognitoConfirmation;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.lib.ntp.TabPageFacade$NtpStateListener;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId;
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.navigation.urlloader.SimpleUrlLoader;
import com.yandex.browser.navigation.urlloader.UrlLoader;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.speech.alice.cloud.AliceCloudViewVisibilityController;
import com.yandex.browser.suggestlite.SuggestLiteStartState;
import com.yandex.browser.tabs.TabLoadHandler;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.TabSwitcherListener;
import com.yandex.yatagan.Optional;

import org.chromium.base.ObserverList$ObserverListIterator;

import ru.yandex.searchplugin.browser.ntp.MobileYandexNtpViewProvider;
import ru.yandex.searchplugin.browser.ntp.StandaloneMordaViewControllerProvider;
import ru.yandex.searchplugin.morda.YandexSearchSuggestController;
import ru.yandex.searchplugin.morda.standalone.suggest.api.StandaloneSuggestViewController;
import ru.yandex.searchplugin.morda.standalone.suggest.api.StandaloneSuggestViewControllerProvider;
import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarViewProvider;

public final class SearchAppTabPageFacade implements TabPageFacade, SentryDependenciesCreate {
    public final Optional mAliceCloudViewVisibilityController;
    public final ActiveNtpStateImpl mActiveNtpState;
    public final Activator mActivator;
    public final ActivationResultController mActivationResultController;
    public final Lazy mExitIncognitoConfirmation;
    /**
     * Observers told about page open, update and close; each activation callback walks all of them
     * with a fresh iterator.
     */
    public final SingleIteratorObserverList mListeners;
    /**
     * Resolved lazily and fetched again on every activation event, so the view is not created
     * until first needed.
     */
    public final Lazy mNtpViewProvider;
    public final SuggestLiteStartState mStartInSuggestState;
    public final Lazy mTabLoadHandler;
    public final UrlLoader mUrlLoader;
    public final YandexSearchSuggestController mYandexSearchSuggestController;

    /**
     * The toolbar provider, accessibility controller and tab manager are not stored in fields;
     * only the two anonymous listeners below capture them.
     */
    public SearchAppTabPageFacade(
            Activator activator,
            Lazy tabLoadHandlerProvider,
            Lazy ntpViewProvider,
            SimpleUrlLoader simpleUrlLoader,
            ActivationResultController activationResultController,
            zzfApp browserUtilityHandler,
            ActiveNtpStateImpl activeNtpState,
            Lazy toolbarViewProviderProvider,
            YandexSearchSuggestController yandexSearchSuggestController,
            AccessibilityManagerController accessibilityManagerController,
            Optional aliceCloudViewVisibilityController,
            SuggestLiteStartState startInSuggestState,
            TabManager tabManager,
            Lazy exitIncognitoConfirmationProvider) {

        mActivator = activator;
        mTabLoadHandler = tabLoadHandlerProvider;
        mNtpViewProvider = ntpViewProvider;
        mUrlLoader = simpleUrlLoader;
        mActivationResultController = activationResultController;
        mListeners = new SingleIteratorObserverList();
        mActiveNtpState = activeNtpState;
        mYandexSearchSuggestController = yandexSearchSuggestController;
        mAliceCloudViewVisibilityController = aliceCloudViewVisibilityController;
        mStartInSuggestState = startInSuggestState;
        mExitIncognitoConfirmation = exitIncognitoConfirmationProvider;

        // Every page-level reaction to activation lives here, so opening or closing the page
        // changes the toolbar, view visibility, accessibility and listeners only through this
        // listener.
        mActivator.addActivationListener(new SimpleActivationListener() {
            @Override
            public final void onActivationStart(ActivationInfo activationInfo) {
                ((BottomNavigationToolbarViewProvider) toolbarViewProviderProvider.get()).drop();
                // 0 is View.VISIBLE; the deactivation path sets 8 (View.GONE) instead.
                final int visibility = 0;
                ((MobileYandexNtpViewProvider) SearchAppTabPageFacade.this.mNtpViewProvider.get()).getView().setVisibility(visibility);
                // Order matters: first every visible view is made inaccessible under the NTP
                // source, then NTP view groups are re-enabled, so accessibility services reach
                // only the page.
                accessibilityManagerController.makeInaccessibleAllVisibleView(InaccessibilitySource.NTP);
                accessibilityManagerController.makeAccessibleViewTypes(InaccessibilitySource.NTP, ViewGroupType.NTP);
                // Listeners hear onNtpOpened only after the toolbar, view and accessibility
                // changes above have been made.
                final ObserverList$ObserverListIterator iterator = (ObserverList$ObserverListIterator) SearchAppTabPageFacade.this.mListeners.iterator();
                while (iterator.hasNext()) {
                    ((TabPageFacade$NtpStateListener) iterator.next()).onNtpOpened();
                }
            }

            @Override
            public final void onActivationUpdate(final ActivationInfo activationInfo, final ActivationInfo activationInfo2) {
                // An update between two activations changes no view state; it only forwards
                // onNtpUpdated to every listener.
                final ObserverList$ObserverListIterator iterator = (ObserverList$ObserverListIterator) SearchAppTabPageFacade.this.mListeners.iterator();
                while (iterator.hasNext()) {
                    ((TabPageFacade$NtpStateListener) iterator.next()).onNtpUpdated();
                }
            }

            @Override
            public final void onDeactivationFinish() {
                // Accessibility is restored unless the Alice cloud view is present and shown; in
                // that case the restore call is skipped entirely.
                if (!SearchAppTabPageFacade.this.mAliceCloudViewVisibilityController.isPresent() || !((AliceCloudViewVisibilityController) SearchAppTabPageFacade.this.mAliceCloudViewVisibilityController.get()).delegate.isShown()) {
                    accessibilityManagerController.restorePreviouslyAccessibleVisibleViews(InaccessibilitySource.NTP);
                }
                // The toolbar is lifted only when the tab manager's flow state is inactive;
                // otherwise it stays dropped.
                if (!tabManager.isFlowStateActive()) {
                    ((BottomNavigationToolbarViewProvider) toolbarViewProviderProvider.get()).lift();
                }
                ((MobileYandexNtpViewProvider) SearchAppTabPageFacade.this.mNtpViewProvider.get()).getView().setVisibility(8);
                // Listeners hear onNtpClosed after the page view has been set to View.GONE.
                final ObserverList$ObserverListIterator iterator = (ObserverList$ObserverListIterator) SearchAppTabPageFacade.this.mListeners.iterator();
                while (iterator.hasNext()) {
                    ((TabPageFacade$NtpStateListener) iterator.next()).onNtpClosed();
                }
            }
        });

        tabManager.addTabSwitcherListener(new TabSwitcherListener() {
            @Override
            public final void onTabSwitcherActivate() {
                ((BottomNavigationToolbarViewProvider) toolbarViewProviderProvider.get()).drop();
            }

            @Override
            public final void onTabSwitcherDeactivate() {
                // When the switcher closes, the toolbar follows the page state: dropped if the
                // page is still open, lifted otherwise.
                if (SearchAppTabPageFacade.this.isNtpOpened$1()) {
                    ((BottomNavigationToolbarViewProvider) toolbarViewProviderProvider.get()).drop();
                } else {
                    ((BottomNavigationToolbarViewProvider) toolbarViewProviderProvider.get()).lift();
                }
            }
        });
    }

    @Override
    public final void addNtpStateListener(TabPageFacade$NtpStateListener listener) {
        mListeners.addObserver(listener);
    }

    @Override
    public final void closeNtp(int flags) {
        // The flags go to the result controller unchanged; no result is delivered.
        mActivationResultController.closeWithoutResult(flags);
    }

    /**
     * Nothing happens until the dialog calls back; the wrapped runnable holds this facade and the
     * tab group for that moment.
     */
    @Override
    public final void exitIncognitoMode(TabGroupId tabGroupId) {
        ((ExitIncognitoConfirmation) mExitIncognitoConfirmation.get()).showDialog(TimeKt.wrap(new SearchAppTabPageFacade$ExitIncognitoRunnable(this, tabGroupId)));
    }

    @Override
    public final ActiveNtpStateImpl getActiveNtpState() {
        return mActiveNtpState;
    }

    @Override
    public final boolean isNtpOpened$1() {
        Activator activator = mActivator;
        // A page that is still active but deactivating counts as closed, so openTab and
        // openChildTab load URLs directly instead of closing it with a result.
        return activator.isActive() && !activator.mIsDeactivationInProgress;
    }

    @Override
    public final boolean isNtpWithSuggestOpened() {
        // True only when the page is open and the search suggest is shown at the same time.
        return isNtpOpened$1() && mYandexSearchSuggestController.isSuggestShown();
    }

    @Override
    public final void onAliceOpenRequested() {
        // If the active page state needs the omnibox deactivated on back, the page is closed with
        // flag 42.
        if (mActiveNtpState.needToDeactivateOmniboxOnBack()) {
            closeNtp(42);
        } else {
            Config.isStartApp();
        }
    }

    @Override
    public final void onSentryDependenciesCreate() {
        // Uses 4 (View.INVISIBLE), which keeps the view in layout, unlike the GONE set when
        // deactivation finishes.
        if (!isNtpOpened$1()) {
            ((MobileYandexNtpViewProvider) mNtpViewProvider.get()).getView().setVisibility(4);
        }
    }

    @Override
    public final void openBackgroundTab(LoadUriParams loadParams) {
        // A background tab opens as a new tab at the end, skips the app picker and stays inactive;
        // it is loaded directly whatever the page state.
        loadParams.setOpenInNewTab();
        loadParams.mInsertEnd = true;
        loadParams.mShouldIgnoreAppPicker = true;
        loadParams.mActivateTab = false;
        mUrlLoader.openUrl(loadParams);
    }

    @Override
    public final void openChildTab(LoadUriParams loadParams) {
        // The child-tab flag is set before branching, so both the result path and the direct load
        // carry it.
        loadParams.setOpenChildTab(true);
        if (isNtpOpened$1()) {
            // An open page is closed with flag 41, and the params travel as the result rather than
            // being loaded here.
            mActivationResultController.closeWithResult(loadParams, 41);
        } else {
            mUrlLoader.openUrl(loadParams);
        }
    }

    @Override
    public final void openIncognitoNtp() {
        ActivationEntry activationEntry = ActivationEntry.NEW_INCOGNITO_TAB_BY_DEFAULT;
        mActivator.activate(activationEntry, IncognitoTabGroupId.INSTANCE);
    }

    @Override
    public final void openIncognitoNtpWithSuggest() {
        ActivationEntry activationEntry = ActivationEntry.SYSTEM_SEARCH_INCOGNITO;
        mActivator.activate(activationEntry, IncognitoTabGroupId.INSTANCE);
    }

    @Override
    public final void openNtp() {
        ActivationEntry activationEntry = ActivationEntry.NEW_TAB_BY_DEFAULT;
        mActivator.activate(activationEntry, DefaultTabGroupId.INSTANCE);
    }

    @Override
    public final void openNtpWithSuggest() {
        ActivationEntry activationEntry = ActivationEntry.SYSTEM_SEARCH;
        mActivator.activate(activationEntry, DefaultTabGroupId.INSTANCE);
    }

    @Override
    public final void openTab(LoadUriParamsProvider provider, int flags) {
        LoadUriParams loadParams = provider.getLoadUriParams();
        // The new-tab flag is set only on the direct-load path; when the page is open, the
        // provider itself, not the params, is passed as the result.
        if (!isNtpOpened$1()) {
            loadParams.setOpenInNewTab();
        }
        if (isNtpOpened$1()) {
            mActivationResultController.closeWithResult(provider, flags);
            return;
        }
        mUrlLoader.openUrl(loadParams);
    }

    @Override
    public final void openTab(LoadUriParams loadParams, int i) {
        if (!isNtpOpened$1()) {
            loadParams.setOpenInNewTab();
        }
        if (isNtpOpened$1()) {
            mActivationResultController.closeWithResult(loadParams, i);
            return;
        }
        // With Suggest Lite enabled and suggest shown, a closed page still hides the standalone
        // suggest before loading; peek may return null, in which case nothing is hidden.
        if (Features.SUGGEST_LITE.isEnabled() && mYandexSearchSuggestController.isSuggestShown()) {
            YandexSearchSuggestController yandexSearchSuggestController = mYandexSearchSuggestController;
            StandaloneSuggestViewController peek = ((StandaloneSuggestViewControllerProvider) ((StandaloneMordaViewControllerProvider) yandexSearchSuggestController.mStandaloneMordaViewController.get()).getMordaViewController().getStandaloneSuggestViewController().missingCardReporter).peek();
            if (peek != null) {
                peek.hideSuggest("client_special");
            }
        }
        mUrlLoader.openUrl(loadParams);
    }

    @Override
    public final void openTab(Uri uri) {
        // Chains to openTab(LoadUriParams), which calls openTab(params, 4), so a bare Uri always
        // ends in the flagged overload with flag 4.
        openTab(new LoadUriParams(uri));
    }

    @Override
    public final void openTab(LoadUriParams loadParams) {
        openTab(loadParams, 4);
    }

    @Override
    public final void openTabForIntent(Storage storage) {
        ((TabLoadHandler) mTabLoadHandler.get()).handleIntent(storage);
        // The intent is handled first in every case, and only afterwards is an open page closed
        // without a result, with flag 15.
        if (isNtpOpened$1()) {
            mActivationResultController.closeWithoutResult(15);
        }
    }

    @Override
    public final void removeNtpStateListener(TabPageFacade$NtpStateListener listener) {
        mListeners.removeObserver(listener);
    }

    @Override
    public final void returnFromSmartCamera(boolean isEntryPointByDefault, boolean isEntryPointAsContent, TabGroupId tabGroupId) {
        Activator activator = mActivator;
        // Three outcomes: a default entry activates via OMNIBAR_TAP, a content-only entry closes
        // the page with flag 1, and neither activates RETURN_FROM_IMAGE_SEARCH. When both booleans
        // are true, the default branch wins.
        if (isEntryPointByDefault) {
            if (!isEntryPointAsContent) {
                Config.isStartApp();
            }
            activator.activate(ActivationEntry.OMNIBAR_TAP, tabGroupId);
        } else if (isEntryPointAsContent) {
            closeNtp(1);
        } else {
            activator.activate(ActivationEntry.RETURN_FROM_IMAGE_SEARCH, tabGroupId);
        }
    }

    @Override
    public final void showSmartCamera() {
        // In start-in-Suggest-Lite mode an extra NEW_TAB_AFTER_SUGGEST activation is issued first,
        // and mCurrentActivation is read only after that call.
        if (mStartInSuggestState.isStartInSuggestLite()) {
            mActivator.activate(ActivationEntry.NEW_TAB_AFTER_SUGGEST);
        }
        ActivationInfo activationInfo = mActivator.mCurrentActivation;
        // Reactivation is chosen only when a current activation exists and has that action
        // enabled; a null activation falls through to IMAGE_SEARCH_WITH_RESET.
        if (activationInfo != null && activationInfo.isActionEnabled(274877906944L)) {
            mActivator.activate(ActivationEntry.IMAGE_SEARCH_REACTIVATE);
        } else {
            mActivator.activate(ActivationEntry.IMAGE_SEARCH_WITH_RESET);
        }
    }
}
