/*
 * Creates tab states and their parameter objects behind an interface, so callers need not depend
 * on implementation classes. Overloads that take a tab id, title and thumbnail id let a caller
 * carry those values over from an existing state, which TabStateMigrationWrapper does when it
 * re-creates a state its main converter cannot serialize. The createWebState overloads turn
 * pending, split view and turbo app states into versioned web states, and createWebStateFromOld
 * accepts any TabState.
 */
package com.yandex.browser.session.tabstates.api.providers;

import com.yandex.browser.lib.tab.state.TabState;
import com.yandex.browser.session.tabstates.api.BookViewerTabState;
import com.yandex.browser.session.tabstates.api.BooksTabState;
import com.yandex.browser.session.tabstates.api.InitialContentState;
import com.yandex.browser.session.tabstates.api.PdfViewerTabState;
import com.yandex.browser.session.tabstates.api.PendingWebTabState;
import com.yandex.browser.session.tabstates.api.RestoreErrorTabState;
import com.yandex.browser.session.tabstates.api.SplitViewState;
import com.yandex.browser.session.tabstates.api.TabGroupTabState;
import com.yandex.browser.session.tabstates.api.TranslateTabState;
import com.yandex.browser.session.tabstates.api.TurboAppTabState;
import com.yandex.browser.session.tabstates.api.VersionedWebTabState;
import com.yandex.browser.session.tabstates.api.params.ContextAliceState;
import com.yandex.browser.session.tabstates.api.params.NativeState;
import com.yandex.browser.session.tabstates.api.params.NeuroState;
import com.yandex.browser.session.tabstates.api.params.TabSearchContext;
import com.yandex.browser.tabs.singletab.StandaloneTabState;

import java.util.Map;
import java.util.UUID;

import org.chromium.content_public.browser.UserAgentOverrideParams;

public interface TabStatesFactory {

    /**
     * Full form the migration wrapper uses, passing tab id, title and thumbnail id read from the
     * source state; note bookUri comes before bookPath, the reverse of the getter order in
     * BookViewerTabState.
     */
    BookViewerTabState createBookViewerState(int tabId, String bookId, String bookUri, String bookPath, String title, UUID thumbnailId);

    /**
     * Takes only the three book fields; no tab id, title or thumbnail id is passed.
     */
    BookViewerTabState createBookViewerState(String bookId, String bookUri, String bookPath);

    BooksTabState createBooksState();

    BooksTabState createBooksState(int tabId, UUID thumbnailId);

    ContextAliceState createContextAliceState(String url, boolean sheetOpen);

    InitialContentState createInitialState();

    /**
     * Size is a boxed Integer rather than int, so a caller can pass null.
     */
    NativeState createNativeState(byte[] data, Integer size);

    PdfViewerTabState createPdfViewerState(int tabId, String pdfViewerUri, String title, UUID thumbnailId);

    PdfViewerTabState createPdfViewerState(String pdfViewerUri);

    /**
     * Takes no tab id or thumbnail id, only URL, title, native state and user-agent override.
     */
    PendingWebTabState createPendingState(String url, String title, NativeState nativeState, UserAgentOverrideParams userAgentOverrideParams);

    RestoreErrorTabState createRestoreErrorState();

    TabSearchContext createSearchContext(long timestamp, String prevQuery);

    /**
     * Takes no tab id or title; the migration wrapper passes native state, URL, user-agent
     * override and visibility.
     */
    SplitViewState createSplitViewState(NativeState nativeState, String url, UserAgentOverrideParams userAgentOverrideParams, boolean visibility);

    StandaloneTabState createStandaloneState(NativeState nativeState);

    /**
     * Takes an existing group state alongside a tablet group number; the migration wrapper passes
     * the source state together with that state's own getTabletTabGroup() value.
     */
    TabGroupTabState createTabGroupState(int tabletTabGroup, TabGroupTabState tabGroupTabState);

    TranslateTabState createTranslateState(int tabId, String url, String title, UUID thumbnailId);

    TranslateTabState createTranslateState(String url, String title);

    /**
     * Argument order matters: url precedes title and turboAppId precedes turboAppBaseUrl, all
     * Strings, and enterTime precedes syncVersion, both longs, so swapping any pair still
     * compiles.
     */
    TurboAppTabState createTurboAppState(int tabId, long enterTime, long syncVersion, NativeState nativeState, String url, String title, String turboAppId, String turboAppBaseUrl, String originalTargetUrl, UUID thumbnailId, UserAgentOverrideParams userAgentOverrideParams);

    /**
     * Twelve parameters in a fixed order; url and title are both Strings and enterTime and
     * syncVersion both longs, so the compiler cannot catch a swap within either pair.
     */
    VersionedWebTabState createWebState(int tabId,
                                        long enterTime,
                                        long syncVersion,
                                        ContextAliceState contextAliceState,
                                        NativeState nativeState,
                                        NeuroState neuroState,
                                        TabSearchContext tabSearchContext,
                                        String url,
                                        String title,
                                        Map yellowSkinParams,
                                        UUID thumbnailId,
                                        UserAgentOverrideParams userAgentOverrideParams);

    /**
     * These three conversion overloads are picked at compile time from the argument's static type,
     * so the argument must be typed as the specific state interface, not as TabState.
     */
    VersionedWebTabState createWebState(PendingWebTabState pendingWebTabState);

    VersionedWebTabState createWebState(SplitViewState splitViewState);

    VersionedWebTabState createWebState(TurboAppTabState turboAppTabState);

    /**
     * Accepts any TabState, unlike the typed overloads above.
     */
    VersionedWebTabState createWebStateFromOld(TabState tabState);
}
