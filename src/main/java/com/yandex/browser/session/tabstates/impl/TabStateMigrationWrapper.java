/*
 * Wraps two TypedTabStateConverter instances so that every write goes through the main converter
 * while reads can fall back to a second, migration format. On write, a non-null state the main
 * converter reports it cannot handle is rebuilt field by field through a TabStatesFactory and the
 * copy is handed to the main converter. On read, the main converter is tried first and the
 * migration converter only when it throws InvalidTabStateFormatException. The factory is taken
 * from the alertDialogBuilder field of the AlertDialogBuilder passed in, cast to TabStatesFactory.
 */
package com.yandex.browser.session.tabstates.impl;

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
import com.yandex.browser.session.tabstates.api.providers.TabStateConverter;
import com.yandex.browser.session.tabstates.api.providers.TabStatesFactory;
import com.yandex.browser.session.tabstates.impl.converters.InvalidTabStateFormatException;
import com.yandex.browser.session.tabstates.impl.converters.TypedTabStateConverter;
import com.yandex.browser.utils.AlertDialogBuilder;

import kotlin.ExceptionsKt;

public final class TabStateMigrationWrapper implements TabStateConverter {
    /**
     * Used for every write and tried first on every read.
     */
    public final TypedTabStateConverter mainConverter;
    /**
     * Used only as the read fallback; never called on write.
     */
    public final TypedTabStateConverter migrationConverter;

    /**
     * Its alertDialogBuilder field must hold a TabStatesFactory; the cast happens only on writes
     * that need a rebuild, and throws ClassCastException if it holds anything else.
     */
    public final AlertDialogBuilder transformer;

    /**
     * Stores the three collaborators as given, with no null checks.
     */
    public TabStateMigrationWrapper(TypedTabStateConverter mainConverter,
                                    TypedTabStateConverter migrationConverter,
                                    AlertDialogBuilder transformer) {
        this.mainConverter = mainConverter;
        this.migrationConverter = migrationConverter;
        this.transformer = transformer;
    }

    /**
     * Null states and states the main converter accepts go straight to it; other states are
     * matched against the state interfaces in the order below and the first match wins.
     */
    @Override
    public final byte[] fromTabState(TabState tabState) {
        TypedTabStateConverter mainConverter2 = this.mainConverter;
        // The null check comes first, so isAbleToConvert is never called with null and
        // mainConverter alone decides how null is encoded.
        if (tabState != null && !mainConverter2.isAbleToConvert(tabState)) {
            // Rebuild the state through the factory so the main converter can serialize it.
            TabStatesFactory tabStatesFactory = (TabStatesFactory) this.transformer.alertDialogBuilder;
            // Order matters when one object implements several interfaces: a state that is both a
            // VersionedWebTabState and a TurboAppTabState is rebuilt as a web state, never as a
            // turbo app.
            if (tabState instanceof VersionedWebTabState) {
                String url = ((VersionedWebTabState) tabState).getUrl();
                VersionedWebTabState versionedWebTabState = (VersionedWebTabState) tabState;
                // Every value the twelve-argument factory method accepts is read from the source
                // and passed in the factory's parameter order, including tab id, enter time and
                // sync version.
                return this.mainConverter.fromTabState(tabStatesFactory.createWebState(versionedWebTabState.getTabId(), versionedWebTabState.getEnterTime(), versionedWebTabState.getSyncVersion(), versionedWebTabState.getContextAliceState(), versionedWebTabState.getNativeState(), versionedWebTabState.getNeuroState(), versionedWebTabState.getSearchContext(), url, versionedWebTabState.getTitle(), versionedWebTabState.getYellowSkinParams(), versionedWebTabState.getThumbnailId(), versionedWebTabState.getUserAgentOverride()));
            } else if (tabState instanceof TurboAppTabState) {
                String url2 = ((TurboAppTabState) tabState).getUrl();
                TurboAppTabState turboAppTabState = (TurboAppTabState) tabState;
                // Mirrors the web case but passes native state directly after sync version and
                // adds the turbo app id, base URL and original target URL.
                return this.mainConverter.fromTabState(tabStatesFactory.createTurboAppState(turboAppTabState.getTabId(), turboAppTabState.getEnterTime(), turboAppTabState.getSyncVersion(), turboAppTabState.getNativeState(), url2, turboAppTabState.getTitle(), turboAppTabState.getTurboAppId(), turboAppTabState.getTurboAppBaseUrl(), turboAppTabState.getOriginalTargetUrl(), turboAppTabState.getThumbnailId(), turboAppTabState.getUserAgentOverride()));
            } else if (tabState instanceof PendingWebTabState) {
                // Only URL, title, native state and user-agent override are passed, since this
                // factory overload has no tab id parameter.
                return this.mainConverter.fromTabState(tabStatesFactory.createPendingState(((PendingWebTabState) tabState).getUrl(), ((PendingWebTabState) tabState).getTitle(), ((PendingWebTabState) tabState).getNativeState(), ((PendingWebTabState) tabState).getUserAgentOverride()));
            } else if (tabState instanceof TabGroupTabState) {
                // The source state is passed whole, together with the tablet group number read
                // from it.
                return this.mainConverter.fromTabState(tabStatesFactory.createTabGroupState(((TabGroupTabState) tabState).getTabletTabGroup(), (TabGroupTabState) tabState));
            } else if (tabState instanceof BooksTabState) {
                BooksTabState booksTabState = (BooksTabState) tabState;
                // Only tab id and thumbnail id are carried over.
                BooksTabState booksState = tabStatesFactory.createBooksState(booksTabState.getTabId(), booksTabState.getThumbnailId());
                return this.mainConverter.fromTabState(booksState);
            } else if (tabState instanceof BookViewerTabState) {
                BookViewerTabState bookViewerTabState = (BookViewerTabState) tabState;
                // Arguments follow the factory order bookId, bookUri, bookPath, not the getter
                // order in BookViewerTabState.
                BookViewerTabState bookViewerState = tabStatesFactory.createBookViewerState(bookViewerTabState.getTabId(), bookViewerTabState.getBookId(), bookViewerTabState.getBookUri(), bookViewerTabState.getBookPath(), bookViewerTabState.getTitle(), bookViewerTabState.getThumbnailId());
                return this.mainConverter.fromTabState(bookViewerState);
            } else if (tabState instanceof PdfViewerTabState) {
                PdfViewerTabState pdfViewerTabState = (PdfViewerTabState) tabState;
                // Tab id, viewer URI, title and thumbnail id are carried over.
                PdfViewerTabState pdfViewerState = tabStatesFactory.createPdfViewerState(pdfViewerTabState.getTabId(), pdfViewerTabState.getPdfViewerUri(), pdfViewerTabState.getTitle(), pdfViewerTabState.getThumbnailId());
                return this.mainConverter.fromTabState(pdfViewerState);
            } else if (tabState instanceof TranslateTabState) {
                TranslateTabState translateTabState = (TranslateTabState) tabState;
                // The URL comes from the inherited BaseWebTabState getter, since TranslateTabState
                // declares none of its own.
                TranslateTabState translateState = tabStatesFactory.createTranslateState(translateTabState.getTabId(), translateTabState.getUrl(), translateTabState.getTitle(), translateTabState.getThumbnailId());
                return this.mainConverter.fromTabState(translateState);
            } else if (tabState instanceof SplitViewState) {
                // Reached only when none of the earlier interfaces match, so a state that is both
                // a translate and a split view state is rebuilt as a translate state.
                String url3 = ((SplitViewState) tabState).getUrl();
                SplitViewState splitViewState = (SplitViewState) tabState;
                return this.mainConverter.fromTabState(tabStatesFactory.createSplitViewState(splitViewState.getNativeState(), url3, splitViewState.getUserAgentOverride(), splitViewState.getVisibility()));
            } else if (tabState instanceof InitialContentState) {
                // Initial states carry no data of their own, so a fresh one is created.
                return this.mainConverter.fromTabState(tabStatesFactory.createInitialState());
            } else {
                // Any state type not matched above is replaced by a restore error state instead of
                // throwing here.
                RestoreErrorTabState restoreErrorTabState = tabStatesFactory.createRestoreErrorState();
                return this.mainConverter.fromTabState(restoreErrorTabState);
            }
        }
        // Reached for null or for states the main converter accepts as they are.
        return this.mainConverter.fromTabState(tabState);
    }

    /**
     * Only InvalidTabStateFormatException from the main converter triggers the fallback; any other
     * exception it throws propagates unchanged and the migration converter is not tried.
     */
    @Override
    public final TabState toTabState(byte[] bytes) throws InvalidTabStateFormatException {
        try {
            return this.mainConverter.toTabState(bytes);
        } catch (InvalidTabStateFormatException mainException) {
            // Fall back to the migration format, keeping the original failure as suppressed.
            try {
                // If this also fails, its exception is rethrown with the main converter's
                // exception attached as suppressed, so both causes show in the stack trace.
                return this.migrationConverter.toTabState(bytes);
            } catch (Exception e) {
                ExceptionsKt.addSuppressed(e, mainException);
                throw e;
            } catch (OutOfMemoryError e2) {
                ExceptionsKt.addSuppressed(e2, mainException);
                throw e2;
            }
        }
    }
}
