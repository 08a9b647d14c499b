/*
 * Creates book viewer tab controllers from load parameters. The constructor builds the viewer
 * component factory only when the book reader flag is on. create accepts only a books URI that
 * carries at least one of book_id, book_uri or book_path. It then asks the tab states factory for
 * a viewer state holding all three values and builds a component, which starts its lifecycle. The
 * controller is taken from that component last, and null is returned whenever the target does not
 * name a book.
 */
package com.yandex.browser.tabs.bookviewer;

import android.net.Uri;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$BookViewerTabComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$BookViewerTabComponentImpl$ComponentFactoryImpl;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.session.api.TabArguments;
import com.yandex.browser.session.tabstates.api.BookViewerTabState;
import com.yandex.browser.session.tabstates.api.providers.TabStatesFactory;
import com.yandex.browser.tabs.books.BooksUrlHelper;
import com.yandex.yatagan.Optional;

public final class BookViewerTabControllerFactory {
    public final Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$BookViewerTabComponentImpl$ComponentFactoryImpl componentBuilder;
    public final TabStatesFactory tabStatesFactory;

    public BookViewerTabControllerFactory(YandexBrowserMainActivity yandexBrowserMainActivity, TabStatesFactory tabStatesFactory) {
        this.tabStatesFactory = tabStatesFactory;
        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl yandexBrowserMainActivityComponent = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) yandexBrowserMainActivity.getComponent();
        Yatagan$YazekaAppMainApplicationComponent applicationComponent = yandexBrowserMainActivityComponent.mYazekaAppMainApplicationComponent;
        Optional optional;
        if (applicationComponent.mFeaturesBOOK_READER_isEnabled) {
            Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$BookViewerTabComponentImpl$ComponentFactoryImpl componentFactory = new Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$BookViewerTabComponentImpl$ComponentFactoryImpl();
            componentFactory.fYazekaBrowserMainActivityComponent = yandexBrowserMainActivityComponent;
            componentFactory.fYazekaAppMainApplicationComponent = applicationComponent;
            optional = new Optional(componentFactory);
        } else {
            optional = Optional.Empty;
        }
        this.componentBuilder = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$BookViewerTabComponentImpl$ComponentFactoryImpl) optional.get();
    }

    /**
     * Example: a books URI whose only parameter is book_uri=x gives bookId null, bookUri "x" and
     * bookPath null. All three go to the state factory as they are, so unset parameters stay null
     * and are never merged into one.
     */
    public final BookViewerTabController create(LoadUriParams loadUriParams, TabArguments tabArguments) {
        // A null loadUriParams throws here. A null target is guarded in each getQueryParameter
        // call below, but it still reaches isBooksUri.
        Uri uri = loadUriParams.mTarget;
        if (BooksUrlHelper.isBooksUri(uri)) {
            String pathParameter = null;
            // The parameters are tried in the order book_id, book_uri, book_path. The first
            // non-null one only proves a book is named; its value is not used later.
            String queryParameter = uri != null ? uri.getQueryParameter("book_id") : null;
            if (queryParameter == null) {
                queryParameter = uri != null ? uri.getQueryParameter("book_uri") : null;
                if (queryParameter == null) {
                    if (uri != null) {
                        pathParameter = uri.getQueryParameter("book_path");
                    }
                    queryParameter = pathParameter;
                }
            }
            if (queryParameter != null) {
                // Each parameter is read again from mTarget into its own variable, so the state
                // factory gets all three separately.
                Uri idTarget = loadUriParams.mTarget;
                String bookId = idTarget != null ? idTarget.getQueryParameter("book_id") : null;
                Uri uriTarget = loadUriParams.mTarget;
                String bookUri = uriTarget != null ? uriTarget.getQueryParameter("book_uri") : null;
                Uri pathTarget = loadUriParams.mTarget;
                String bookPath = pathTarget != null ? pathTarget.getQueryParameter("book_path") : null;
                // This repeats the presence check above; if no parameter is found, the assertion
                // helper is called and no tab is created.
                if (bookId == null && bookUri == null && bookPath == null) {
                    DBUtilApp.assertsAreIgnored();
                    return null;
                }
                // The component is built and its lifecycle started first; only then is its cached
                // book viewer controller returned.
                return createTabController(loadUriParams, tabArguments, this.tabStatesFactory.createBookViewerState(bookId, bookUri, bookPath)).cacheBookViewerTabController();
            }
        }
        return null;
    }

    /**
     * Builds a new component from the activity and application components that componentBuilder
     * holds. It dispatches onCreate with startup params wrapping the load params, the tab
     * arguments and the viewer state, then returns the component. It reads componentBuilder's
     * fields, so it relies on the constructor having built the factory.
     */
    public final Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$BookViewerTabComponentImpl createTabController(LoadUriParams loadUriParams, TabArguments tabArguments, BookViewerTabState bookViewerTabState) {
        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$BookViewerTabComponentImpl$ComponentFactoryImpl componentFactoryImpl = this.componentBuilder;
        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$BookViewerTabComponentImpl component = new Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$BookViewerTabComponentImpl(componentFactoryImpl.fYazekaBrowserMainActivityComponent, componentFactoryImpl.fYazekaAppMainApplicationComponent);
        // onCreate is dispatched before the component is returned, so the tab lifecycle has
        // started by the time create reads the controller.
        component.cacheTabLifecycleImpl().dispatchOnCreate(new BookViewerTabStartupParams(loadUriParams, tabArguments, bookViewerTabState));
        return component;
    }
}
