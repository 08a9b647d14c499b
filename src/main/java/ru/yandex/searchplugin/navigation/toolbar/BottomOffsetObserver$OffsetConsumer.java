/*
 * Screen elements that each receive their own computed bottom offset from BottomOffsetObserver.
 */
package ru.yandex.searchplugin.navigation.toolbar;

public enum BottomOffsetObserver$OffsetConsumer {
    BOOK_PLAYER,
    MUSIC_PLAYER,
    SNACKBARS,
    SERVICES,
    PROFILE,
    MORDA_CONTENT_PADDING,
    FAB_NTP,
    START_INFO_BAR

}
