/*
 * Decides whether the menu's synchronization widget is enabled, and lets widget adapters observe
 * the model. The constructor connects the model to activity destruction, theme updates and browser
 * loading. getSynchronizationEnabled picks its rule from a tab-groups sync feature parameter. With
 * the parameter on, it reads the tab group promo controller's cloudy state. With the parameter
 * off, it checks for a signed-in user. When a sync-state listener is stored in the model, it is
 * removed from the sync manager on activity destroy.
 */
package com.yandex.browser.omnibar.menu.widgets.synchronization;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.commonmenu.widgets.sync.SyncModelAdapter$rebindWidgetsListener$1;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.TabletFeature;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.lib.tabui.group.TabGroupPromoController;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.protect.icons.SecurityIcon$$ExternalSyntheticLambda0;
import com.yandex.browser.sync.SyncManager;
import com.yandex.browser.sync.SyncManagerImpl;
import com.yandex.browser.sync.ui.SyncActivityLauncher;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Optional;

import org.chromium.base.ObserverList;
import org.chromium.components.signin.ChromeSigninController;

import yads.WhenBranchFallback$$ExternalSyntheticLambda0;

public final class SynchronizationWidgetModel implements ActivityDestroy, Observable {
    public final Activity mActivity;
    public final Optional mTabGroupPromoController;
    public final Optional mTabGroupsSyncReporter;
    public final SyncWidgetResourcesProvider mResourcesProvider;
    public final SyncActivityLauncher mSyncActivityLauncher;
    /**
     * Within this class, the lazy sync manager is resolved only in onActivityDestroy, and only
     * when a listener is registered.
     */
    public final Lazy mSyncManager;
    /**
     * Holds the widget rebind listeners added through addObserver.
     */
    public final ObserverList mObservers = new ObserverList();
    /**
     * Null while no listener is registered; onActivityDestroy unregisters it and resets it to
     * null.
     */
    public SynchronizationSyncStateListener mSyncStateChangedListener;

    public SynchronizationWidgetModel(YandexBrowserMainActivity yandexBrowserMainActivity, SwitchThemeController switchThemeController, ActivityCallbackDispatcher activityCallbackDispatcher, BrowserLoadingController browserLoadingController, Lazy syncManagerProvider, Optional tabGroupsPromoController, Optional tabUiGroupsSyncReporter, SyncWidgetResourcesProvider syncWidgetResourcesProvider, SyncActivityLauncher syncActivityLauncher) {
        this.mActivity = yandexBrowserMainActivity;
        this.mSyncManager = syncManagerProvider;
        this.mTabGroupPromoController = tabGroupsPromoController;
        this.mResourcesProvider = syncWidgetResourcesProvider;
        this.mTabGroupsSyncReporter = tabUiGroupsSyncReporter;
        this.mSyncActivityLauncher = syncActivityLauncher;
        // Registering here is what makes onActivityDestroy run when the activity goes away.
        activityCallbackDispatcher.addListener(this);
        switchThemeController.addOnThemeUpdateListener(new SecurityIcon$$ExternalSyntheticLambda0(this, 10));
        browserLoadingController.addLoadingListener(new SynchronizationWidgetModel$BrowserLoadingListener(this));
    }

    @Override
    public final void addObserver(Object obj) {
        // Only rebind listeners of the sync model adapter are accepted; any other observer type
        // throws ClassCastException.
        SyncModelAdapter$rebindWidgetsListener$1 syncModelAdapter$rebindWidgetsListener$1 = (SyncModelAdapter$rebindWidgetsListener$1) obj;
        this.mObservers.addObserver(syncModelAdapter$rebindWidgetsListener$1);
    }

    public final boolean getSynchronizationEnabled() {
        TabletFeature tabletFeature = Features.TAB_GROUPS_SYNC;
        tabletFeature.getClass();
        boolean disabled = false;
        // With the promo-widget parameter on, the result depends on the cloudy state; without a
        // promo controller the method falls through to true.
        if (ConfigCore.getParam_gJ3kvFI(tabletFeature, "show_promo_widget_in_menu", false)) {
            Optional optional = this.mTabGroupPromoController;
            if (optional.isPresent()) {
                // Ordinals 0 and 5 leave the flag false and give true. Ordinals 1 to 3 give the
                // negation of Config.canShowSyncUi(), and 4 gives the negation of the cloudiness
                // switch UI condition. Any other ordinal gives false. For example, ordinal 2 with
                // canShowSyncUi() true returns false.
                int ordinal = ((TabGroupPromoController) optional.get()).cloudyStateProvider.getCloudyState().ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1 || ordinal == 2 || ordinal == 3) {
                        disabled = Config.canShowSyncUi();
                    } else if (ordinal == 4) {
                        disabled = CompositeConditions.isTabGroupsCloudinessSwitchUiEnabled();
                    } else if (ordinal != 5) {
                        WhenBranchFallback$$ExternalSyntheticLambda0.m();
                        return false;
                    }
                }
                return !disabled;
            }
        } else {
            ChromeSigninController.get().getClass();
            // With the parameter off, the widget is enabled exactly when a user is signed in.
            if (ChromeSigninController.getSignedInUser() == null) {
                return false;
            }
        }
        return true;
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        // Returning early here avoids resolving the lazy sync manager when no listener was
        // registered.
        if (this.mSyncStateChangedListener == null) {
            return;
        }
        ((SyncManagerImpl) ((SyncManager) this.mSyncManager.get())).removeSyncStateChangedListener(this.mSyncStateChangedListener);
        // Clearing the field makes a second destroy call do nothing.
        this.mSyncStateChangedListener = null;
    }

    @Override
    public final void removeObserver(Object obj) {
        SyncModelAdapter$rebindWidgetsListener$1 syncModelAdapter$rebindWidgetsListener$1 = (SyncModelAdapter$rebindWidgetsListener$1) obj;
        this.mObservers.removeObserver(syncModelAdapter$rebindWidgetsListener$1);
    }
}
