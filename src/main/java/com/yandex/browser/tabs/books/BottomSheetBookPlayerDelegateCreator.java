/*
 * Creates a delegating book player for each view stub it is given, passing along the bridge, main
 * activity and dark theme that it holds. No player view is built here, because the returned player
 * defers that until it is first used.
 */
package com.yandex.browser.tabs.books;

import android.view.ViewStub;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.theme.dark.DarkTheme;

import ru.yandex.searchplugin.menu.model.api.book.BottomSheetBookPlayer;
import ru.yandex.searchplugin.menu.model.api.book.BottomSheetBookPlayer$Creator;

public final class BottomSheetBookPlayerDelegateCreator implements BottomSheetBookPlayer$Creator {
    public final YandexBrowserMainActivity activity;
    public final BooksLibBridge bridge;
    public final DarkTheme darkTheme;

    public BottomSheetBookPlayerDelegateCreator(BooksLibBridge bridge, YandexBrowserMainActivity activity, DarkTheme darkTheme) {
        this.bridge = bridge;
        this.activity = activity;
        this.darkTheme = darkTheme;
    }

    @Override // ru.yandex.searchplugin.menu.model.api.book.BottomSheetBookPlayer$Creator
    public final BottomSheetBookPlayer createFor(ViewStub viewStub) {
        YandexBrowserMainActivity activity = this.activity;
        DarkTheme darkTheme = this.darkTheme;
        BooksLibBridge bridge = this.bridge;
        return new BottomSheetBookPlayerDelegateCreator$DelegatePlayer(bridge, activity, viewStub, darkTheme);
    }
}
