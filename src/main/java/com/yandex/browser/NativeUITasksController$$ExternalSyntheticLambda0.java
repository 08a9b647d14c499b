/*
 * Undoes one of many different registrations when an activity is destroyed, using one
 * ActivityDestroy class whose integer class id, fixed at construction, picks the branch to run.
 * The creator passes two objects, usually the owner of an observer list and the listener that was
 * added to it. onActivityDestroy casts them to the types that branch expects.
 * NativeUITasksController shows the intended order: register a listener, then at once add a
 * matching instance of this class to the ActivityCallbackDispatcher so the removal runs on
 * destroy. The id and the two objects must agree, or the casts fail with ClassCastException only
 * at destroy time.
 */
package com.yandex.browser;

import android.app.Activity;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.internal.BoltsMeasurementEventListener;
import com.yandex.app.lib.preferences.SettingsToolbarController;
import com.yandex.browser.autocomplete.SsdkSessionUpdater;
import com.yandex.browser.base.criticalsections.CriticalSectionsManager;
import com.yandex.browser.bottombar.BottomBarButtonColorVariableController;
import com.yandex.browser.divntp.variables.ActiveMordaModeVariableController;
import com.yandex.browser.divntp.variables.ActiveMordaModeChangedListener;
import com.yandex.browser.divntp.variables.FlexNtpPositionVariableController;
import com.yandex.browser.lib.tabui.group.cloudy.CloudyStateProviderImpl;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.loader.BrowserLoadingListener;
import com.yandex.browser.morda.modes.ActiveMordaModeObservable;
import com.yandex.browser.newfavorites.WebViewLambda4;
import com.yandex.browser.ntp.NtpObserverService$1;
import com.yandex.browser.omnibar.bars.tool.BottomToolbarMenu;
import com.yandex.browser.omnibar.bars.tool.BottomToolbarMenu$$ExternalSyntheticLambda1;
import com.yandex.browser.onboarding.restrictions.DialogFragmentRestriction;
import com.yandex.browser.onboarding.restrictions.PopupsSameWebContentRestriction;
import com.yandex.browser.passman.cardman.cardlist.CardsListNavigation;
import com.yandex.browser.pdf.ui.PdfViewerFragmentDispatch;
import com.yandex.browser.popup.div.DivPopup$$ExternalSyntheticLambda0;
import com.yandex.browser.dialogtracking.DialogFragmentTracker;
import com.yandex.browser.powersavingmode.PowerSavingModeController;
import com.yandex.browser.report.SyncReporter$$ExternalSyntheticLambda0;
import com.yandex.browser.report.TabGroupsSyncStatusReporter;
import com.yandex.browser.root.MainRoot$$ExternalSyntheticLambda11;
import com.yandex.browser.summarization.internal.data.SummarizationReaderButtonContentLoader;
import com.yandex.browser.summarization.internal.data.model.SummarizationStateInternalModel;
import com.yandex.browser.sync.SyncManager;
import com.yandex.browser.sync.SyncManagerImpl;
import com.yandex.browser.sync.SyncStateProviderImpl;
import com.yandex.browser.utils.FullyGesturalSystemNavigationMonitor;
import com.yandex.div.data.Variable;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.onboarding.FlexNtpSecondaryScreensRestriction;
import com.yandex.onboarding.PopupVisibility;

import kotlinx.coroutines.Job;

import org.chromium.components.signin.ChromeSigninController;
import org.chromium.content_public.browser.WebContents;

import ru.yandex.searchplugin.GdprHandler;
import ru.yandex.searchplugin.idle.CriticalSectionsHolderBrowser$1;
import ru.yandex.searchplugin.morda.InitialPermissionsRequestObservable;
import ru.yandex.searchplugin.morda.InitialPermissionsStatusTrackerImpl$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.morda.standalone.welcome.SearchAppTutorialUrlOpener;
import ru.yandex.searchplugin.morda.standalone.welcome.SearchAppTutorialUrlOpener$openUrlAfterPermissions$initialPermissionsRequestObserver$1;

import yads.mx$$ExternalSyntheticLambda0;
import yads.AliceV2ChatListViewController;

public final /* synthetic */ class NativeUITasksController$$ExternalSyntheticLambda0 implements ActivityDestroy {
    /**
     * Selects the branch of onActivityDestroy. Values 0 through 18 each have their own case, and
     * every other value, negative or larger, goes to the default branch.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * First captured object, usually the owner that holds the registration. Its real type depends
     * on $r8$classId.
     */
    public final /* synthetic */ Object f$0;
    /**
     * Second captured object, usually the listener to remove. Cases 11 and 15 read a field of it
     * instead of removing it, and case 13 uses it as the WebContents to unbind.
     */
    public final /* synthetic */ Object f$1;

    /**
     * Only stores the values. Nothing is checked until onActivityDestroy casts them, so a
     * mismatched id and object pair is not caught here.
     */
    public /* synthetic */ NativeUITasksController$$ExternalSyntheticLambda0(int classId,
            Object first, Object second) {
        this.$r8$classId = classId;
        this.f$0 = first;
        this.f$1 = second;
    }

    // Each class id unregisters the listener or observer captured for that owner.
    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        switch (this.$r8$classId) {
            case 0:
                // Pairs with registerObserver in
                // NativeUITasksController.onTabDependenciesCreateWithNative. The observer is taken
                // straight out of the manager's mObservers collection.
                CriticalSectionsManager criticalSectionsManager =
                        (CriticalSectionsManager) this.f$0;
                CriticalSectionsHolderBrowser$1 criticalSectionsObserver =
                        (CriticalSectionsHolderBrowser$1) this.f$1;
                criticalSectionsManager.mObservers.remove(criticalSectionsObserver);
                break;
            case 1:
                NativeUITasksController nativeUITasksController =
                        (NativeUITasksController) this.f$0;
                // Pairs with addActivationListener in NativeUITasksController, which creates this
                // instance only when onlyOnNtp is true.
                NtpObserverService$1 activationListener = (NtpObserverService$1) this.f$1;
                nativeUITasksController.activator.removeActivationListener(
                        activationListener);
                break;
            case 2:
                SsdkSessionUpdater ssdkSessionUpdater = (SsdkSessionUpdater) this.f$0;
                MainRoot$$ExternalSyntheticLambda11 saveHistoryListener =
                        (MainRoot$$ExternalSyntheticLambda11) this.f$1;
                // Removes the listener from the saveHistory preference reached through the
                // updater's preferences manager.
                ssdkSessionUpdater.mPreferencesManager.saveHistory.removeChangeListener(
                        saveHistoryListener);
                break;
            case 3:
                Variable smallWidgetViewConfig = (Variable) this.f$0;
                BottomBarButtonColorVariableController bottomBarButtonColorVariableController =
                        (BottomBarButtonColorVariableController) this.f$1;
                // A null variable is skipped without error, so nothing at all is undone in this
                // case.
                if (smallWidgetViewConfig != null) {
                    smallWidgetViewConfig.removeObserver(
                            bottomBarButtonColorVariableController.colorVariableObserver);
                    break;
                }
                break;
            case 4:
                ActiveMordaModeVariableController activeMordaModeVariableController =
                        (ActiveMordaModeVariableController) this.f$0;
                Variable variable = (Variable) this.f$1;
                ActiveMordaModeObservable activeMordaModeObservable =
                        activeMordaModeVariableController.activeMordaModeObservable;
                ActiveMordaModeChangedListener
                        activeMordaModeChangedObserver =
                        activeMordaModeVariableController.activeMordaModeChangedObserver;
                // The mode observer is removed before the null check on the variable, so it is
                // unregistered even when the variable is null.
                activeMordaModeObservable.observableDelegate.removeObserver(
                        activeMordaModeChangedObserver);
                if (variable != null) {
                    variable.removeObserver(
                            activeMordaModeVariableController.activeModeVariableObserver);
                    break;
                }
                break;
            case 5:
                Variable scrollPositionVariable = (Variable) this.f$0;
                FlexNtpPositionVariableController flexNtpPositionVariableController =
                        (FlexNtpPositionVariableController) this.f$1;
                if (scrollPositionVariable != null) {
                    scrollPositionVariable.removeObserver(
                            flexNtpPositionVariableController.scrollPositionVariableObserver);
                    break;
                }
                break;
            case 6:
                SettingsToolbarController settingsToolbarController =
                        (SettingsToolbarController) this.f$0;
                BoltsMeasurementEventListener boltsMeasurementEventListener =
                        (BoltsMeasurementEventListener) this.f$1;
                // The receiver is removed from the LocalBroadcastManager of the toolbar
                // controller's activity field, cast to Activity. This must be the same context
                // whose manager it was registered with.
                LocalBroadcastManager.getInstance((Activity) settingsToolbarController.activity)
                        .unregisterReceiver(boltsMeasurementEventListener);
                break;
            case 7:
                CloudyStateProviderImpl cloudyStateProviderImpl =
                        (CloudyStateProviderImpl) this.f$0;
                BrowserLoadingListener browserLoadingListener =
                        (BrowserLoadingListener) this.f$1;
                BrowserLoadingController browserLoadingController =
                        cloudyStateProviderImpl.browserLoadingController;
                // Undoes several registrations in turn: the loading listener, the global sign-in
                // listener, the sync-state listener, and then the sources.
                browserLoadingController.removeLoadingListener(browserLoadingListener);
                ChromeSigninController.get().removeListener(
                        cloudyStateProviderImpl.globalSyncListener);
                // The sync manager is reached through the lazy provider only while
                // isBrowserProcessReady() is true. Otherwise the sync-state listener is left
                // untouched.
                if (browserLoadingController.isBrowserProcessReady()) {
                    SyncReporter$$ExternalSyntheticLambda0 syncStateListener =
                            cloudyStateProviderImpl.syncStateListener;
                    ((SyncManagerImpl) ((SyncStateProviderImpl) cloudyStateProviderImpl.syncStateProvider.get()).syncManager).removeSyncStateChangedListener(
                            syncStateListener);
                }
                // The four sources are removed only when corporatePoliciesApiFacade.value is null.
                // When it is set, only mx$$ExternalSyntheticLambda0.m$1() is called and no source
                // is removed here.
                if (cloudyStateProviderImpl.corporatePoliciesApiFacade.value == null) {
                    cloudyStateProviderImpl.removeSource(
                            cloudyStateProviderImpl.isGlobalSyncEnabled);
                    cloudyStateProviderImpl.removeSource(
                            cloudyStateProviderImpl.isGroupSyncEnabled);
                    cloudyStateProviderImpl.removeSource(
                            cloudyStateProviderImpl.tabGroupController.allGroups);
                    cloudyStateProviderImpl.removeSource(
                            cloudyStateProviderImpl.isSyncDisabledByPolicy);
                    break;
                } else {
                    mx$$ExternalSyntheticLambda0.m$1();
                    break;
                }
            case 8:
                BottomToolbarMenu toolbarMenu = (BottomToolbarMenu) this.f$0;
                BottomToolbarMenu$$ExternalSyntheticLambda1 powerSavingModeObserver =
                        (BottomToolbarMenu$$ExternalSyntheticLambda1) this.f$1;
                ((PowerSavingModeController) toolbarMenu.loadingTask).removeObserver(
                        powerSavingModeObserver);
                break;
            case 9:
                FlexNtpSecondaryScreensRestriction flexNtpSecondaryScreensRestriction =
                        (FlexNtpSecondaryScreensRestriction) this.f$0;
                PdfViewerFragmentDispatch shownStateObserver =
                        (PdfViewerFragmentDispatch) this.f$1;
                ((PopupVisibility) flexNtpSecondaryScreensRestriction.shownState).observers.removeObserver(
                        shownStateObserver);
                break;
            case 10:
                DialogFragmentRestriction dialogFragmentRestriction =
                        (DialogFragmentRestriction) this.f$0;
                DialogFragmentTracker.Observer dialogObserver =
                        (DialogFragmentTracker.Observer) this.f$1;
                dialogFragmentRestriction.dialogFragmentTracker.removeObserver(
                        dialogObserver);
                break;
            case 11:
                PopupVisibility popupVisibility = (PopupVisibility) this.f$0;
                // The observer is not the captured object itself but the popupVisibilityObserver
                // field of the captured restriction.
                WebViewLambda4 popupVisibilityObserver =
                        ((PopupsSameWebContentRestriction) this.f$1).popupVisibilityObserver;
                popupVisibility.observers.removeObserver(popupVisibilityObserver);
                break;
            case 12:
                FlexNtpSecondaryScreensRestriction tooltipRestriction =
                        (FlexNtpSecondaryScreensRestriction) this.f$0;
                DivPopup$$ExternalSyntheticLambda0 tooltipObserver =
                        (DivPopup$$ExternalSyntheticLambda0) this.f$1;
                ((ShowTooltipHelperImpl) tooltipRestriction.shownState).removeObserver(
                        tooltipObserver);
                break;
            case 13:
                CardsListNavigation cardsListNavigation = (CardsListNavigation) this.f$0;
                // Unbinds the captured WebContents from the save-card coordinator. The second
                // object must be that WebContents.
                cardsListNavigation.mCardmanSaveCardCoordinator.unbindWebContents(
                        (WebContents) this.f$1);
                break;
            case 14:
                TabGroupsSyncStatusReporter tabGroupsSyncStatusReporter =
                        (TabGroupsSyncStatusReporter) this.f$0;
                SyncReporter$$ExternalSyntheticLambda0 syncStatusListener =
                        (SyncReporter$$ExternalSyntheticLambda0) this.f$1;
                ((SyncManagerImpl) (SyncManager) tabGroupsSyncStatusReporter.syncManager.get()).removeSyncStateChangedListener(
                        syncStatusListener);
                break;
            case 15:
                SummarizationReaderButtonContentLoader summarizationReaderButtonContentLoader =
                        (SummarizationReaderButtonContentLoader) this.f$0;
                AliceV2ChatListViewController aliceV2ChatListViewController =
                        (AliceV2ChatListViewController) this.f$1;
                // Cancels the loader's running job, if there is one, and then clears the field so
                // no finished or cancelled job stays referenced.
                Job job = summarizationReaderButtonContentLoader.job;
                if (job != null) {
                    job.cancel(null);
                }
                summarizationReaderButtonContentLoader.job = null;
                ((SummarizationStateInternalModel) aliceV2ChatListViewController.stateModel).hide(
                        0);
                break;
            case 16:
                FullyGesturalSystemNavigationMonitor fullyGesturalSystemNavigationMonitor =
                        (FullyGesturalSystemNavigationMonitor) this.f$0;
                ((View) this.f$1).removeOnLayoutChangeListener(
                        fullyGesturalSystemNavigationMonitor.mLayoutChangeListener);
                break;
            case 17:
                GdprHandler gdprHandler = (GdprHandler) this.f$0;
                Runnable gdprShownListener = (Runnable) this.f$1;
                // Removal holds the list's monitor, so it cannot interleave with other code that
                // synchronizes on mOnGdprShownListeners.
                synchronized (gdprHandler.mOnGdprShownListeners) {
                    gdprHandler.mOnGdprShownListeners.removeObserver(
                            gdprShownListener);
                }
                break;
            case 18:
                ((InitialPermissionsRequestObservable) this.f$0).removeObserver(
                        (InitialPermissionsStatusTrackerImpl$$ExternalSyntheticLambda0) this.f$1);
                break;
            default:
                // Reached for any class id outside 0 to 18. It removes the tutorial opener's
                // permissions-request observer from its observable.
                SearchAppTutorialUrlOpener searchAppTutorialUrlOpener =
                        (SearchAppTutorialUrlOpener) this.f$0;
                SearchAppTutorialUrlOpener$openUrlAfterPermissions$initialPermissionsRequestObserver$1
                        permissionsRequestObserver =
                        (SearchAppTutorialUrlOpener$openUrlAfterPermissions$initialPermissionsRequestObserver$1) this.f$1;
                searchAppTutorialUrlOpener.initialPermissionsRequestObservable.removeObserver(
                        permissionsRequestObserver);
                break;
        }
    }
}
