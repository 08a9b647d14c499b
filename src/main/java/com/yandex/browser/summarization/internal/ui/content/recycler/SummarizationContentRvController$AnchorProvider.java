package com.yandex.browser.summarization.internal.ui.content.recycler;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * The info tooltip's anchor: the tapped info button itself (the merged
 * AnimationExtKtExternalSyntheticLambda6's kind 5, moved here beside its creator, body unchanged).
 */
public final class SummarizationContentRvController$AnchorProvider implements Function0<View> {
    public final View view;

    public SummarizationContentRvController$AnchorProvider(View view) {
        this.view = view;
    }

    @Override
    public final View invoke() {
        return view;
    }
}
