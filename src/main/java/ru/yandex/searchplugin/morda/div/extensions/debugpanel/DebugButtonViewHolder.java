/*
 * Holds one item view in a bottom-sheet list for the debug panel, handing the int and the view
 * straight to its base holder.
 */
package ru.yandex.searchplugin.morda.div.extensions.debugpanel;

import android.view.View;

import ru.yandex.searchplugin.menu.sheet.view.BottomSheetRecyclerViewItemViewHolder;

public final class DebugButtonViewHolder extends BottomSheetRecyclerViewItemViewHolder {

    public DebugButtonViewHolder(int i, View view) {
        super(i, view);
    }
}
