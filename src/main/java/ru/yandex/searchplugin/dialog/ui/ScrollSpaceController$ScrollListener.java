package ru.yandex.searchplugin.dialog.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shrinks the dialog's retained scroll space while the list scrolls up. Moved, body unchanged,
 * out of core.visibility.OnScrollListener (kind 20).
 */
public final class ScrollSpaceController$ScrollListener extends RecyclerView.OnScrollListener {
    public final ScrollSpaceController controller;

    public ScrollSpaceController$ScrollListener(ScrollSpaceController controller) {
        this.controller = controller;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only upward scrolls shrink the space, by the positive amount -dy.
        if (dy < 0) {
            controller.decreaseScrollSpace(-dy);
        }
    }
}
