package com.yandex.browser.contextsearch;

import androidx.collection.IntSetKt;
import androidx.collection.MutableIntSet;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState;

public final class SerpBottomSheetBottomOffsetController {
    /**
     * Holds the bottom sheet state values 5, 3 and 1. The capacity of 3 matches these three
     * entries.
     */
    public static final MutableIntSet dismissStates;
    public final ContextSearchBottomSheetState bottomSheetState;
    public final LifecycleOwner lifecycleOwner;

    static {
        int[] emptyArray = IntSetKt.EmptyIntArray;
        MutableIntSet mutableIntSet = new MutableIntSet(3);
        // Each value is written into the slot that findAbsoluteInsertIndex reserves for it, so all
        // three end up in the set.
        int findAbsoluteInsertIndex = mutableIntSet.findAbsoluteInsertIndex(5);
        mutableIntSet.elements[findAbsoluteInsertIndex] = 5;
        int findAbsoluteInsertIndex2 = mutableIntSet.findAbsoluteInsertIndex(3);
        mutableIntSet.elements[findAbsoluteInsertIndex2] = 3;
        int findAbsoluteInsertIndex3 = mutableIntSet.findAbsoluteInsertIndex(1);
        mutableIntSet.elements[findAbsoluteInsertIndex3] = 1;
        dismissStates = mutableIntSet;
    }

    public SerpBottomSheetBottomOffsetController(YandexBrowserMainActivity yandexBrowserMainActivity, ContextSearchBottomSheetState contextSearchBottomSheetState) {
        this.bottomSheetState = contextSearchBottomSheetState;
        this.lifecycleOwner = yandexBrowserMainActivity;
    }
}
