/*
 * Shows one idiom and its definition. Both TextViews are found once in the constructor, and each
 * bind only sets their text.
 */
package ru.yandex.mt.ui.dict.idiom;

import android.view.View;
import android.widget.TextView;

import com.yandex.yazeka.R;

import ru.yandex.mt.ui.dict.MtUiDictBaseViewHolder;
import ru.yandex.mt.ui.dict.MtUiDictItem;
import ru.yandex.mt.ui.dict.items.IdiomItem;

public final class MtUiDictIdiomViewHolder extends MtUiDictBaseViewHolder {

    public final TextView idiomTextView;
    public final TextView idiomDefinitionView;

    public MtUiDictIdiomViewHolder(View view) {
        super(view);
        idiomTextView = view.findViewById(R.id.mt_ui_dict_idiom_text);
        idiomDefinitionView = view.findViewById(R.id.mt_ui_dict_idiom_definition);
    }

    @Override
    public final void bindItem(MtUiDictItem dictItem) {
        // Throws ClassCastException for any item other than an IdiomItem.
        IdiomItem item = (IdiomItem) dictItem;
        idiomTextView.setText(item.text);
        idiomDefinitionView.setText(item.definition);
    }
}
