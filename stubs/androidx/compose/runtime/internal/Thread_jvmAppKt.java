// The Compose runtime's two thread helpers and the lambda factories that the app's compiled-form callers named on the runtime's Thread_jvmKt, under an app name.
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

public final class Thread_jvmAppKt {

    private Thread_jvmAppKt() {
    }

    public static long currentThreadId() {
        return Thread.currentThread().getId();
    }

    public static String currentThreadName() {
        return Thread.currentThread().getName();
    }

    /** A tracked composable lambda for {@code block}, reused at {@code key} in the composition. */
    public static ComposableLambdaImpl composableLambda(int key, Composer composer, Object block) {
        return (ComposableLambdaImpl) ComposableLambdaKt.composableLambda(composer, key, true, block);
    }

    /** A tracked composable lambda for {@code block}, remembered by the composer. */
    public static ComposableLambdaImpl rememberComposableLambda(int key, Composer composer, Object block) {
        return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
