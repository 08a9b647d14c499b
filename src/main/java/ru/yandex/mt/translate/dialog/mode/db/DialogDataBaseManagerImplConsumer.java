/*
 * Sends the outcome of a dialog-database read to the Markwon visitor's handleResult. With kind 0,
 * the received object is passed on as a List. With any other kind, the argument is ignored and an
 * empty list is passed instead, so the visitor receives a list either way.
 */
package ru.yandex.mt.translate.dialog.mode.db;

import androidx.core.util.Consumer;

import io.noties.markwon.MarkwonVisitorImpl;

import java.util.Collections;
import java.util.List;

public final class DialogDataBaseManagerImplConsumer implements Consumer {
    public final int kind;
    public final MarkwonVisitorImpl visitor;

    public DialogDataBaseManagerImplConsumer(MarkwonVisitorImpl markwonVisitorImpl, int kind) {
        this.kind = kind;
        this.visitor = markwonVisitorImpl;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // The raw cast throws ClassCastException if the object is not a List.
                this.visitor.handleResult((List) obj);
                return;
            default:
                // On failure, report an empty result.
                List list = Collections.EMPTY_LIST;
                this.visitor.handleResult(list);
                return;
        }
    }
}
