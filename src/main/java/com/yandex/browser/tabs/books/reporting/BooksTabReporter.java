/*
 * Keeps the collaborators for book-tab reporting and attaches two listeners once tab dependencies
 * are created: one on the activator and one on tab navigation events. Both listeners receive this
 * instance.
 */
package com.yandex.browser.tabs.books.reporting;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.config.BookReaderFeature;
import com.yandex.browser.tabs.TabsEventDispatcher$1;
import com.yandex.browser.tabs.books.ActivationListenerAdapter;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.yatagan.Lazy;

public final class BooksTabReporter implements TabDependenciesCreate {
    public final Activator activator;
    public final TabNavigationEvents tabNavigationEvents;
    /**
     * Both Lazy fields are only obtained when a listener calls for them, not when this object is
     * built.
     */
    public final Lazy activeTab;
    public final BooksReporter reporter;
    public final Lazy tabListVisibilityMonitor;
    public final BookReaderFeature feature;

    public BooksTabReporter(Activator activator, TabNavigationEvents tabNavigationEvents, Lazy activeTab, BooksReporter reporter, Lazy tabListVisibilityMonitor, BookReaderFeature bookReaderFeature) {
        this.activator = activator;
        this.tabNavigationEvents = tabNavigationEvents;
        this.activeTab = activeTab;
        this.reporter = reporter;
        this.tabListVisibilityMonitor = tabListVisibilityMonitor;
        this.feature = bookReaderFeature;
    }

    @Override
    public final void onTabDependenciesCreate() {
        // The constructor only stores fields, so nothing is registered until
        // onTabDependenciesCreate runs.
        this.activator.addActivationListener(new ActivationListenerAdapter(this, 19));
        this.tabNavigationEvents.addObserver(new TabsEventDispatcher$1(this, 11), false);
    }
}
