package ru.yandex.searchplugin.dialog.alicev2;

import org.jetbrains.annotations.NotNull;

/**
 * Only stores the given DialogItemLongClickHandler and declares no behavior of its own.
 */
public final class DialogItemLongClickHandler$phraseSpottedListener$1 {

    @NotNull
    public final DialogItemLongClickHandler this$0;

    public DialogItemLongClickHandler$phraseSpottedListener$1(@NotNull DialogItemLongClickHandler handler) {
        this.this$0 = handler;
    }
}
