/*
 * Turns a saved tab state into a LazyWebTabController, choosing between a web tab path and a turbo
 * app path by the state's runtime type. A VersionedWebTabState is used as is and a
 * PendingWebTabState is first converted by tabStatesFactory; either way a web tab component is
 * built from startup params carrying the tab's group, sync and folder ids. Otherwise, when a turbo
 * app factory was supplied and the state is a TurboAppTabState, its base URL and app id are
 * checked before a turbo app component is built. Both paths wrap the component together with the
 * shared context, tab model, title factory and activation observer; any other outcome yields null.
 * The fields are set once in the constructor and only read afterwards.
 */
package com.yandex.browser.tabs;

import android.content.Context;
import android.net.Uri;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl;
import com.yandex.browser.lib.tab.MutableTabInfo;
import com.yandex.browser.lib.tab.state.TabState;
import com.yandex.browser.lib.tab.state.WebTabStateSupportsLazy;
import com.yandex.browser.session.api.TabArguments;
import com.yandex.browser.session.tabstates.api.PendingWebTabState;
import com.yandex.browser.session.tabstates.api.TurboAppTabState;
import com.yandex.browser.session.tabstates.api.VersionedWebTabState;
import com.yandex.browser.session.tabstates.api.providers.TabStatesFactory;
import com.yandex.browser.tabs.components.TurboAppTabStartupParams;
import com.yandex.browser.tabs.components.WebTabStartupParams;
import com.yandex.browser.tabs.components.tab.TurboAppCreationFailure;
import com.yandex.browser.tabs.content.WebTabTitleFactory;
import com.yandex.browser.tabs.turboapps.TurboAppTabControllerFactory;
import com.yandex.yatagan.Optional;

import java.util.UUID;

public final class LazyWebTabControllerFactory {
    public final Context context;
    public final BrowserTabModel browserTabModel;
    public final WebTabControllerFactory webTabControllerFactory;
    public final Optional<TurboAppTabControllerFactory> turboAppTabControllerFactory;
    public final TabActivationModelObserver tabActivationModelObserver;
    public final WebTabTitleFactory webTabTitleFactory;
    public final TabStatesFactory tabStatesFactory;

    public LazyWebTabControllerFactory(Context context, BrowserTabModel browserTabModel,
                                       WebTabControllerFactory webTabControllerFactory,
                                       Optional<TurboAppTabControllerFactory> turboAppTabControllerFactory,
                                       TabActivationModelObserver tabActivationModelObserver,
                                       WebTabTitleFactory webTabTitleFactory,
                                       TabStatesFactory tabStatesFactory) {
        this.context = context;
        this.browserTabModel = browserTabModel;
        this.webTabControllerFactory = webTabControllerFactory;
        this.turboAppTabControllerFactory = turboAppTabControllerFactory;
        this.tabActivationModelObserver = tabActivationModelObserver;
        this.webTabTitleFactory = webTabTitleFactory;
        this.tabStatesFactory = tabStatesFactory;
    }

    /**
     * A null tabState fails every instanceof check, so it skips both paths and the method returns
     * null.
     */
    public final LazyWebTabController tryCreate(TabArguments tabArguments, MutableTabInfo mutableTabInfo, TabState tabState) {
        VersionedWebTabState versionedWebTabStateCreateWebState = null;
        if (tabState instanceof VersionedWebTabState) {
            versionedWebTabStateCreateWebState = (VersionedWebTabState) tabState;
        } else if (tabState instanceof PendingWebTabState) {
            // If the conversion returns null, the check below fails and control moves on to the
            // turbo app path, where a PendingWebTabState also fails the type check.
            versionedWebTabStateCreateWebState = this.tabStatesFactory.createWebState((PendingWebTabState) tabState);
        }
        if (versionedWebTabStateCreateWebState != null) {
            // The yellow skin params come from the state, while the group, sync and folder ids
            // come from mutableTabInfo.
            Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl webTabComponent = this.webTabControllerFactory.create(new WebTabStartupParams(null, versionedWebTabStateCreateWebState, null, null, false, null, null, tabArguments, versionedWebTabStateCreateWebState.getYellowSkinParams(), null, mutableTabInfo.getGroupId(), mutableTabInfo.getSyncId(), mutableTabInfo.getFolderId(), 1277));
            TabActivationModelObserver tabActivationModelObserver = this.tabActivationModelObserver;
            // The same sync id goes both into the startup params above and into the controller.
            UUID uuid = mutableTabInfo.getSyncId();
            Context context = this.context;
            BrowserTabModel browserTabModel = this.browserTabModel;
            WebTabTitleFactory webTabTitleFactory = this.webTabTitleFactory;
            return new LazyWebTabController(context, browserTabModel, webTabComponent, versionedWebTabStateCreateWebState, webTabTitleFactory, tabActivationModelObserver, tabArguments, uuid);
        }
        // The optional's value is null when no turbo app factory was provided, which disables the
        // whole turbo app path.
        TurboAppTabControllerFactory turboAppTabControllerFactory = (TurboAppTabControllerFactory) this.turboAppTabControllerFactory.value;
        if (turboAppTabControllerFactory != null && (tabState instanceof TurboAppTabState)) {
            Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl pdfViewerTabComponentImpl = null;
            TurboAppTabState turboAppTabState = (TurboAppTabState) tabState;
            try {
                // The base URL is only checked for presence here and is not passed on to the
                // startup params.
                if (turboAppTabState.getTurboAppBaseUrl() == null) {
                    throw new TurboAppCreationFailure("turboAppBaseUrl is null");
                }
                String originalTargetUrl = turboAppTabState.getOriginalTargetUrl();
                // When no original target URL was saved, the target's string form stands in, so
                // getTarget() must be non-null on this branch.
                if (originalTargetUrl == null) {
                    originalTargetUrl = turboAppTabState.getTarget().toString();
                }
                Uri target = turboAppTabState.getTarget();
                String turboAppId = turboAppTabState.getTurboAppId();
                // A missing app id aborts creation through the same exception as a missing base
                // URL.
                if (turboAppId == null) {
                    throw new TurboAppCreationFailure("turboAppId is null");
                }
                pdfViewerTabComponentImpl = turboAppTabControllerFactory.createComponent(new TurboAppTabStartupParams(null, turboAppTabState, null, tabArguments, mutableTabInfo.getGroupId(), mutableTabInfo.getSyncId(), null, target, originalTargetUrl, turboAppId, mutableTabInfo.getFolderId(), 141));
            } catch (TurboAppCreationFailure e) {
            }
            // A TurboAppCreationFailure from either check or from createComponent is swallowed and
            // leaves the component null, so the method then returns null instead of throwing.
            if (pdfViewerTabComponentImpl != null) {
                // The cast assumes every TurboAppTabState also implements WebTabStateSupportsLazy;
                // a state that does not would throw ClassCastException here.
                WebTabStateSupportsLazy webTabStateSupportsLazy = (WebTabStateSupportsLazy) tabState;
                TabActivationModelObserver tabActivationModelObserver2 = this.tabActivationModelObserver;
                UUID uuid2 = mutableTabInfo.getSyncId();
                Context context2 = this.context;
                BrowserTabModel browserTabModel2 = this.browserTabModel;
                WebTabTitleFactory webTabTitleFactory2 = this.webTabTitleFactory;
                return new LazyWebTabController(context2, browserTabModel2, pdfViewerTabComponentImpl, webTabStateSupportsLazy, webTabTitleFactory2, tabActivationModelObserver2, tabArguments, uuid2);
            }
        }
        // Reached when the state matches neither path, the turbo app factory is absent, or turbo
        // app creation failed.
        return null;
    }
}
