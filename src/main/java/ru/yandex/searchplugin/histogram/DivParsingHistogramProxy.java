package ru.yandex.searchplugin.histogram;

import android.content.Context;

import kotlin.LazyKt__LazyJVMKt;
import kotlin.SynchronizedLazyImpl;

public final class DivParsingHistogramProxy {
    public final SynchronizedLazyImpl reporter$delegate;

    public DivParsingHistogramProxy(final Context context) {
        // The DivKit parsing reporter is built on first access, under the lazy's lock, not at
        // construction.
        this.reporter$delegate = LazyKt__LazyJVMKt.lazy(new ContextFunction0(context, 0));
    }
}
