/*
 * Inflates the button stub layout into the given parent and passes it to the base holder with type
 * code 4.
 */
package ru.yandex.searchplugin.menu.sheet.view;

import android.view.ViewGroup;

import com.yandex.yazeka.R;

import ru.yandex.common.util.Views;

public final class BottomSheetButtonStubViewHolder extends BottomSheetRecyclerViewItemViewHolder {

    public BottomSheetButtonStubViewHolder(ViewGroup viewGroup) {
        super(4, Views.inflate(viewGroup, R.layout.bottom_sheet_button_stub_view));
    }
}
