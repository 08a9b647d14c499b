/*
 * Holds a thesis row of a video summary whose root and text views are made non-clickable as soon
 * as the holder is built.
 */
package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ThesisVideoHolder extends RecyclerView.ViewHolder {
    public final Object textTv$delegate;

    public ThesisVideoHolder(View view) {
        super(view);
        this.textTv$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ThesisVideoHolder$TextLookup(view));
        // Reading the text lazy in the constructor runs its lookup at once, so getTextTv returns
        // the view already resolved here.
        view.setClickable(false);
        ((TextView) ((Lazy) this.textTv$delegate).getValue()).setClickable(false);
    }

    public final TextView getTextTv() {
        return (TextView) ((Lazy) this.textTv$delegate).getValue();
    }
}
