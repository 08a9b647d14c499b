/*
 * Keeps a bottom-sheet state and the activity, typed as a lifecycle owner, both set once by the
 * constructor. A static set of three integer states is built when the class loads and is shared by
 * every instance.
 */
package com.yandex.browser.contextsearch;

import androidx.collection.MutableIntSet;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState;

public final class SerpBottomSheetBottomOffsetController {
    public static final MutableIntSet dismissStates;
    public final ContextSearchBottomSheetState bottomSheetState;
    public final LifecycleOwner lifecycleOwner;

    static {
        // The initial capacity of 3 matches the three values added, so the set holds 5, 3 and 1
        // without growing.
        MutableIntSet mutableIntSet = new MutableIntSet(3);
        mutableIntSet.add(5);
        mutableIntSet.add(3);
        mutableIntSet.add(1);
        dismissStates = mutableIntSet;
    }

    public SerpBottomSheetBottomOffsetController(YandexBrowserMainActivity yandexBrowserMainActivity, ContextSearchBottomSheetState contextSearchBottomSheetState) {
        this.bottomSheetState = contextSearchBottomSheetState;
        this.lifecycleOwner = yandexBrowserMainActivity;
    }
}
