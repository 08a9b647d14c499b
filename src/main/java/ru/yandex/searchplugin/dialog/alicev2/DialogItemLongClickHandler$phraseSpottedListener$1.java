package ru.yandex.searchplugin.dialog.alicev2;

import org.jetbrains.annotations.NotNull;

import yads.ExamplesAdapterDelegate;

/**
 * Only stores the given ExamplesAdapterDelegate and declares no behavior of its own.
 */
public final class DialogItemLongClickHandler$phraseSpottedListener$1 {

    @NotNull
    public final ExamplesAdapterDelegate this$0;

    public DialogItemLongClickHandler$phraseSpottedListener$1(@NotNull ExamplesAdapterDelegate examplesAdapterDelegate) {
        this.this$0 = examplesAdapterDelegate;
    }
}
