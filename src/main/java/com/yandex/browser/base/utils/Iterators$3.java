package com.yandex.browser.base.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shared iterator implementation; {@code $r8$classId} selects the behaviour:
 * 0 walks a list backwards.
 * Kinds 1 (the keys of a constraintlayout CLObject) and 2 (the connections of a chromium
 * ChildProcessRanking) were merged copies of library internals that no file of the tree creates:
 * cut, with their constructors.
 */
public final class Iterators$3 implements Iterator {
    public final /* synthetic */ int $r8$classId;
    public Iterable val$list;
    /**
     * Holds one past the next element.
     */
    public int mIndex;

    /**
     * For a 3-element list mIndex starts at 3; next() decrements first, giving indices 2, 1, 0,
     * and hasNext() is false at 0.
     */
    public Iterators$3(ArrayList list) {
        this.$r8$classId = 0;
        this.val$list = list;
        this.mIndex = list.size();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.mIndex > 0;
    }

    @Override // java.util.Iterator
    public final Object next() {
        return ((List) this.val$list).get(--this.mIndex);
    }
}
