// Stand-in for the browser engine's CallbackController (its native library is not available).
package org.chromium.base;

public class CallbackController {
    public CallbackController(int p0) {
    }

    public CallbackController(Object p0, Object p1) {
    }

    public CallbackController() {
    }

    public Object contentControllerProvider;

    public final java.util.ArrayList mCancelables = new java.util.ArrayList();

    public Object mExecutorsProviderImplInstance;

    public com.yandex.browser.base.ui.animators.ValueAnimator createValueAnimator() {
        return null;
    }

    private boolean mDestroyed;

    public Object destroy() {
        mDestroyed = true;
        return null;
    }

    /** Results reach the callback only until destroy() is called. */
    public <T> Callback<T> makeCancelable(Callback<T> callback) {
        return result -> {
            if (!mDestroyed) callback.onResult(result);
        };
    }

    public void subscribe(Object p0) {
    }

    public Object writeToJSON() {
        return null;
    }
}
