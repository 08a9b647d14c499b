/*
 * Holds two Compose lambda singletons, each built once in the static initializer. Each one pairs a
 * fixed key with an instance of one shared lambda class, which is told apart only by the integer
 * it gets (14 or 15).
 */
package com.yandex.smartcamera.search2.compliments.view;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.io.FilesKt$$ExternalSyntheticLambda0;

public abstract class ComposableSingletons$ComplimentsLiveViewControllerKt {
    public static final ComposableLambdaImpl lambda$895483814;
    public static final ComposableLambdaImpl _lambda$_962090902;

    static {
        FilesKt$$ExternalSyntheticLambda0 content = new FilesKt$$ExternalSyntheticLambda0(14);
        lambda$895483814 = new ComposableLambdaImpl(895483814, false, content);
        FilesKt$$ExternalSyntheticLambda0 content2 = new FilesKt$$ExternalSyntheticLambda0(15);
        // Each key equals the number in the field's name; this key is negative, which is why the
        // field name has _lambda$_ in it.
        _lambda$_962090902 = new ComposableLambdaImpl(-962090902, false, content2);
    }
}
