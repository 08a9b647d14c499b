/*
 * Supplies the DivSovetnik component on demand and adds the Sovetnik preference dispatcher during
 * startup. The constructor only captures its arguments in a lazy builder, and the first
 * getComponent call runs it. That build also stores the result in createdComponent, so
 * getCreatedComponent returns null until getComponent has been called once.
 * onTabDependenciesCreateWithNative does not touch the component; it registers a dispatcher on the
 * CameraApi object passed in.
 */
package com.yandex.browser.di;

import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.lib.ecom.EcomComponentProvider;
import com.yandex.browser.lib.slidepanel.di.DivSovetnikComponent;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.notifications.NotificationPopupsCheckerImpl;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.sovetnik.SovetnikScopeActionsPerformer$PreferenceEnabledEventDispatcher;
import com.yandex.browser.tabs.search2bro.Search2BroCollapsedBottomBarViewProvider;
import com.yandex.browser.tabs.tablist.TabListVisibilityMonitor;
import com.yandex.camera.CameraApi;
import com.yandex.omnibarmenu.MenuFacade;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarViewProvider;

import yads.AliceMenuActionsHandler;

public final class DivSovetnikComponentProvider implements TabDependenciesCreateWithNative, EcomComponentProvider {

    /**
     * Kotlin Lazy created in the constructor; it is typed as Object, so getComponent casts it
     * back.
     */
    public final Object component$delegate;
    public final MainSlidePanelComponentProvider slidePanelComponentProvider;
    public final PreferencesManager preferencesManager;
    public final CameraApi scopedActionsPerformer;
    /**
     * Assigned by the lazy builder, not by this class; null before the first getComponent call.
     */
    public DivSovetnikComponent createdComponent;

    public DivSovetnikComponentProvider(AliceMenuActionsHandler actionsHandler,
                                        MainSlidePanelComponentProvider slidePanelComponentProvider,
                                        BottomNavigationToolbarViewProvider bottomNavigationViewProvider,
                                        Search2BroCollapsedBottomBarViewProvider search2BroBottomBarViewProvider,
                                        TabListVisibilityMonitor tabListVisibilityMonitor,
                                        Optional yabroSearchUiProviderOptional,
                                        MenuFacade menuFacade,
                                        Optional searchSuggestViewFacadeWiseFeatureOptional,
                                        CameraApi scopedActionsPerformer,
                                        PreferencesManager preferencesManager,
                                        NotificationPopupsCheckerImpl notificationPopupsChecker) {
        this.slidePanelComponentProvider = slidePanelComponentProvider;
        this.scopedActionsPerformer = scopedActionsPerformer;
        this.preferencesManager = preferencesManager;
        // LazyThreadSafetyMode.NONE means no locking, so the first getComponent call must not race
        // with another thread; this reference is captured before the constructor finishes but is
        // used only when the builder runs.
        this.component$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new DivSovetnikComponentProvider$$ExternalSyntheticLambda0(actionsHandler, bottomNavigationViewProvider, search2BroBottomBarViewProvider, tabListVisibilityMonitor, this, notificationPopupsChecker, yabroSearchUiProviderOptional, menuFacade, searchSuggestViewFacadeWiseFeatureOptional));
    }

    @Override
    public DivSovetnikComponent getComponent() {
        // The first call builds the component, and every later call returns that same instance.
        return (DivSovetnikComponent) ((Lazy) this.component$delegate).getValue();
    }

    @Override
    public DivSovetnikComponent getCreatedComponent() {
        return this.createdComponent;
    }

    @Override
    public void onTabDependenciesCreateWithNative() {
        CameraApi scopedActionsPerformer = this.scopedActionsPerformer;
        // The dispatcher gets the CameraApi and a wrapper around this provider, and is then added
        // to the list in mCameraTypeChecker and as a loading listener on mWindowUtil; calling this
        // method twice registers two dispatchers, because nothing checks for an earlier one.
        SovetnikScopeActionsPerformer$PreferenceEnabledEventDispatcher preferenceEnabledDispatcher = new SovetnikScopeActionsPerformer$PreferenceEnabledEventDispatcher(scopedActionsPerformer, new DivSovetnikComponentProvider$BootComponents(DivSovetnikComponentProvider.this));
        ((ArrayList) scopedActionsPerformer.mCameraTypeChecker).add(preferenceEnabledDispatcher);
        ((BrowserLoadingController) scopedActionsPerformer.mWindowUtil).addLoadingListener(preferenceEnabledDispatcher);
    }
}
