/*
 * Holds one of two kinds of state, chosen by the constructor and recorded in classId: a tab's
 * active web-contents component (mode 0), or a popup dialog with dismiss listeners (mode 1). The
 * generic Object fields hold different types in each mode. In mode 0,
 * bootstrapWebContentsComponent builds the component and wires its contents into the native tab.
 * finalizeSpawningWebContentsComponent then fans the new contents out to lifecycle listeners, and
 * extractWebContents detaches it again, each change reported through
 * notifyActiveWebContentsChanged. In mode 1, showDialog builds and posts a popup whose dismiss
 * listener calls notifyDismiss and then closeDialog$1.
 */
package com.yandex.browser.lib.tab.impl;

import J.N;

import android.app.Activity;
import android.os.Handler;

import androidx.work.impl.DefaultRunnableScheduler;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.lib.tab.NativeTab;
import com.yandex.browser.lib.tab.TabActiveWebContents$Observer;
import com.yandex.browser.lib.tab.TabComponent;
import com.yandex.browser.lib.tab.TabCreateWithWebContents;
import com.yandex.browser.lib.tab.TabInvariantInfo;
import com.yandex.browser.lib.tab.TabStartupParams;
import com.yandex.browser.lib.tab.impl.webcontents.TabWebContentsController;
import com.yandex.browser.lib.tab.state.BaseWebTabState;
import com.yandex.browser.lib.tab.webcontents.BaseTabWebContentsComponent$Builder;
import com.yandex.browser.lib.tab.webcontents.WebContentsComponentCreate;
import com.yandex.browser.lib.tab.webcontents.WebContentsComponentHolder;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.neuro.NeuroPageControllersHolder;
import com.yandex.browser.offline.snackinfobar.OfflineSnackInfoBarComposite;
import com.yandex.browser.overlaywindow.FabPopupLayout;
import com.yandex.browser.passman.EnableDeviceProtectionDialog$Listener;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.popup.PopupWindowFactory;
import com.yandex.browser.session.tabstates.api.VersionedWebTabState;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.SyncTabHelper;
import com.yandex.browser.tabs.TabLoadHandler$1$$ExternalSyntheticLambda0;
import com.yandex.browser.tabs.components.webcontents.TabWebContentsComponent;
import com.yandex.browser.tabs.protect.TabProtectBridge;
import com.yandex.browser.tabs.protect.TabProtectController$1;
import com.yandex.browser.webverticals.WebVerticalUrlChangeObserver;
import com.yandex.div.video.ExoDivPlayer$$ExternalSyntheticLambda0;
import com.yandex.iot.qr.ui.QrActivityModule;
import com.yandex.yatagan.Lazy;
import com.yandex.yazeka.R;

import java.util.Iterator;
import java.util.UUID;

import org.chromium.base.Log;
import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.base.UserData;
import org.chromium.base.UserDataHost;
import org.chromium.chrome.browser.infobar.InfoBarContainer;
import org.chromium.chrome.browser.prerender.PrerenderDrawingStrategyHelper$DrawOnceStrategyHelper;
import org.chromium.chrome.browser.prerender.PrerenderDrawingStrategyUserData;
import org.chromium.chrome.browser.tab.EmptyTabObserver;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.chrome.browser.tab.TabWebContentsDelegateAndroid;
import org.chromium.chrome.browser.yandex.WebVerticalsUtils;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.UserAgentOverrideInfo;
import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;

import ru.yandex.mt.ui.dict.DefaultHorizontalTabsTouchEvents;

import yads.mx$$ExternalSyntheticLambda0;

public final class YandexTabImpl implements Observable {

    /**
     * Selects the mode: 0 from the tab constructor, 1 from the dialog constructor; addObserver and
     * removeObserver switch on it, and any nonzero value takes the dialog path.
     */
    public final int classId;

    /**
     * Mode 0: the builder for web-contents components; mode 1: the Activity.
     */
    public final Object webContentsBuilder;

    /**
     * Mode 0: the lazy NativeTab, cast to ChromiumTab when wiring; mode 1: the PopupWindowFactory
     * used by showDialog.
     */
    public final Object nativeTab;

    /**
     * Mode 1: the Handler that posts the show runnable and whose pending callbacks closeDialog$1
     * clears.
     */
    public final Object restorableTab;

    /**
     * Mode 0: the tab's invariant info; mode 1: the ObserverList of dismiss listeners.
     */
    public final Object invariantInfo;

    /**
     * Mode 0: the TabLifecycleImpl whose observers and listener lists are notified; mode 1: the
     * shown PopupWindow, or null when no dialog is open, which closeDialog$1 uses as its guard.
     */
    public Object lifecycle;

    /**
     * Mode 0: the SingleIteratorObserverList of active web-contents observers; mode 1: the style
     * string from showDialog, cleared on close.
     */
    public Object activeWebContentsObservers;

    /**
     * Mode 0: the current TabWebContentsComponent, or null when none is attached; mode 1: the text
     * string from showDialog.
     */
    public Object webContentComponent;

    public YandexTabImpl(
        BaseTabWebContentsComponent$Builder webContentsBuilder,
        Lazy nativeTab,
        Lazy restorableTab,
        TabInvariantInfo invariantInfo,
        TabLifecycleImpl lifecycle,
        FabPopupLayout layout
    ) {
        // The component stays null until bootstrapWebContentsComponent builds one.
        this.classId = 0;
        this.webContentsBuilder = webContentsBuilder;
        this.nativeTab = nativeTab;
        this.restorableTab = restorableTab;
        this.invariantInfo = invariantInfo;
        this.lifecycle = lifecycle;
        this.activeWebContentsObservers = new SingleIteratorObserverList();
    }

    /**
     * Mode 1 constructor; lifecycle starts null, so closeDialog$1 does nothing until showDialog
     * has run.
     */
    public YandexTabImpl(Activity activity, PopupWindowFactory popupFactory) {
        this.classId = 1;
        // A no-argument Handler binds to the constructing thread's Looper, so the dialog is shown
        // on that thread.
        this.restorableTab = new Handler();
        this.invariantInfo = new ObserverList();
        this.webContentsBuilder = activity;
        this.nativeTab = popupFactory;
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void addObserver(Object observer) {
        // Mode 0 accepts a TabActiveWebContents$Observer and any other mode a dismiss listener; an
        // argument of the wrong type throws ClassCastException.
        switch (this.classId) {
            case 0:
                TabActiveWebContents$Observer observer2 = (TabActiveWebContents$Observer) observer;
                ((SingleIteratorObserverList) this.activeWebContentsObservers).addObserver(observer2);
                return;
            default:
                EnableDeviceProtectionDialog$Listener listener = (EnableDeviceProtectionDialog$Listener) observer;
                ((ObserverList) this.invariantInfo).addObserver(listener);
                return;
        }
    }

    public void bootstrapWebContentsComponent(
        WebContents nativeWebContents,
        TabStartupParams tabStartupParams
    ) {
        // The component is built and stored before any wiring, so it becomes the active component
        // even if wiring stops early below.
        TabWebContentsComponent tabWebContentsComponent =
            ((BaseTabWebContentsComponent$Builder) this.webContentsBuilder)
                .webContents(nativeWebContents)
                .build();
        this.webContentComponent = tabWebContentsComponent;
        // The controller is fetched lazily from the component's lifecycle; it supplies the tab,
        // contents, window and delegates used below.
        TabWebContentsController tabWebContentsController =
            (TabWebContentsController) ((Lazy) tabWebContentsComponent.getLifecycle().mSearchEnginesManagerWrapper).get();
        NativeTab nativeTab = tabWebContentsController.nativeTab;
        WebContents webContents = tabWebContentsController.webContents;
        PrerenderDrawingStrategyHelper$DrawOnceStrategyHelper drawOnceStrategyHelper =
            PrerenderDrawingStrategyUserData.getDrawingHelperFromWebContents(webContents);
        // If the contents carry a prerender draw-once helper, it is told to stop before the
        // contents are attached.
        if (drawOnceStrategyHelper != null) {
            drawOnceStrategyHelper.onPrerenderStop();
        }
        tabWebContentsController.getTabViewAndroidDelegate().mTab = nativeTab;
        // Contents that are already initialized only need their top-level window moved to this
        // controller's window; otherwise all delegates are set up once.
        if (tabWebContentsController.wasInitialized) {
            webContents.setTopLevelNativeWindow(tabWebContentsController.windowAndroid);
        } else {
            webContents.setDelegates(
                "25.127",
                tabWebContentsController.getTabViewAndroidDelegate(),
                tabWebContentsController.getContentView(),
                tabWebContentsController.windowAndroid,
                WebContents.createDefaultInternalsHolder()
            );
        }
        UserAgentOverrideInfo userAgentOverrideInfo =
            (UserAgentOverrideInfo) tabWebContentsController.userAgentOverrideManager.userAgentOverrideInfo;
        // A stored user-agent override is reapplied to the new contents; without one the contents
        // keep their default agent.
        if (userAgentOverrideInfo != null) {
            webContents.setUserAgentOverride$1(userAgentOverrideInfo.userAgent);
        }
        webContents.setPrimaryPageImportance(0);
        TabComponent parentTab = null;
        // Parent contents come from the startup params' parent tab's active component and are null
        // when the params, the parent tab or its component is missing. The local component
        // variable is reused for the parent's, so below this line it no longer names the new
        // component.
        WebContents webContents2 = (tabStartupParams == null || (parentTab = tabStartupParams.getParentTab()) == null || (tabWebContentsComponent =
            (TabWebContentsComponent) parentTab.getActiveWebContents().webContentComponent) ==
            null) ?
            null : tabWebContentsComponent.getWebContents();
        TabWebContentsDelegateAndroid tabWebContentsDelegateAndroid =
            tabWebContentsController.tabWebContentsDelegateAndroid;
        ChromiumTab chromiumTab = (ChromiumTab) nativeTab;
        // When the tab and the contents disagree on incognito, the wiring stops after reporting,
        // though the component stays stored.
        if (chromiumTab.mInvariantInfo.isIncognito != webContents.isIncognito()) {
            mx$$ExternalSyntheticLambda0.m(
                "There was an attempt to open non incognito wc in the incognito tab or vice versa"
            );
            return;
        }
        boolean isIncognito = chromiumTab.mInvariantInfo.isIncognito;
        // The SyncTabHelper is created once per ChromiumTab and reused on later bootstraps.
        if (chromiumTab.mContextMenuPopulatorFactory == null) {
            chromiumTab.mContextMenuPopulatorFactory = new SyncTabHelper(chromiumTab);
        }
        SyncTabHelper syncTabHelper = chromiumTab.mContextMenuPopulatorFactory;
        UUID syncTabId = chromiumTab.mSyncTabId;
        String syncTabIdString;
        // Without a sync tab id, an empty string is passed to native.
        if (syncTabId == null) {
            chromiumTab.mTabDelegate.isSyncable();
            syncTabIdString = "";
        } else {
            syncTabIdString = syncTabId.toString();
        }
        // Native setup receives the tab pointer, the incognito flag, the new and parent contents,
        // the delegate, the sync helper and the sync id.
        N.M_Rb6E$t(
            chromiumTab.getValidNativePtr(), isIncognito, false, webContents, webContents2,
            tabWebContentsDelegateAndroid, syncTabHelper, syncTabIdString
        );
        // Registers the controller as the contents' component holder.
        webContents.getOrSetUserData(WebContentsComponentHolder.class, tabWebContentsController);
        // The observer built with argument 1 is kept as the tab's web-contents observer.
        chromiumTab.mWebContentsObserver = new ChromiumTab.LoadProgressObserver(
            chromiumTab, webContents, 1
        );
        new ChromiumTab.LoadProgressObserver(chromiumTab, webContents, 0);
        // A second native call hooks the tab and its navigation intercept delegate onto the
        // contents once the holder is registered.
        N.MUMK$VvS(
            chromiumTab.getValidNativePtr(), chromiumTab, webContents,
            chromiumTab.mInterceptNavigationDelegate
        );
    }

    /**
     * Safe to call repeatedly: it returns at once when no popup is held.
     */
    public void closeDialog$1() {
        if (((PopupWindow) this.lifecycle) == null) {
            return;
        }
        ((Handler) this.restorableTab).removeCallbacksAndMessages(null);
        ((PopupWindow) this.lifecycle).dismiss();
        // Clearing the popup makes later calls no-ops; the style and text are dropped as well.
        this.lifecycle = null;
        this.activeWebContentsObservers = null;
        this.webContentComponent = null;
    }

    /**
     * Detaches the active component and returns its contents, or null when no component is
     * attached.
     */
    public WebContents extractWebContents() {
        Lazy lazy = (Lazy) this.nativeTab;
        TabWebContentsComponent tabWebContentsComponent =
            (TabWebContentsComponent) this.webContentComponent;
        if (tabWebContentsComponent == null) {
            return null;
        }
        // Cleared before teardown, so the observers notified below already see no active
        // component.
        this.webContentComponent = null;
        // Dispatches component destroy, lowers page importance, then has the tab destroy its web
        // components for these contents with both flags false.
        tabWebContentsComponent.getLifecycle().dispatchComponentDestroy();
        tabWebContentsComponent.getWebContents().setPrimaryPageImportance(0);
        ((ChromiumTab) ((NativeTab) lazy.get())).destroyWebComponents(
            tabWebContentsComponent.getWebContents(), false, false
        );
        // Each tab observer gets onContentChanged with the tab itself.
        Iterator it = ((TabLifecycleImpl) this.lifecycle).observers.iterator();
        while (it.hasNext()) {
            ((EmptyTabObserver) it.next()).onContentChanged((Tab) lazy.get());
        }
        // Observers receive the removed component as the old one and null as the current one.
        notifyActiveWebContentsChanged(tabWebContentsComponent);
        return tabWebContentsComponent.getWebContents();
    }

    public void finalizeSpawningWebContentsComponent(
        WebContents webContents,
        BaseWebTabState baseWebTabState
    ) {
        TabWebContentsComponent tabWebContentsComponent =
            (TabWebContentsComponent) this.webContentComponent;
        // Does nothing when no component is attached, for example after extractWebContents.
        if (tabWebContentsComponent == null) {
            return;
        }
        WebSearcher lifecycle = tabWebContentsComponent.getLifecycle();
        TabLifecycleImpl tabLifecycleImpl = (TabLifecycleImpl) this.lifecycle;
        // The create-with-web-contents callbacks fire only on the first call for this lifecycle;
        // the flag stays set for every later component.
        if (!tabLifecycleImpl.createWithWebContentsDispatched) {
            tabLifecycleImpl.createWithWebContentsDispatched = true;
            Iterator it = ((Iterable) tabLifecycleImpl.tabCreateWithWebContents.get())
                .iterator();
            while (it.hasNext()) {
                ((TabCreateWithWebContents) it.next()).onTabCreateWithWebContents();
            }
        }
        // Each web-contents-changed listener is handled by its $r8$classId, in cases 0, 1, 2 and a
        // default for any other value.
        ObserverList$ObserverListIterator iterator =
            (ObserverList$ObserverListIterator) tabLifecycleImpl.webContentsChangedListeners.iterator();
        while (iterator.hasNext()) {
            TabProtectController$1 changedListener = (TabProtectController$1) iterator.next();
            switch (changedListener.$r8$classId) {
                case 0:
                    // Case 0 creates a native bridge for the new contents and posts qrData at the
                    // front of the handler's queue, so it runs before other pending work.
                    QrActivityModule qrActivityModule = (QrActivityModule) changedListener.this$0;
                    TabProtectBridge tabProtectBridge =
                        (TabProtectBridge) qrActivityModule.insetsWrapper;
                    tabProtectBridge.getClass();
                    tabProtectBridge.mNativeTabProtectBridge = N.M8DICHTF(
                        tabProtectBridge, webContents
                    );
                    ((DefaultRunnableScheduler) qrActivityModule.qrActivity).getHandler()
                        .postAtFrontOfQueue((TabLoadHandler$1$$ExternalSyntheticLambda0) qrActivityModule.qrData);
                    break;
                case 1:
                    InfoBarContainer infoBarContainer = (InfoBarContainer) ((InfoBarContainerHolder) changedListener.this$0)
                        .infoBarContainer;
                    // Case 1 moves an existing info bar container to the new contents; with no
                    // container, nothing happens.
                    if (infoBarContainer != null) {
                        infoBarContainer.setWebContents(webContents);
                    }
                    break;
                case 2:
                    ((OfflineSnackInfoBarComposite) changedListener.this$0)
                        .onWebContentsSet(webContents);
                    break;
                default:
                    WebVerticalUrlChangeObserver webVerticalUrlChangeObserver =
                        (WebVerticalUrlChangeObserver) changedListener.this$0;
                    ExoDivPlayer$$ExternalSyntheticLambda0 changeCallback = webVerticalUrlChangeObserver.mChangeCallback;
                    // The default case unhooks the callback from previously set contents, hooks it
                    // to the new ones, then runs it once at once.
                    if (webVerticalUrlChangeObserver.mLastSetWebContents != null) {
                        WebVerticalsUtils.setWebVerticalURLChangeCallback(
                            webVerticalUrlChangeObserver.mLastSetWebContents, null
                        );
                    }
                    webVerticalUrlChangeObserver.mLastSetWebContents = webContents;
                    WebVerticalsUtils.setWebVerticalURLChangeCallback(
                        webVerticalUrlChangeObserver.mLastSetWebContents, changeCallback
                    );
                    changeCallback.run();
                    break;
            }
        }
        // Component-create callbacks from the component's lifecycle run after every change
        // listener.
        Iterator it2 = ((Iterable) ((Lazy) lifecycle.mUrlLoader).get()).iterator();
        while (it2.hasNext()) {
            ((WebContentsComponentCreate) it2.next()).onComponentCreate();
        }
        // Only versioned tab states reach the neuro holder step.
        if (baseWebTabState instanceof VersionedWebTabState versionedWebTabState) {
            versionedWebTabState.getNeuroState();
            WebContentsImpl webContentsImpl = (WebContentsImpl) webContents;
            NeuroPageControllersHolder neuroPageControllersHolder = null;
            // The holder is looked up in the contents' user data host and is created and stored
            // there on first use, so one holder is kept per contents.
            if (webContentsImpl.mInitialized) {
                UserDataHost userDataHost = ((WebContentsImpl) webContentsImpl).getUserDataHost();
                UserData userData;
                if (userDataHost != null) {
                    userData = userDataHost.getUserData(NeuroPageControllersHolder.class);
                    if (userData == null) {
                        userData = userDataHost.setUserData(
                            NeuroPageControllersHolder.class, new NeuroPageControllersHolder(webContentsImpl)
                        );
                    }
                } else {
                    Log.d("WebContentsImpl", "UserDataHost can't be found");
                    userData = null;
                }
                neuroPageControllersHolder = (NeuroPageControllersHolder)
                    NeuroPageControllersHolder.class.cast(userData);
            }
            NeuroPageControllersHolder neuroPageControllersHolder2 = neuroPageControllersHolder;
            neuroPageControllersHolder2.getClass();
            GURL lastCommittedUrl = neuroPageControllersHolder2.webContents
                .getLastCommittedUrl();
            // A missing or empty last committed URL leads to reading the visible URL.
            if (
                lastCommittedUrl == null ||
                    (!lastCommittedUrl.mSpec.isEmpty() ? lastCommittedUrl : null) == null
            ) {
                neuroPageControllersHolder2.webContents.getVisibleUrl();
            }
        }
        // Tab observers hear of the content change last, after all listeners and callbacks.
        Iterator it3 = tabLifecycleImpl.observers.iterator();
        while (it3.hasNext()) {
            ((EmptyTabObserver) it3.next()).onContentChanged(
                (Tab) ((Lazy) this.nativeTab).get()
            );
        }
    }

    /**
     * Passes each observer the previous component and the current webContentComponent, so callers
     * must update the field before calling.
     */
    public void notifyActiveWebContentsChanged(TabWebContentsComponent tabWebContentsComponent) {
        ObserverList$ObserverListIterator iterator =
            (ObserverList$ObserverListIterator) ((SingleIteratorObserverList) this.activeWebContentsObservers).iterator();
        while (iterator.hasNext()) {
            TabActiveWebContents$Observer observer = (TabActiveWebContents$Observer) iterator.next();
            observer.onActiveWebContentsChanged(
                tabWebContentsComponent,
                (TabWebContentsComponent) this.webContentComponent
            );
        }
    }

    /**
     * Calls onDismissed on each listener in the dismiss list; the popup's dismiss listener
     * triggers it.
     */
    public void notifyDismiss() {
        ObserverList$ObserverListIterator it =
            (ObserverList$ObserverListIterator) ((ObserverList) this.invariantInfo).iterator();
        while (it.hasNext()) {
            ((EnableDeviceProtectionDialog$Listener) it.next()).onDismissed();
        }
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void removeObserver(Object observer) {
        // Uses the same mode routing as addObserver.
        switch (this.classId) {
            case 0:
                TabActiveWebContents$Observer observer2 = (TabActiveWebContents$Observer) observer;
                ((SingleIteratorObserverList) this.activeWebContentsObservers).removeObserver(observer2);
                return;
            default:
                EnableDeviceProtectionDialog$Listener listener =
                    (EnableDeviceProtectionDialog$Listener) observer;
                ((ObserverList) this.invariantInfo).removeObserver(listener);
                return;
        }
    }

    /**
     * Mode 1 only: builds a popup from the factory using the keyguard dialog layout and posts its
     * display through the handler.
     */
    public void showDialog(
        String style,
        String txt
    ) {
        // The style and text are stored in the reused fields and also passed to the inflater
        // listener; closeDialog$1 clears them.
        this.activeWebContentsObservers = style;
        this.webContentComponent = txt;
        PopupWindow create = ((PopupWindowFactory) this.nativeTab).create();
        create.mReinflateOnHeightChanges = false;
        create.mDimBackground = true;
        // Dims the background to half opacity.
        create.mDimAmount = 0.5f;
        create.mContentLayout = R.layout.bro_password_manager_enable_keyguard_dialog;
        create.mWidth = -2;
        create.mHeight = -2;
        create.mOnInflaterListener = new DefaultHorizontalTabsTouchEvents(
            this, style, txt
        );
        // On dismissal, listeners are notified before closeDialog$1 clears the popup and pending
        // callbacks.
        create.mOnDismissListener = () -> {
            notifyDismiss();
            closeDialog$1();
        };
        // Stored before posting, so a closeDialog$1 call made first can cancel the show.
        this.lifecycle = create;
        ((Handler) this.restorableTab).post(new YandexTabImpl$ShowDialogRunnable(this));
    }
}
