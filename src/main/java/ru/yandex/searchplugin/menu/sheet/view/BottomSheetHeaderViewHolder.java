/*
 * Inflates the header layout into the given parent under type code 2 and looks up its title view
 * after the base constructor has run.
 */
package ru.yandex.searchplugin.menu.sheet.view;

import android.view.ViewGroup;
import android.widget.TextView;

import com.yandex.yazeka.R;

import ru.yandex.common.util.Views;

public final class BottomSheetHeaderViewHolder extends BottomSheetRecyclerViewItemViewHolder {

    public BottomSheetHeaderViewHolder(ViewGroup viewGroup) {
        super(2, Views.inflate(viewGroup, R.layout.bottom_sheet_header_view));
        TextView mTitleView = (TextView) itemView.findViewById(R.id.bottom_sheet_header_title);
    }
}
