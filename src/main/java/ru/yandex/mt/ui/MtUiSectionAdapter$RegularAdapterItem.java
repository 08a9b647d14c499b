/*
 * An adapter entry wrapping a single section item of type T.
 */
package ru.yandex.mt.ui;

import yads.tq;

public final class MtUiSectionAdapter$RegularAdapterItem<T> extends tq {
    public final T item;

    public MtUiSectionAdapter$RegularAdapterItem(T t) {
        super(2, 20);
        this.item = t;
    }
}
