package ru.yandex.searchplugin.dialog.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.alice.model.DialogItem;

/**
 * Base holder of the dialog list. The adapter binds each item together with the item after it; holders that only show their own item override bind(DialogItem).
 */
public abstract class AllouViewHolder extends RecyclerView.ViewHolder {

    public AllouViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Binds the item and returns true, meaning its content was bound.
     */
    public boolean bind(DialogItem dialogItem, NextDialogItem nextItem) {
        bind(dialogItem);
        return true;
    }

    public void bind(DialogItem dialogItem) {
    }

    public void cleanup() {
    }
}
