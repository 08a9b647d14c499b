package com.yandex.browser.tabgroups.bookmarks;

import org.chromium.chrome.browser.bookmarks.BookmarksProvider;

/**
 * The bookmarks provider of a BookmarksDataController: once the bookmarks load, the controller
 * handles them (the controller handles an already-loaded provider itself at construction).
 */
public final class DataControllerBookmarksProvider extends BookmarksProvider {
    public final BookmarksDataController controller;

    public DataControllerBookmarksProvider(BookmarksDataController controller) {
        this.controller = controller;
    }

    @Override
    public void onBookmarksLoaded() {
        controller.handleBookmarksLoaded();
    }
}
