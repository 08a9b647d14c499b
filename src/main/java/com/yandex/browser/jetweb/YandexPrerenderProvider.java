/*
 * One class with two separate setups chosen by its constructor, which records 0 or 1 in
 * $r8$classId; onActivityDestroy branches on that value. In setup 0 it owns a lazily built
 * YandexPrerender, and the manager it uses is reached through a holder. Teardown for setup 0
 * handles each observer's controller, clears the bridge and observers, and releases the held
 * manager. Setup 1 keeps address-bar tray objects in the same fields and makes the tray view
 * visible. Its teardown runs any runnable stored in mUaOverrideFactory once, then drops the tray
 * view.
 */
package com.yandex.browser.jetweb;

import J.N;

import android.view.View;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.browser.base.lazy.StandaloneLazyProvider;
import com.yandex.browser.ecom.BrowserOmnibarTrayCustomIconsProvider;
import com.yandex.browser.flexntp.FlexNtpPreloaderSupplier;
import com.yandex.browser.jetweb.backend.YandexPrerender;
import com.yandex.browser.jetweb.backend.YandexPrerender$RequestObserver;
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController;
import com.yandex.browser.menu.DefaultMenuController$$ExternalSyntheticLambda2;
import com.yandex.browser.omnibar.bars.address.AddressBarViewProvider;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.omnibar.bars.address.tray.custom.CustomIconsController;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconPicker;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayTransitionsStateTracker;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.browser.tabs.components.tab.UserAgentOverrideManagerImpl$InfoFactory;
import com.yandex.pulse.histogram.Metadata;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

import org.chromium.chrome.browser.prerender.PrerenderController;

/**
 * Field meanings depend on $r8$classId: setup 0 stores what the names suggest, while setup 1
 * reuses the fields for tray objects.
 */
public final class YandexPrerenderProvider implements ActivityDestroy {

    public final Object mActivity;
    public final Object mNativeWindow;
    public Object mCompositorView;
    public Object mActiveTabGroupId;
    public Object mUaOverrideFactory;
    public final Object mYandexPrerenderManagerBridgeWrapper;
    public final Object mLazyYandexPrerender;
    /**
     * 0 for the prerender setup and 1 for the tray setup; it selects the branch in
     * onActivityDestroy.
     */
    public final int $r8$classId;

    public YandexPrerenderProvider(
            YandexBrowserMainActivity yandexBrowserActivity,
            com.yandex.yatagan.Lazy activityBridgeWrapper,
            com.yandex.yatagan.Lazy nativeWindow,
            ActiveTabGroupController activeTabGroupId,
            ActivityCallbackDispatcher activityCallbackDispatcher,
            UserAgentOverrideManagerImpl$InfoFactory uaOverrideFactory) {
        $r8$classId = 0;
        this.mActivity = yandexBrowserActivity;
        // mNativeWindow receives the bridge-wrapper lazy, and mCompositorView receives the
        // native-window lazy.
        this.mNativeWindow = activityBridgeWrapper;
        this.mCompositorView = nativeWindow;
        this.mActiveTabGroupId = activeTabGroupId;
        this.mUaOverrideFactory = uaOverrideFactory;
        // The holder gets this instance, and its mInstance is what teardown later releases.
        this.mYandexPrerenderManagerBridgeWrapper = new YandexPrerenderProvider$PrerenderManagerHolder(this);
        FlexNtpPreloaderSupplier prerenderManagerProvider = new FlexNtpPreloaderSupplier((YandexPrerenderProvider$PrerenderManagerHolder) this.mYandexPrerenderManagerBridgeWrapper, 8);
        // YandexPrerender is only built on the first get(), so teardown checks isCreated() and
        // does not build it just to dispose of it.
        this.mLazyYandexPrerender = new StandaloneLazyProvider(prerenderManagerProvider, 0);
        activityCallbackDispatcher.addListener(this);
    }

    public YandexPrerenderProvider(AddressBarViewProvider addressBarView, TrayIconPicker trayIconPicker, TrayTransitionsStateTracker trayTransitionsImageView, ActivityCallbackDispatcher callbackDispatcher, SwitchThemeController trayLayoutChangeListener, BrowserOmnibarTrayCustomIconsProvider browserOmnibarTrayCustomIconsProvider) {
        $r8$classId = 1;
        // Reading the lazy value builds the custom icons controller now, before it is stored.
        CustomIconsController customIconsController = (CustomIconsController) ((Lazy) browserOmnibarTrayCustomIconsProvider.customIconsController$delegate).getValue();
        this.mLazyYandexPrerender = trayIconPicker;
        this.mActivity = trayTransitionsImageView;
        this.mYandexPrerenderManagerBridgeWrapper = trayLayoutChangeListener;
        this.mNativeWindow = customIconsController;
        View trayView = addressBarView.getTrayView();
        this.mActiveTabGroupId = trayView;
        // Visibility 0 is View.VISIBLE, so the tray is shown as soon as this is constructed.
        trayView.setVisibility(0);
        callbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityDestroy() {
        switch (this.$r8$classId) {
            case 0:
                LazyProvider mLazyYandexPrerender = (LazyProvider) this.mLazyYandexPrerender;
                if (mLazyYandexPrerender.isCreated()) {
                    YandexPrerender yandexPrerender = (YandexPrerender) mLazyYandexPrerender.get();
                    HashMap map = yandexPrerender.requestObservers;
                    // Iterates a copied list of the observers, and clears the map only after all
                    // of them are handled.
                    for (YandexPrerender$RequestObserver observer : (List<YandexPrerender$RequestObserver>) CollectionsKt.toList((Iterable) map.values())) {
                        PrerenderController controller = observer.controller;
                        if (controller != null) {
                            N.MZVZkTsh(controller.mNativePrerenderControllerAndroid);
                        }
                    }
                    // With the bridge null, later release and claim calls in
                    // WebPagePreloadScheduler skip all prerender lookups.
                    yandexPrerender.bridgeWrapper = null;
                    map.clear();
                }
                Metadata manager = (Metadata) ((YandexPrerenderProvider$PrerenderManagerHolder) this.mYandexPrerenderManagerBridgeWrapper).mInstance;
                if (manager != null) {
                    long j = manager.id;
                    // Setting id to 0 afterwards stops a later teardown from passing the same id
                    // again, and claims also treat id 0 as unavailable.
                    if (j != 0) {
                        N.MLQXTT2y(j);
                        manager.id = 0;
                    }
                    ((YandexPrerenderProvider$PrerenderManagerHolder) this.mYandexPrerenderManagerBridgeWrapper).mInstance = null;
                }
                break;
            default:
                DefaultMenuController$$ExternalSyntheticLambda2 mUaOverrideFactory2 = (DefaultMenuController$$ExternalSyntheticLambda2) this.mUaOverrideFactory;
                // The runnable runs at most once, because the field is cleared right after it
                // runs.
                if (mUaOverrideFactory2 != null) {
                    mUaOverrideFactory2.run();
                    this.mUaOverrideFactory = null;
                }
                this.mActiveTabGroupId = null;
                break;
        }
    }
}
