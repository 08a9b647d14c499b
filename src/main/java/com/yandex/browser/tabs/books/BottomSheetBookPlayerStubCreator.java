/*
 * Returns a new stub player on each call and ignores the view stub, so nothing is inflated.
 */
package com.yandex.browser.tabs.books;

import android.view.ViewStub;

import ru.yandex.searchplugin.menu.model.api.book.BottomSheetBookPlayer;
import ru.yandex.searchplugin.menu.model.api.book.BottomSheetBookPlayer$Creator;

public final class BottomSheetBookPlayerStubCreator implements BottomSheetBookPlayer$Creator {
    @Override // ru.yandex.searchplugin.menu.model.api.book.BottomSheetBookPlayer$Creator
    public final BottomSheetBookPlayer createFor(ViewStub viewStub) {
        return new BottomSheetBookPlayerStubCreator$StubPlayer();
    }
}
