/*
 * ViewHolder for one suggest item that finds its text and stub child views on first access, not in
 * the constructor.
 */
package com.yandex.alice.ui.cloud2.content.suggests;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.yazeka.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class SuggestViewHolder extends RecyclerView.ViewHolder {
    public final View item;
    public final Object textDelegate;
    public final Object stubDelegate;

    public SuggestViewHolder(View item) {
        super(item);
        this.item = item;
        // LazyThreadSafetyMode.NONE does no locking, so these delegates should only be read from
        // the thread that binds views.
        this.textDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (TextView) this.item.findViewById(R.id.alice_cloud2_suggest_text));
        this.stubDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> this.item.findViewById(R.id.alice_cloud2_suggest_stub));
    }

    public final View getStub() {
        return (View)((Lazy)this.stubDelegate).getValue();
    }
}
