/*
 * Holds a lazily built value created on first access, without locking (LazyThreadSafetyMode.NONE).
 */
package com.yandex.lib.the.feed.extension;

import com.yandex.lib.listvideoplayer.MergedLambda;

import kotlin.LazyKt;

public abstract class GradientBlurExtensionFactory {
    public static final Object reporter$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MergedLambda(10));
}
