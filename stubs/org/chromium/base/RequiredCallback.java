// Stand-in for the browser engine's RequiredCallback (its native library is not available):
// it hands the answer on to the callback it wraps.
package org.chromium.base;

public class RequiredCallback implements Callback<Boolean> {
    private final Callback mCallback;

    public RequiredCallback(Callback callback, int kind) {
        mCallback = callback;
    }

    @Override
    public void onResult(Boolean result) {
        mCallback.onResult(result);
    }

    public void onResult(boolean result) {
        onResult(Boolean.valueOf(result));
    }
}
