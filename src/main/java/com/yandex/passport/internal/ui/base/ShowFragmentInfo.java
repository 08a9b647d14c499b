/*
 * Immutable holder of four values set once in the constructor: a Callable named fragmentCreator, a
 * non-null tag, an addToBackStack flag and an int animationType, with no behaviour of its own.
 */
package com.yandex.passport.internal.ui.base;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

public final class ShowFragmentInfo {
    @NonNull
    public final Callable fragmentCreator;
    @NonNull
    public final String tag;
    public final boolean addToBackStack;
    public final int animationType;

    public ShowFragmentInfo(@NonNull final Callable fragmentCreator,
                            @NonNull final String tag,
                            final boolean addToBackStack,
                            final int animationType) {
        this.fragmentCreator = fragmentCreator;
        this.tag = tag;
        this.addToBackStack = addToBackStack;
        this.animationType = animationType;
    }
}
