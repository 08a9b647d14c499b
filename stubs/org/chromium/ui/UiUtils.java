// Stand-in for the browser engine's UiUtils (its native library is not available).
package org.chromium.ui;

public class UiUtils {
    private static android.content.Context sContext;
    private static java.util.concurrent.Executor sDeferredExecutor;
    private static javax.inject.Provider<?> sRecorderProvider;

    /** Keeps the application context, the deferred executor and the recorder provider; the engine's native side that would use them is not available. */
    public static void install(android.content.Context context, java.util.concurrent.Executor deferredExecutor, javax.inject.Provider<?> recorderProvider) {
        sContext = context.getApplicationContext();
        sDeferredExecutor = deferredExecutor;
        sRecorderProvider = recorderProvider;
    }

    /** Width of the widest item and the summed height of all items, each measured unbounded. */
    public static int[] computeListAdapterContentDimensions(android.widget.ListAdapter adapter) {
        int width = 0;
        int height = 0;
        if (adapter != null) {
            int unbounded = android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED);
            for (int i = 0; i < adapter.getCount(); i++) {
                android.view.View view = adapter.getView(i, null, null);
                view.measure(unbounded, unbounded);
                width = Math.max(width, view.getMeasuredWidth());
                height += view.getMeasuredHeight();
            }
        }
        return new int[] {width, height};
    }

    public static int dpToPx(android.content.Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static Object writer(Object p0, Object p1, Object p2) {
        return null;
    }
}
