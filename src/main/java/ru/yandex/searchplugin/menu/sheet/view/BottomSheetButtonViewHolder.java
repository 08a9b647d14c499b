/*
 * Plain view holder that passes its type code and view straight to the base holder.
 */
package ru.yandex.searchplugin.menu.sheet.view;

import android.view.View;

public final class BottomSheetButtonViewHolder extends BottomSheetRecyclerViewItemViewHolder {

    public BottomSheetButtonViewHolder(int viewHolderType, View view) {
        super(viewHolderType, view);
    }
}
