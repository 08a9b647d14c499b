/*
 * Plain holder that only wraps the given view and has no binding logic of its own.
 */
package ru.yandex.searchplugin.dialog.ui;

import android.view.View;

public final class DialogSuggestController$createSuggestsViewHolder$1 extends AllouViewHolder {
    public DialogSuggestController$createSuggestsViewHolder$1(View view) {
        super(view);
    }
}
