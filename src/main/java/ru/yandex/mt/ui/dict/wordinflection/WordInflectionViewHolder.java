/*
 * Base for word-inflection card holders: each subclass takes its item view through the constructor
 * and fills it from a WordInflectionItem in bind.
 */
package ru.yandex.mt.ui.dict.wordinflection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ru.yandex.mt.ui.dict.items.WordInflectionItem;

public abstract class WordInflectionViewHolder extends RecyclerView.ViewHolder {

    public WordInflectionViewHolder(final View itemView) {
        super(itemView);
    }

    public abstract void bind(final WordInflectionItem wordInflectionItem);
}
