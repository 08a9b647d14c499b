/*
 * A contract for a book player: its view, a LiveData that reports whether it is shown, its height,
 * and a destroy hook.
 */
package ru.yandex.searchplugin.menu.model.api.book;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

public interface BottomSheetBookPlayer {
    View getView();

    MutableLiveData isShown();

    /**
     * Height of the player view.
     */
    int getHeight();

    void onDestroy();
}
