/*
 * Keeps the state of a suspended tryModify call, namely loop index, iterator, resume label and
 * last result, and on resume calls tryModify again with itself.
 */
package com.yandex.browser.lib.slidepanel.div.actions;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import okhttp3.Headers;

public final class UriModifiersController$tryModify$1 extends ContinuationImpl {
    public int index;
    public Iterator iterator;
    public int label;
    public Object result;
    public final Headers.Builder builder;

    public UriModifiersController$tryModify$1(Headers.Builder builder, ContinuationImpl completion) {
        super(completion);
        this.builder = builder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of the label so that the re-entered call can tell a resumed
        // continuation from a fresh one.
        label |= Integer.MIN_VALUE;
        return builder.tryModify(null, this);
    }
}
