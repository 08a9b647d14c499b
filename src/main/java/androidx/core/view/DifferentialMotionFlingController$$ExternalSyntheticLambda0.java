package androidx.core.view;

import android.util.Log;

/**
 * The build's shared report of an error that its callers handle (they go on with a null or
 * empty result): the error is logged, never rethrown.
 */
public final class DifferentialMotionFlingController$$ExternalSyntheticLambda0 {
    private static final String TAG = "HandledError";

    private DifferentialMotionFlingController$$ExternalSyntheticLambda0() {
    }

    public static void m(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void m(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }
}
