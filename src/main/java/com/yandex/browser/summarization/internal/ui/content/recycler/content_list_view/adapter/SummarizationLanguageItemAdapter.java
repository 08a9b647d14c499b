/*
 * Supplies the rows of the language picker list. Position 0 is drawn as a title row, and each
 * later position as a language row whose label, divider and check mark are tinted from the
 * summarization theme. getCount counts the title as one of the list's elements, so the element at
 * index 0 is never drawn as a language and the row at position i shows element i. Only the
 * language that is the same object as currentLanguage shows its check mark.
 */
package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yandex.browser.summarization.data.model.SummarizationLanguage;
import com.yandex.browser.summarization.internal.ui.theme.SummarizationTheme2;
import com.yandex.yazeka.R;

import java.util.ArrayList;

public final class SummarizationLanguageItemAdapter extends BaseAdapter {

    /**
     * Raw list, read by index and cast to SummarizationLanguage.
     */
    public final ArrayList items;
    public final SummarizationLanguage currentLanguage;
    public final LayoutInflater inflater;
    public final SummarizationTheme2 theme;

    public SummarizationLanguageItemAdapter(ArrayList<SummarizationLanguage> arrayList, SummarizationLanguage summarizationLanguage, LayoutInflater layoutInflater, SummarizationTheme2 summarizationTheme2) {
        super();
        this.items = arrayList;
        this.currentLanguage = summarizationLanguage;
        this.inflater = layoutInflater;
        this.theme = summarizationTheme2;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return (SummarizationLanguage) this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position itself is used as the id.
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        SummarizationTheme2 summarizationTheme2 = this.theme;
        LayoutInflater layoutInflater = this.inflater;
        boolean isCurrent = false;
        // The first row is the list title, the rest are languages
        if (i == 0) {
            // Without a parent no row is built, and null falls through to the end.
            if (viewGroup != null) {
                View titleView = layoutInflater.inflate(R.layout.summarization_language_title, viewGroup, false);
                TextView textView = null;
                // The title layout must have a TextView as its root; otherwise null is returned.
                if (titleView instanceof TextView) {
                    textView = (TextView) titleView;
                }
                if (textView != null) {
                    Context context = viewGroup.getContext();
                    if (context == null) {
                        return null;
                    }
                    int backgroundColor = ContextCompat.getColor(context, summarizationTheme2.getBackgroundColor());
                    textView.setBackgroundColor(backgroundColor);
                    int textColor = ContextCompat.getColor(context, summarizationTheme2.getLanguageSwitcherTitleColor());
                    textView.setTextColor(textColor);
                    return textView;
                }
            }
        } else if (viewGroup != null) {
            View itemView = layoutInflater.inflate(R.layout.summarization_language_item, viewGroup, false);
            if (itemView == null) {
                return null;
            }
            Context context = viewGroup.getContext();
            if (context == null) {
                return null;
            }
            // A null element drops the row by returning null.
            SummarizationLanguage summarizationLanguage = (SummarizationLanguage) this.items.get(i);
            if (summarizationLanguage == null) {
                return null;
            }
            int fullTitleRes = summarizationLanguage.fullTitleRes;
            int backgroundColor = ContextCompat.getColor(context, summarizationTheme2.getBackgroundColor());
            itemView.setBackgroundColor(backgroundColor);
            // The full language name serves both as the row's accessibility description and as its
            // visible text.
            itemView.setContentDescription(context.getString(fullTitleRes));
            View divider = itemView.findViewById(R.id.summarization_language_item_divider);
            if (divider == null) {
                return null;
            }
            int dividerColor = ContextCompat.getColor(context, summarizationTheme2.getLanguageSwitcherDividerColor());
            divider.setBackgroundColor(dividerColor);
            TextView textView = (TextView) itemView.findViewById(R.id.summarization_language_item_text);
            if (textView == null) {
                return null;
            }
            int thesisColor = ContextCompat.getColor(context, summarizationTheme2.getThesisColor());
            textView.setTextColor(thesisColor);
            textView.setText(context.getString(fullTitleRes));
            ImageView checkView = (ImageView) itemView.findViewById(R.id.summarization_language_item_check);
            if (checkView == null) {
                return null;
            }
            // The check mark is tinted with the same thesis color as the text.
            int checkColor = ContextCompat.getColor(context, summarizationTheme2.getThesisColor());
            checkView.setColorFilter(checkColor, PorterDuff.Mode.SRC_IN);
            // Reference comparison, so an equal but separate language object is not marked as
            // current.
            if (this.currentLanguage == summarizationLanguage) {
                isCurrent = true;
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so a row that is not current frees the check
            // mark's space.
            checkView.setVisibility(isCurrent ? 0 : 8);
            return itemView;
        }
        return null;
    }
}
