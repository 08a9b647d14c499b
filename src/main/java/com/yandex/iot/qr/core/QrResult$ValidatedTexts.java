/*
 * Result that holds a final reference to a list. Equality, hashing and text form all delegate to
 * that list.
 */
package com.yandex.iot.qr.core;

import java.util.List;

public final class QrResult$ValidatedTexts implements QrResult {
    public final List list;

    public QrResult$ValidatedTexts(List list) {
        this.list = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof QrResult$ValidatedTexts))
            return false;
        QrResult$ValidatedTexts texts = (QrResult$ValidatedTexts) obj;
        // List.equals is order-sensitive, so the same elements in a different order make two
        // wrappers unequal.
        return list.equals(texts.list);
    }

    @Override
    public final int hashCode() {
        return list.hashCode();
    }

    @Override
    public final String toString() {
        return "ValidatedTexts(list=" + list + ")";
    }
}
