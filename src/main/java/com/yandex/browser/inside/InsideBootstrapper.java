/*
 * Wires the Inside feature into the browser when the object is built, and afterwards keeps the
 * controller's active tab in step with the browser's. The constructor runs in a fixed order: it
 * registers the behaviour operations and finalizes the operation container's handler table, then
 * attaches state, view, fullscreen, readability and scroll observers. It then sets up website
 * helpers for the non-incognito tabs that already exist and dispatches the initial active tab.
 * dispatchTabActivated swaps the controller's active tab and refreshes its model, observers and
 * view. initTabController attaches the per-tab website helper. Both lifecycle callbacks do
 * nothing, so all setup lives in the constructor.
 */
package com.yandex.browser.inside;

import android.os.Handler;
import android.text.TextUtils;

import com.google.mlkit.common.internal.MergedHelpers;
import com.yandex.alice.io.sdk.IOSdkClientConnection;
import com.yandex.alice.reminders.sync.PayloadRetriever;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.config.BroMapiFeature;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.FeaturesCommon;
import com.yandex.browser.fullscreen.FullscreenState;
import com.yandex.browser.inside.controller.InsideController;
import com.yandex.browser.inside.controller.InsideControllerWrapper;
import com.yandex.browser.inside.controller.InsideEvent$ActiveTabSwitched;
import com.yandex.browser.inside.controller.InsideEvent$PageReload;
import com.yandex.browser.inside.controller.InsideOperation;
import com.yandex.browser.inside.controller.InsideOperationContainer;
import com.yandex.browser.inside.controller.behavior.InsideBackendProvidedBehavior$MainStateMachineOperation;
import com.yandex.browser.inside.controller.behavior.InsideBackendProvidedBehavior$NewDataLoadedButNotMatchedStateMachineOperation;
import com.yandex.browser.inside.controller.behavior.InsideBackendProvidedBehavior$UserActionStateMachineOperation;
import com.yandex.browser.inside.controller.behavior.InsideEmbeddedBehavior$FetchWebsiteRatingWhenMenuOpeningStarted;
import com.yandex.browser.inside.controller.behavior.InsideEmbeddedBehavior$ResetQueryOnCancel;
import com.yandex.browser.inside.controller.behavior.StateMachineOperationBase;
import com.yandex.browser.inside.model.InsideModel;
import com.yandex.browser.inside.view.InsideView;
import com.yandex.browser.ntp.NtpObserverService$1;
import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.browser.omnibar.OmnibarViewController;
import com.yandex.browser.report.reporter.TabScrollReporter$Observer;
import com.yandex.browser.tabs.ActiveTabScrollEventSource;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.alicereader.AliceReaderInitHelper$3;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.tabs.readability.ReadabilityStateDispatcher;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.chatlist.UtilsKt;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Optional;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements the native tab-dependency and activity-destroy callbacks, but both bodies are empty.
 */
public final class InsideBootstrapper implements TabDependenciesCreateWithNative, ActivityDestroy {

    /**
     * Controller whose mActiveTab, model store and observers dispatchTabActivated reads and writes
     * directly.
     */
    public final InsideController mTabEventDispatcher;
    public final InsideControllerWrapper mEventDispatcher;
    public final ActiveTabHolder mActiveTab;
    public final Activator mActivator;
    public final Handler mHandler;
    public final TabNavigationEvents mTabNavigationEvents;
    /**
     * Read once at construction. When true, initTabController attaches helpers even to tabs that
     * carry a turbo app id.
     */
    public final boolean mCommonMobileMenuEnabled;

    public InsideBootstrapper(final InsideController controller, final InsideControllerWrapper wrapper,
                              final PayloadRetriever payloadRetriever, final MergedHelpers mlKitMergedHelper,
                              final IOSdkClientConnection ioSdkClientConnection, final FeaturesCommon featuresCommon,
                              final InsideInfoBarManager infoBarManagerPresenter, final Optional<ViewObserverFactory> infoBarManager,
                              final CacheRequestsQueue configRequestsQueue, final InsideView view,
                              final TabNavigationEvents tabNavigationEvents, final TabModelAdapter tabModelAdapter,
                              final ActiveTabHolder activeTab, final InsideOperationContainer operationContainer,
                              final ActivityCallbackDispatcher activityCallbackDispatcher, final ActivityHandlerImpl activityHandler,
                              final BroMapiFeature isBroModelEnabled, final Activator activator) {
        mActivator = activator;
        Features.WEBSITE_REVIEWS.isEnabled();
        // One batch holds eleven ResetQueryOnCancel instances, one for each id from 0 to 10, plus
        // one FetchWebsiteRatingWhenMenuOpeningStarted. Both batches have to be registered before
        // the loop below, because that loop reads mTmp once and then drops it.
        operationContainer.registerOperations(Arrays.asList(new InsideOperation[]{new InsideEmbeddedBehavior$ResetQueryOnCancel(10),
                new InsideEmbeddedBehavior$FetchWebsiteRatingWhenMenuOpeningStarted(),
                new InsideEmbeddedBehavior$ResetQueryOnCancel(4),
                new InsideEmbeddedBehavior$ResetQueryOnCancel(2),
                new InsideEmbeddedBehavior$ResetQueryOnCancel(5),
                new InsideEmbeddedBehavior$ResetQueryOnCancel(8),
                new InsideEmbeddedBehavior$ResetQueryOnCancel(9),
                new InsideEmbeddedBehavior$ResetQueryOnCancel(1),
                new InsideEmbeddedBehavior$ResetQueryOnCancel(6),
                new InsideEmbeddedBehavior$ResetQueryOnCancel(7),
                new InsideEmbeddedBehavior$ResetQueryOnCancel(0),
                new InsideEmbeddedBehavior$ResetQueryOnCancel(3)
        }));
        operationContainer.registerOperations(Arrays.asList(new StateMachineOperationBase[]{new InsideBackendProvidedBehavior$MainStateMachineOperation(0),
                new InsideBackendProvidedBehavior$MainStateMachineOperation(1),
                new InsideBackendProvidedBehavior$NewDataLoadedButNotMatchedStateMachineOperation(1),
                new InsideBackendProvidedBehavior$UserActionStateMachineOperation()}));
        // Moves the collected operations into the handler table; registration can be completed only once.
        UtilsKt.assertNotNull(operationContainer.mTmp, "Can't complete registration twice");
        // Each entry's List is copied into an array of exactly its size, so the handler table
        // holds one fixed array per class key. For example, a key with 3 registered operations
        // becomes a 3-element InsideOperation[].
        for (Object item : operationContainer.mTmp.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            List operations = (List) entry.getValue();
            operationContainer.mHandlers.put((Class) entry.getKey(),
                    (InsideOperation[]) operations.toArray(new InsideOperation[operations.size()]));
        }
        operationContainer.mTmp = null;
        mEventDispatcher = wrapper;
        mActiveTab = activeTab;
        mTabEventDispatcher = controller;
        mTabEventDispatcher.mStateObservers.addObserver(new InsideStateMachineReporter$Observer(configRequestsQueue));
        mTabNavigationEvents = tabNavigationEvents;
        mHandler = activityHandler.mHandler;
        mCommonMobileMenuEnabled = isBroModelEnabled.isEnabled();
        view.mStateObservers.addObserver(infoBarManagerPresenter.createViewObserver());
        // The presenter's observer is always added. The optional factory adds a second observer
        // only when the Optional holds a value.
        ViewObserverFactory observerFactory = (ViewObserverFactory) infoBarManager.value;
        if (observerFactory != null) {
            view.mStateObservers.addObserver(observerFactory.createViewObserver());
        }
        ((FullscreenState) payloadRetriever.vinsDirectiveKind)
                .addListener(new OmnibarViewController.HideOnFullscreen(payloadRetriever, 1));
        ReadabilityStateDispatcher readabilityStateDispatcher =
                (ReadabilityStateDispatcher) ioSdkClientConnection.startStopController;
        readabilityStateDispatcher.mListeners.addObserver(new AliceReaderInitHelper$3(ioSdkClientConnection, 1));
        ActiveTabScrollEventSource scrollEventSource = (ActiveTabScrollEventSource) featuresCommon.mFeatureOverrideMap;
        TabScrollReporter$Observer scrollObserver = (TabScrollReporter$Observer) featuresCommon.mParamOverrideMap;
        scrollEventSource.mObservers.addObserver(scrollObserver);
        // The tab observer is registered before the existing tabs are walked.
        tabNavigationEvents.addObserver(new InsideBootstrapper$TabObserver(this), true);
        // Only the non-incognito tabs present at this point are passed to initTabController here.
        Iterator tabIterator = tabModelAdapter.allNonIncognitoTabs().iterator();
        while (tabIterator.hasNext()) {
            initTabController((BaseTabController) tabIterator.next());
        }
        // When the activator is inactive or is mid-deactivation, the current non-incognito active
        // tab is dispatched. Otherwise the controller starts with no active tab.
        if (!mActivator.isActive() || mActivator.mIsDeactivationInProgress) {
            dispatchTabActivated(mActiveTab.getNotIncognitoValue());
        } else {
            dispatchTabActivated(null);
        }
        activityCallbackDispatcher.addListener(this);
        mActivator.addActivationListener(new NtpObserverService$1(this, 7));
    }

    /**
     * A null controller, or one without a ChromiumTab, means no active tab. The early return
     * compares references, so repeating a call for the same tab sends no events.
     */
    public final void dispatchTabActivated(BaseTabController tabController) {
        final ChromiumTab tab = tabController == null ? null : tabController.getChromiumTab();
        final ChromiumTab previousTab = mTabEventDispatcher.mActiveTab;
        if (previousTab == tab) {
            return;
        }
        // Clearing sets the active tab to null and notifies observers with a null tab. It logs no
        // disappearance and sends no events.
        if (tab == null) {
            mTabEventDispatcher.mActiveTab = null;
            mTabEventDispatcher.handleObservers(null, null);
        } else {
            // The previous tab's disappearance is logged. If website reviews is enabled and its
            // hide_on_tab_switch param is on, ActiveTabSwitched is sent while mActiveTab still
            // holds the previous tab.
            mTabEventDispatcher.logOnInsideClientDisappear(previousTab, "tab switched");
            if (Features.WEBSITE_REVIEWS.isEnabled()) {
                if (Features.WEBSITE_REVIEWS.getBooleanParam("hide_on_tab_switch")) {
                    mTabEventDispatcher.handleEventForActiveTab(InsideEvent$ActiveTabSwitched.EVENT);
                }
            }
            // After the switch, the tab's stored model is looked up, observers and the view are
            // refreshed, and PageReload is handled with mActiveTab already set to the new tab.
            mTabEventDispatcher.mActiveTab = tab;
            InsideModel model = mTabEventDispatcher.mInsideModelStore.retrieveModel(tab);
            mTabEventDispatcher.handleObservers(null, tab);
            mTabEventDispatcher.updateInsideView(null, model, false);
            ColorTheme currentTheme = mTabEventDispatcher.mSwitchThemeController.mCurrentTheme;
            mTabEventDispatcher.handleEventForActiveTab(new InsideEvent$PageReload());
        }
    }

    /**
     * Tabs with no ChromiumTab, or with no WebContents yet, are skipped. A tab gets an observer
     * when the common menu flag is on or when its turbo app id is null or empty. For example, a
     * turbo id of "abc" with the flag off gets nothing.
     */
    public final void initTabController(BaseTabController tabController) {
        final ChromiumTab chromiumTab = tabController.getChromiumTab();
        if (chromiumTab == null || chromiumTab.getWebContents() == null) {
            return;
        }
        InsideWebsiteTabHelper insideWebsiteTabHelper = null;
        if (mCommonMobileMenuEnabled || TextUtils.isEmpty(tabController.getTurboAppId())) {
            if (Features.WEBSITE_REVIEWS.isEnabled()) {
                insideWebsiteTabHelper = new InsideWebsiteTabHelper(chromiumTab, mTabEventDispatcher, mEventDispatcher, mTabNavigationEvents, mHandler);
            }
            chromiumTab.addObserver(insideWebsiteTabHelper);
        }
    }

    @Override
    public final void onActivityDestroy() {
    }

    @Override
    public final void onTabDependenciesCreateWithNative() {
    }
}
