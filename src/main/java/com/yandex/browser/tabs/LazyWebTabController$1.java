/*
 * Routes Chromium tab events to one of several unrelated owners, choosing the behaviour with
 * classId. Each callback switches on classId, casts outer and captured to the types that branch
 * expects, and returns without acting for any id it does not handle. The ids handled are 0, 1, 3,
 * 4, 5, 6 and 7. Ids 0 and 3 remove themselves after their first event, and id 5 registers itself
 * in its constructor and unregisters when the tab is destroyed. Id 4 serves a WebTabController and
 * keeps a pending Disposable in captured across page loads, which is closed on load start, load
 * finish and destroy.
 */
package com.yandex.browser.tabs;

import J.N;

import android.view.View;

import com.yandex.alicekit.core.Disposable;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.contextsearch.BottomSheetAccessor;
import com.yandex.browser.contextsearch.BottomSheetAccessor$Ownership;
import com.yandex.browser.fullscreen.FullscreenController;
import com.yandex.browser.fullscreen.FullscreenListener;
import com.yandex.browser.fullscreen.FullscreenState;
import com.yandex.browser.fullscreen.FullscreenTabState;
import com.yandex.browser.fullscreen.SystemUiVisibilityHelper;
import com.yandex.browser.infobars.shortcuts.AddToHomescreenController;
import com.yandex.browser.tabs.content.WebTitleWrapper;
import com.yandex.browser.tabs.readability.ReadabilityController;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.ui.YellowSkinColorProvider;
import com.yandex.browser.ui.YellowSkinColorProvider$$ExternalSyntheticLambda0;
import com.yandex.camera.CameraCaptureFlowDispatcher$context$1;
import com.yandex.chatlist.UtilsKt;
import com.yandex.clid.MetricaClidProvider$$ExternalSyntheticLambda1;
import com.yandex.browser.tabs.tablist.TabListTabLoadingHandler;
import com.yandex.yatagan.Optional;

import java.io.Closeable;
import java.io.IOException;
import java.util.Objects;

import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.chrome.browser.fullscreen.FullscreenOptions;
import org.chromium.chrome.browser.tab.EmptyTabObserver;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.chrome.browser.yandex.WebVerticalsUtils;
import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;

import ru.yandex.searchplugin.translate.TranslateViewImpl;
import ru.yandex.searchplugin.translate.controllers.TranslateControllerImpl;
import ru.yandex.weatherlib.graphql.model.location.Location;

import melvirix.render.Measures;

import yads.mx$$ExternalSyntheticLambda0;

/**
 * Tab observer shared by several owners; {@link #classId} selects which behaviour is active.
 */
public final class LazyWebTabController$1 extends EmptyTabObserver {
    /**
     * Fixed at construction; every override reads it first, so an instance only ever runs one
     * branch of each callback.
     */
    public final int classId;
    /**
     * Not final because id 4 reuses it: it starts null and later holds the Disposable from the
     * shortcut infobar check. Other ids store the tab, controller or provider that their branch
     * casts to.
     */
    public Object captured;
    /**
     * The owning object; its runtime type must match what the branch for classId casts it to, or
     * the cast throws ClassCastException.
     */
    public final Object outer;

    /**
     * Takes the owner first and the captured object third; the boolean argument is not stored.
     * This order is the reverse of the (int, Object, Object) constructor below, so swapping
     * constructors swaps outer and captured.
     */
    public LazyWebTabController$1(Object obj, int i, Object obj2, boolean z) {
        super();
        this.classId = i;
        this.captured = obj2;
        this.outer = obj;
    }

    /**
     * Leaves captured null, which the null checks before each close() in the id 4 branches rely
     * on.
     */
    public LazyWebTabController$1(WebTabController webTabController) {
        super();
        this.classId = 4;
        this.outer = webTabController;
    }

    /**
     * Takes captured before outer, unlike the four-argument constructor.
     */
    public LazyWebTabController$1(int i, Object obj, Object obj2) {
        super();
        this.classId = i;
        this.captured = obj;
        this.outer = obj2;
    }

    public LazyWebTabController$1(TabListTabLoadingHandler iotSdkDependencies, ChromiumTab chromiumTab) {
        super();
        this.classId = 5;
        this.outer = iotSdkDependencies;
        this.captured = chromiumTab;
        // Registers on the tab during construction, so the caller must not add this observer
        // again; onDestroyed id 5 removes it from the same tab kept in captured.
        chromiumTab.addObserver(this);
    }

    @Override
    public void onContentChanged(Tab tab) {
        switch (classId) {
            // Runs once: it reads web contents from the captured tab rather than the argument,
            // calls N.MCCZ3Pw1 with the observer bridge, those contents and true, then
            // unregisters.
            case 0: {
                TabActivationModelObserver tabActivationModelObserver =
                        ((LazyWebTabController) this.outer).mTabActivationModelObserver;
                ChromiumTab chromiumTab = (ChromiumTab) this.captured;
                tabActivationModelObserver.mBrowserLoadingController.isBrowserProcessReady();
                EmptyTabTitle mTabActivationModelObserverBridge =
                        tabActivationModelObserver.mTabActivationModelObserverBridge;
                WebContents webContents = chromiumTab.getWebContents();
                N.MCCZ3Pw1(mTabActivationModelObserverBridge, webContents, true);
                // Removing inside the callback makes later content changes on this tab reach no id
                // 0 logic.
                tab.removeObserver(this);
                return;
            }
            case 4:
                ((WebTabController) this.outer).updateContentView();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCrash(Tab tab) {
        switch (classId) {
            // Refreshes the title's error-page flag after a crash; onPageLoadStarted and
            // onPageLoadFinished do the same update.
            case 4: {
                WebTabController webTabController = (WebTabController) this.outer;
                WebTitleWrapper webTitleWrapper = webTabController.mTitle;
                boolean isShowingErrorPage = webTabController.isShowingErrorPage();
                webTitleWrapper.mWebTabTitle.mIsErrorPage = isShowingErrorPage;
                return;
            }
            // Only when the captured controller reports an error page: the error view is shown (0
            // is View.VISIBLE) and the web container hidden (8 is View.GONE). A missing error view
            // skips both changes; a missing container still leaves the error view shown.
            case 6:
                if (((BaseTabController) this.captured).isShowingErrorPage()) {
                    TranslateViewImpl translateView =
                            ((TranslateControllerImpl) ((Location) this.outer).geoHierarchy).view;
                    View view = translateView.translateErrorView;
                    if (view != null) {
                        view.setVisibility(0);
                        View view2 = translateView.translateWebContainer;
                        if (view2 != null) {
                            view2.setVisibility(8);
                        } else {
                            mx$$ExternalSyntheticLambda0.m$2("TranslateWebContainer is not attached!");
                        }
                    } else {
                        mx$$ExternalSyntheticLambda0.m$2("TranslateErrorView is not attached!");
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onDestroyed(Tab tab) {
        // The try lets close() and its IOException pass through sneakyThrow without adding a
        // throws clause to the override.
        try {
            switch (classId) {
                case 1: {
                    ChromiumTab chromiumTab = (ChromiumTab) this.captured;
                    BottomSheetAccessor bottomSheetAccessor = (BottomSheetAccessor) this.outer;
                    BottomSheetAccessor$Ownership bottomSheetAccessor$Ownership = bottomSheetAccessor.ownership;
                    // With no ownership the tab is compared to null, which is false, so ownership
                    // is reset only when this exact tab owns the bottom sheet.
                    if (chromiumTab.equals(bottomSheetAccessor$Ownership != null ? bottomSheetAccessor$Ownership.owner : null)) {
                        bottomSheetAccessor.resetOwnership();
                    }
                    return;
                }
                case 4: {
                    // Closes the pending shortcut check and clears the field, so a later close in
                    // another callback is not repeated on the same object.
                    Closeable disposable = (Disposable) this.captured;
                    if (disposable != null) {
                        disposable.close();
                        this.captured = null;
                    }
                    return;
                }
                case 5:
                    ((ChromiumTab) this.captured).removeObserver(this);
                    return;
                case 7: {
                    // Detaches from the dark theme when the tab dies; while alive, onShown,
                    // onHidden and onPageLoadFinished call update() on the same provider.
                    DarkTheme darkTheme = ((YellowSkinColorProvider) this.captured).darkTheme;
                    CameraCaptureFlowDispatcher$context$1 flowContext = (CameraCaptureFlowDispatcher$context$1) this.outer;
                    darkTheme.removeObserver(new YellowSkinColorProvider$$ExternalSyntheticLambda0(flowContext, 1));
                    return;
                }
                default:
                    return;
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's flow
            // analysis.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onDidFinishNavigationInPrimaryMainFrame(Tab tab, NavigationHandle navigationHandle) {
        switch (classId) {
            case 4: {
                WebTabController webTabController = (WebTabController) this.outer;
                // Only a committed navigation in the primary main frame triggers the save, and the
                // flag is cleared so later commits save again only if the controller sets it anew.
                boolean committedInPrimaryMainFrame =
                        navigationHandle.mHasCommitted && navigationHandle.mIsInPrimaryMainFrame;
                if (webTabController.mShouldSaveTabOnNavigationCommit && committedInPrimaryMainFrame) {
                    webTabController.mDelegate.onShouldSaveTab(webTabController, false);
                    webTabController.mShouldSaveTabOnNavigationCommit = false;
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onEnterFullscreenMode(Tab tab, FullscreenOptions fullscreenOptions) {
        switch (classId) {
            case 4: {
                WebTabController webTabController = (WebTabController) this.outer;
                FullscreenController fullscreenController = webTabController.mFullscreenController;
                FullscreenOptions fullscreenOptions2 = fullscreenOptions;
                Feature feature = Features.SERP_WEB_VERTICALS;
                // When the web verticals feature and its override_fullscreen_options parameter are
                // both on, the options may be replaced using the tab's web contents; listeners and
                // the toggle then receive the replaced options.
                if (feature.isEnabled() && feature.getBooleanParam("override_fullscreen_options")) {
                    fullscreenOptions2 = WebVerticalsUtils.tryOverrideFullscreenOptions(webTabController.mChromiumTab.getWebContents(), fullscreenOptions);
                }
                ChromiumTab chromiumTab = (ChromiumTab) tab;
                ObserverList$ObserverListIterator mIterator = fullscreenController.mFullscreenState.mIterator;
                // The iterator is a shared object stored on the fullscreen state and reused
                // between passes, so it is rewound before each walk to start from the first
                // listener.
                mIterator.rewind();
                // Listeners hear onBeforeEntering before the toggle, so they see the options
                // before the controller applies them.
                while (mIterator.hasNext()) {
                    ((FullscreenListener) mIterator.next()).onBeforeEntering(chromiumTab, fullscreenOptions2);
                }
                fullscreenController.toggleFullscreenMode(chromiumTab, true, 1, fullscreenOptions2);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onExitFullscreenMode(Tab tab) {
        switch (classId) {
            case 4: {
                // Mirrors entering: every listener is told onBeforeExiting first, then fullscreen
                // is switched off with null options.
                WebTabController webTabController = (WebTabController) this.outer;
                ChromiumTab chromiumTab = (ChromiumTab) tab;
                FullscreenController fullscreenController = webTabController.mFullscreenController;
                FullscreenState fullscreenState = fullscreenController.mFullscreenState;
                ObserverList$ObserverListIterator mIterator = fullscreenState.mIterator;
                mIterator.rewind();
                while (mIterator.hasNext()) {
                    ((FullscreenListener) mIterator.next()).onBeforeExiting(chromiumTab);
                }
                fullscreenController.toggleFullscreenMode(chromiumTab, false, 1, null);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onFrameInfoUpdated(boolean z, float f, boolean z2, float f2, int i) {
        switch (classId) {
            // Id 2 (a frame-info watcher over CompositeLifecycle.reset(), which no file has) is created by no file: cut.
            default:
                return;
        }
    }

    @Override
    public void onFullscreenStateChanged(Tab tab, FullscreenOptions fullscreenOptions) {
        switch (classId) {
            case 4: {
                WebTabController webTabController = (WebTabController) this.outer;
                FullscreenOptions fullscreenOptions2 = fullscreenOptions;
                Feature feature = Features.SERP_WEB_VERTICALS;
                // Uses the same override rule as onEnterFullscreenMode, so the comparison below is
                // made against the options that entering would have applied.
                if (feature.isEnabled() && feature.getBooleanParam("override_fullscreen_options")) {
                    fullscreenOptions2 = WebVerticalsUtils.tryOverrideFullscreenOptions(webTabController.mChromiumTab.getWebContents(), fullscreenOptions);
                }
                FullscreenController fullscreenController = webTabController.mFullscreenController;
                ChromiumTab chromiumTab = (ChromiumTab) tab;
                FullscreenState fullscreenState = fullscreenController.mFullscreenState;
                // Acts only if this tab is the current fullscreen tab and its stored options
                // differ from the new ones. An uninitialized tab counts as stored null, so with
                // new options X, null versus X differs and the update runs; equal options skip all
                // work.
                if (fullscreenState.mFullscreenTab == chromiumTab
                        && !Objects.equals(!chromiumTab.isInitialized() ? null
                                : FullscreenTabState.from(chromiumTab.getUserDataHost()).mFullscreenOptions, fullscreenOptions2)) {
                    SystemUiVisibilityHelper systemUiVisibilityHelper = fullscreenController.mSystemUiVisibilityHelper;
                    // System UI visibility is recomputed for fullscreen with the new options
                    // before they are stored and before listeners are notified.
                    systemUiVisibilityHelper.mLastSystemUiVisibility = FullscreenController.calculateUiMode(true, fullscreenOptions2);
                    systemUiVisibilityHelper.applyLastSystemUiVisibility();
                    ObserverList$ObserverListIterator mIterator = fullscreenState.mIterator;
                    // The options are stored only on an initialized tab, matching the null
                    // treatment in the check above.
                    if (chromiumTab.mIsInitialized) {
                        FullscreenTabState.from(chromiumTab.mUserDataHost).mFullscreenOptions = fullscreenOptions2;
                    }
                    mIterator.rewind();
                    while (mIterator.hasNext()) {
                        ((FullscreenListener) mIterator.next()).onFullscreenStateChanged(fullscreenOptions2);
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onHidden(ChromiumTab chromiumTab, int i) {
        switch (classId) {
            case 7:
                ((YellowSkinColorProvider) this.captured).update();
                return;
            default:
                return;
        }
    }

    @Override
    public void onPageLoadFinished(Tab tab, GURL gurl) {
        try {
            switch (classId) {
                case 4: {
                    WebTabController webTabController = (WebTabController) this.outer;
                    // Ends the new-tab load measurement that onPageLoadStarted began.
                    webTabController.mAbroHistograms.loadPageInNewTab.onLoadStopped();
                    // Any earlier check is closed first; the field is not nulled here because the
                    // next statement overwrites it.
                    Closeable disposable = (Disposable) this.captured;
                    if (disposable != null) {
                        disposable.close();
                    }
                    // Starts a fresh shortcut infobar check whose callback receives this observer;
                    // its Disposable is kept so a new load start or tab destruction can cancel it.
                    this.captured = webTabController.mAutoCalledShortcutInfoBarController.canShowShortcutInfoBarAsync(
                            new MetricaClidProvider$$ExternalSyntheticLambda1(this, 3));
                    WebTitleWrapper webTitleWrapper = webTabController.mTitle;
                    boolean isShowingErrorPage = webTabController.isShowingErrorPage();
                    webTitleWrapper.mWebTabTitle.mIsErrorPage = isShowingErrorPage;
                    return;
                }
                case 6:
                    // Same error-view handling as onCrash id 6, applied after a load finishes.
                    if (((BaseTabController) this.captured).isShowingErrorPage()) {
                        TranslateViewImpl translateView =
                                ((TranslateControllerImpl) ((Location) this.outer).geoHierarchy).view;
                        View view = translateView.translateErrorView;
                        if (view != null) {
                            view.setVisibility(0);
                            View view2 = translateView.translateWebContainer;
                            if (view2 != null) {
                                view2.setVisibility(8);
                            } else {
                                mx$$ExternalSyntheticLambda0.m$2("TranslateWebContainer is not attached!");
                            }
                        } else {
                            mx$$ExternalSyntheticLambda0.m$2("TranslateErrorView is not attached!");
                        }
                    }
                    return;
                case 7:
                    ((YellowSkinColorProvider) this.captured).update();
                    return;
                default:
                    return;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onPageLoadStarted() {
        switch (classId) {
            case 4: {
                WebTabController webTabController = (WebTabController) this.outer;
                WebTitleWrapper webTitleWrapper = webTabController.mTitle;
                Optional optional = webTabController.mTabletAbroHistograms;
                if (optional.isPresent()) {
                    throw PlayerSpeed$EnumUnboxingLocalUtility.optionalCastError(optional);
                }
                webTabController.mAbroHistograms.loadPageInNewTab.onLoadStarted();
                // Resets the title's enter time to the load start; onShown also resets it.
                long currentTimeMillis = System.currentTimeMillis();
                webTitleWrapper.mWebTabTitle.mEnterTime = currentTimeMillis;
                // Cancels any shortcut check still pending from the previous onPageLoadFinished
                // and clears the field, leaving it null until the next load finishes.
                Closeable disposable = (Disposable) this.captured;
                if (disposable != null) {
                    // close() may throw IOException, which is rethrown unchecked because this
                    // override declares no exceptions.
                    try { disposable.close(); } catch (IOException e) { throw sneakyThrow(e); }
                    this.captured = null;
                }
                boolean isShowingErrorPage = webTabController.isShowingErrorPage();
                webTitleWrapper.mWebTabTitle.mIsErrorPage = isShowingErrorPage;
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onShown(Tab tab) {
        switch (classId) {
            // Runs once: notifies the activation observer that the captured controller was shown,
            // then unregisters.
            case 3:
                ((TabActivationModelObserver) this.outer).notifyTabShown((BaseTabController) this.captured);
                tab.removeObserver(this);
                return;
            case 4: {
                WebTitleWrapper webTitleWrapper = ((WebTabController) this.outer).mTitle;
                long currentTimeMillis = System.currentTimeMillis();
                // Restarts the enter time whenever the tab becomes visible.
                webTitleWrapper.mWebTabTitle.mEnterTime = currentTimeMillis;
                return;
            }
            case 7:
                ((YellowSkinColorProvider) this.captured).update();
                return;
            default:
                return;
        }
    }

    @Override
    public void onTitleUpdated(ChromiumTab chromiumTab) {
        switch (classId) {
            case 4: {
                WebTabController webTabController = (WebTabController) this.outer;
                ReadabilityController readabilityController = webTabController.mReadabilityController;
                // The title is left unchanged in readability mode; with no readability controller
                // the tab title is always applied.
                if (readabilityController == null || !readabilityController.isReadabilityMode()) {
                    chromiumTab.getUrl().getSpec();
                    webTabController.updateTitle(chromiumTab.getTitle());
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onWebContentsSwapped(ChromiumTab chromiumTab, boolean z, boolean z2) {
        switch (classId) {
            case 4: {
                WebTabController webTabController = (WebTabController) this.outer;
                // Checks the controller is not destroyed before any rewiring to the new web
                // contents.
                webTabController.validateNotDestroyed();
                ChromiumTab chromiumTab2 = webTabController.mChromiumTab;
                WebContents webContents = chromiumTab2.getWebContents();
                // Everything below dereferences these contents, so the assertion is the stated
                // precondition for the swap.
                UtilsKt.assertNotNull(webContents, "Tab code guarantees a valid content after swap");
                webTabController.mReadabilityController.onWebContentsSwapped(webContents);
                webTabController.createOmniboxHelper();
                // The add-to-homescreen controller is attached only if its lazy value already
                // exists.
                Object addToHomescreenController = webTabController.mAddToHomescreenController.value;
                if (addToHomescreenController != null) {
                    ((AddToHomescreenController) addToHomescreenController).attachToWebContents(webContents);
                }
                Measures measures = chromiumTab2.mLoadingProgressState;
                // Progress is re-synced to the new contents. If loading: start, then update at 0
                // with height 1. If not loading and z is true: update at 100 with height 1, then
                // finish with height 0. Not loading with z false emits no progress events.
                webTabController.mIsTabLoading = N.MFl5QpfD(webContents);
                if (webTabController.mIsTabLoading) {
                    webTabController.mLoadingProgressListener.onLoadingProgressStart(measures);
                    measures.height = 1;
                    measures.setProgress(0);
                    webTabController.mLoadingProgressListener.onLoadingProgressUpdate(measures);
                }
                if (!webTabController.mIsTabLoading && z) {
                    measures.height = 1;
                    measures.setProgress(100);
                    webTabController.mLoadingProgressListener.onLoadingProgressUpdate(measures);
                    measures.height = 0;
                    webTabController.mLoadingProgressListener.onLoadingProgressFinish(measures);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onWebContentsSwapping(WebContents webContents, WebContents webContents2) {
        switch (classId) {
            case 5:
                ((TabListTabLoadingHandler) this.outer).finishWaitingForTab();
                return;
            default:
                return;
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original Throwable is thrown unchanged and no
        // RuntimeException is ever returned.
        throw (T) thrown;
    }
}
