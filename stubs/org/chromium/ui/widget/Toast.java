// Stand-in for the browser engine's Toast: a platform toast built on the Toast$1 context wrapper (its native library is not available).
package org.chromium.ui.widget;

/**
 * show and cancel go straight to the platform toast here, not through ToastManager's priority
 * queue as in Chromium.
 */
public class Toast {
    public int mPriority;

    public final android.widget.Toast mToast;

    public Toast(android.content.Context context, android.view.View view) {
        mToast = new android.widget.Toast(new Toast$1(context));
        mToast.setView(view);
    }

    public Toast(org.chromium.ui.widget.Toast$1 context) {
        mToast = new android.widget.Toast(context);
    }

    private Toast(android.widget.Toast toast) {
        mToast = toast;
    }

    public void cancel() {
        mToast.cancel();
    }

    public static org.chromium.ui.widget.Toast makeText(Object context, int duration, String text) {
        return new Toast(android.widget.Toast.makeText(new Toast$1((android.content.Context) context), text, duration));
    }

    public static org.chromium.ui.widget.Toast makeText(android.app.Activity activity, int resId, int duration) {
        return new Toast(android.widget.Toast.makeText(new Toast$1(activity), resId, duration));
    }

    public void show() {
        mToast.show();
    }
}
