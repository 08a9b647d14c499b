/*
 * Provides a no-op book player that never shows: its height is zero, its view is null, its shown
 * state stays false and onDestroy does nothing.
 */
package com.yandex.browser.tabs.books;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import ru.yandex.searchplugin.menu.model.api.book.BottomSheetBookPlayer;

public final class BottomSheetBookPlayerStubCreator$StubPlayer implements BottomSheetBookPlayer {
    public final MutableLiveData isShown;

    public BottomSheetBookPlayerStubCreator$StubPlayer() {
        Boolean value = Boolean.FALSE;
        this.isShown = new MutableLiveData(value);
        new MutableLiveData(value);
    }

    @Override // ru.yandex.searchplugin.menu.model.api.book.BottomSheetBookPlayer
    public final int getHeight() {
        return 0;
    }

    @Override // ru.yandex.searchplugin.menu.model.api.book.BottomSheetBookPlayer
    public final View getView() {
        // Callers must allow for a null view here, unlike the delegating player.
        return null;
    }

    @Override // ru.yandex.searchplugin.menu.model.api.book.BottomSheetBookPlayer
    public final MutableLiveData isShown() {
        // The same LiveData instance is returned on every call, so observers attached once keep
        // receiving its value.
        return this.isShown;
    }

    @Override // ru.yandex.searchplugin.menu.model.api.book.BottomSheetBookPlayer
    public final void onDestroy() {
    }
}
