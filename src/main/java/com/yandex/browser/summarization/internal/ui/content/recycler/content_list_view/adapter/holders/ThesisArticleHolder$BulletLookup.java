package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders;

import android.view.View;
import android.widget.ImageView;

import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function0;

/**
 * Looks up the article thesis row's bullet icon (the merged AnimationExtKtExternalSyntheticLambda6's kind 7, moved here beside its creator,
 * body unchanged).
 */
public final class ThesisArticleHolder$BulletLookup implements Function0<ImageView> {
    public final View view;

    public ThesisArticleHolder$BulletLookup(View view) {
        this.view = view;
    }

    @Override
    public final ImageView invoke() {
        return view.findViewById(R.id.paragraph_bullet);
    }
}
