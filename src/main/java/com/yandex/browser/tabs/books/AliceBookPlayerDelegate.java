package com.yandex.browser.tabs.books;

/**
 * What the bottom-bar book player hands to the Alice book player while it lives: tabFactory is the
 * playing flag's live data, turboAppDataProvider the playing book's live data and tabStatesFactory
 * the player's view model.
 */
public final class AliceBookPlayerDelegate {
    public Object tabFactory;
    public Object turboAppDataProvider;
    public Object tabStatesFactory;
}
