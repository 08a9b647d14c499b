/*
 * View holder for a clickable category row in the language chooser; it finds the row's text view
 * once, at construction, so binding code can reuse it.
 */
package ru.yandex.mt.translate.lang.chooser;

import android.view.View;
import android.widget.TextView;

import com.yandex.yazeka.R;

import ru.yandex.mt.ui.MtUiClickableViewHolder;

public final class LangChooserCategoryHolder extends MtUiClickableViewHolder {

    public final TextView textView;


    public LangChooserCategoryHolder(View view) {
        super(view);

        this.textView = (TextView)view.findViewById(R.id.mt_lang_chooser_lang_category_text);
    }

}
