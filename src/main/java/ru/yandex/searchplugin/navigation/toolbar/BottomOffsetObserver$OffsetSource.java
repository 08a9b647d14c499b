/*
 * Elements whose reported heights are summed into consumers' offsets; an unset height counts as
 * zero.
 */
package ru.yandex.searchplugin.navigation.toolbar;

public enum BottomOffsetObserver$OffsetSource {
    BOOK_PLAYER,
    MUSIC_PLAYER,
    BNT_MORDA,
    BNT_TAB,
    BOTTOM_OMNIBOX,
    START_APP_OMNIBOX;

    BottomOffsetObserver$OffsetSource() {
    }
}
