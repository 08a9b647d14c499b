/*
 * Holds the "show more" row of the examples list. The constructor finds the button and attaches
 * one click listener built from this holder and the delegate. Each bind only replaces the button
 * label with the item's text, which requires the item to be an ExamplesItem.
 */
package ru.yandex.mt.ui.dict.examples.viewholder;

import android.view.View;
import android.widget.Button;

import com.yandex.videoeditor.VideoEditorClickListener;
import com.yandex.yazeka.R;

import ru.yandex.mt.ui.dict.MtUiDictBaseViewHolder;
import ru.yandex.mt.ui.dict.items.ExamplesItem;
import ru.yandex.mt.ui.dict.MtUiDictItem;

import yads.ExamplesAdapterDelegate;

public final class ExamplesShowMoreViewHolder extends MtUiDictBaseViewHolder {
    public final Button button;

    public ExamplesShowMoreViewHolder(View view, ExamplesAdapterDelegate listener) {
        super(view);
        button = view.findViewById(R.id.mt_ui_dict_example_show_more_button);
        button.setOnClickListener(new VideoEditorClickListener(27, this, listener));
    }

    @Override
    public final void bindItem(MtUiDictItem item) {
        button.setText(((ExamplesItem) item).text);
    }
}
