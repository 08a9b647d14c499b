package ru.yandex.searchplugin.dialog.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The dialog list's layout manager: a vertical linear layout for the list view it is made for.
 */
public final class DialogLayoutManager extends LinearLayoutManager {
    public final RecyclerView mRecyclerView;

    public DialogLayoutManager(Context context, RecyclerView recyclerView) {
        super(context);
        mRecyclerView = recyclerView;
    }
}
