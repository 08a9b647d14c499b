/*
 * A lazy Sequence over one TabList that builds a new iterator from the adapter's TabOrder on every
 * iterator() call, so each pass sees the current order. $r8$classId picks the ordering: 0 gives
 * swipeIterator, and any other value gives the plain iterator.
 */
package com.yandex.browser.tabs.navigation;

import androidx.annotation.NonNull;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class TabModelAdapter$swipeOrder$$inlined$Sequence$1 implements Sequence {
    public final int $r8$classId;
    public final TabModelAdapter this$0;
    public final TabList $tabList$inlined;

    public TabModelAdapter$swipeOrder$$inlined$Sequence$1(
            @NonNull TabModelAdapter tabModelAdapter,
            @NonNull TabList tabList,
            int classId) {
        this.$r8$classId = classId;
        this.this$0 = tabModelAdapter;
        this.$tabList$inlined = tabList;
    }

    public final Iterator iterator() {
        switch (this.$r8$classId) {
            case 0:
                return this$0.tabOrder.swipeIterator($tabList$inlined);
            default:
                return this$0.tabOrder.iterator($tabList$inlined);
        }
    }
}
