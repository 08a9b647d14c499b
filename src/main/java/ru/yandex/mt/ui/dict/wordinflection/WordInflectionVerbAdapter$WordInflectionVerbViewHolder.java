/*
 * RecyclerView holder that finds a verb row's title, usage and verb text views and its
 * ConjugationProgressView once, at construction, so binding code reaches them through public final
 * fields.
 */
package ru.yandex.mt.ui.dict.wordinflection;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.yazeka.R;

public final class WordInflectionVerbAdapter$WordInflectionVerbViewHolder extends RecyclerView.ViewHolder {

    public final TextView title;
    public final TextView usage;
    public final TextView verb;
    public final ConjugationProgressView progress;

    public WordInflectionVerbAdapter$WordInflectionVerbViewHolder(@NonNull final View view) {
        super(view);
        // requireViewById throws instead of returning null, so a layout lacking any of these four
        // ids fails here rather than later during binding.
        this.title = ViewCompat.requireViewById(view, R.id.conjugation_item_eng_title);
        this.usage = ViewCompat.requireViewById(view, R.id.conjugation_item_eng_usages);
        this.verb = ViewCompat.requireViewById(view, R.id.conjugation_item_eng_verb);
        this.progress = ViewCompat.requireViewById(view, R.id.conjugation_item_progress);
    }
}
