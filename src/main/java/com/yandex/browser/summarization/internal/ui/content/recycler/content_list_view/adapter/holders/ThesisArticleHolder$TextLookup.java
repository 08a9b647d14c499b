package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders;

import android.view.View;
import android.widget.TextView;

import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function0;

/**
 * Looks up the article thesis row's text view (the merged AnimationExtKtExternalSyntheticLambda6's kind 6, moved here beside its creator,
 * body unchanged).
 */
public final class ThesisArticleHolder$TextLookup implements Function0<TextView> {
    public final View view;

    public ThesisArticleHolder$TextLookup(View view) {
        this.view = view;
    }

    @Override
    public final TextView invoke() {
        return view.findViewById(R.id.summarization_thesis_item_text);
    }
}
