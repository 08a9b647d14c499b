/*
 * Holds a final reference to a LinkLibraryViewController, set once in the constructor; it declares
 * no behaviour of its own.
 */
package com.yandex.browser.linklibrary;

public final class LinkLibraryViewController$BookmarksListener {
    public final LinkLibraryViewController controller;

    public LinkLibraryViewController$BookmarksListener(LinkLibraryViewController controller) {
        this.controller = controller;
    }
}
