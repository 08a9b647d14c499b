/*
 * Binds an abbreviation item to a dictionary row. The constructor looks up the abbreviation and
 * definition text views once, and bindItem copies the item's text and definition into them on
 * every bind.
 */
package ru.yandex.mt.ui.dict.abbr.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.yazeka.R;

import ru.yandex.mt.ui.dict.MtUiDictBaseViewHolder;
import ru.yandex.mt.ui.dict.MtUiDictMovementMethod;
import ru.yandex.mt.ui.dict.items.AbbrItem;
import ru.yandex.mt.ui.dict.MtUiDictItem;

public final class MtUiDictAbbrViewHolder
        extends MtUiDictBaseViewHolder {

    @NonNull
    public final TextView abbrTextView;

    @NonNull
    public final TextView defTextView;

    public MtUiDictAbbrViewHolder(@NonNull View view) {
        super(view);
        abbrTextView = view.findViewById(R.id.mt_ui_dict_abbr_text);
        defTextView = view.findViewById(R.id.mt_ui_dict_abbr_def);
        // Only the abbreviation view gets MtUiDictMovementMethod, so touches on its text go
        // through that method while the definition view keeps its default behaviour.
        abbrTextView.setMovementMethod(new MtUiDictMovementMethod(view.getContext()));
    }

    @Override
    public final void bindItem(@NonNull MtUiDictItem item) {
        // This holder must only be bound to AbbrItem instances; any other item throws
        // ClassCastException here.
        AbbrItem abbrItem = (AbbrItem) item;
        abbrTextView.setText(abbrItem.text);
        defTextView.setText(abbrItem.definition);
    }
}
