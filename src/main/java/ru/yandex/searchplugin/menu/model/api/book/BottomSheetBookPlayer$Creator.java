/*
 * A factory contract that builds a book player bound to a given ViewStub.
 */
package ru.yandex.searchplugin.menu.model.api.book;

import android.view.ViewStub;

public interface BottomSheetBookPlayer$Creator {
    BottomSheetBookPlayer createFor(ViewStub viewStub);
}
