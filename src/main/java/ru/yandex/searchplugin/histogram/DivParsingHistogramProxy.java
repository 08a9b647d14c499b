/*
 * Defers getting the DivKit parsing histogram reporter until the lazy delegate is first read;
 * ContextFunction0 with id 0 supplies it.
 */
package ru.yandex.searchplugin.histogram;

import android.content.Context;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class DivParsingHistogramProxy {
    public final Lazy reporter$delegate;

    public DivParsingHistogramProxy(final Context context) {
        this.reporter$delegate = LazyKt.lazy(new ContextFunction0(context, 0));
    }
}
