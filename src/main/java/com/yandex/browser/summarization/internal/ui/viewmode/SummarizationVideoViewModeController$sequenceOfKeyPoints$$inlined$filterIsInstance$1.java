/*
 * Predicate used by sequenceOfKeyPoints to keep only children that are LinearLayouts. It returns a
 * boxed Boolean, and the single INSTANCE is shared because it holds no state.
 */
package com.yandex.browser.summarization.internal.ui.viewmode;

import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;

public final class SummarizationVideoViewModeController$sequenceOfKeyPoints$$inlined$filterIsInstance$1
        implements Function1 {
    public static final SummarizationVideoViewModeController$sequenceOfKeyPoints$$inlined$filterIsInstance$1 INSTANCE = new SummarizationVideoViewModeController$sequenceOfKeyPoints$$inlined$filterIsInstance$1();

    @Override
    public final Object invoke(Object o) {
        return o instanceof LinearLayout;
    }
}
