/*
 * Binds a title item into a text view as spannable text and shows a top spacer for every item
 * except the one at index 0.
 */
package ru.yandex.mt.ui.dict;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.yazeka.R;

import ru.yandex.mt.ui.dict.items.TitleItem;
import ru.yandex.mt.views.ViewUtils;

public final class MtUiDictTitleViewHolder extends MtUiDictBaseViewHolder {

    public final View topSpace;
    public final TextView previewView;

    public MtUiDictTitleViewHolder(@NonNull View itemView) {
        super(itemView);

        topSpace = itemView.findViewById(R.id.mt_ui_dict_title_top_space);
        previewView = itemView.findViewById(R.id.mt_ui_dict_title);
        // The factory is set before any setText so the SPANNABLE buffer in bindItem is built
        // through it.
        previewView.setSpannableFactory(SPANNABLE_FACTORY);
    }

    @Override
    public void bindItem(@NonNull MtUiDictItem item) {
        // The item must be both a BaseDictItem and a TitleItem; any other type throws
        // ClassCastException here or below.
        boolean topSpaceVisible = ((BaseDictItem) item).index > 0;
        ViewUtils.toggle(topSpace, topSpaceVisible);

        previewView.setText(((TitleItem) item).getTitle(), TextView.BufferType.SPANNABLE);
    }
}
