/*
 * Receives the result of a keyboard switch request. It forwards the result code to a
 * hideKeyboardAwait listener and then unregisters itself from the controller's receiver list. Both
 * references are weak, so a pending receiver does not keep the listener or the controller alive.
 */
package ru.yandex.searchplugin.navigation.suggest;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import java.lang.ref.WeakReference;

@SuppressLint({"ParcelCreator"})
class KeyboardRequestsController$KeyboardSwitchResultReceiver extends ResultReceiver {
    public final WeakReference mKeyboardResultListener;
    public final WeakReference mRequestsController;

    public KeyboardRequestsController$KeyboardSwitchResultReceiver(KeyboardRequestsController requestsController, SuggestKeyboardManagerShortFlowBaseKt$hideKeyboardAwait$2$1 keyboardResultListener) {
        // A Handler on the main looper makes onReceiveResult run on the main thread.
        super(new Handler(Looper.getMainLooper()));
        this.mKeyboardResultListener = new WeakReference(keyboardResultListener);
        this.mRequestsController = new WeakReference(requestsController);
    }

    @Override
    public final void onReceiveResult(int i, Bundle bundle) {
        WeakReference weakReference = this.mKeyboardResultListener;
        SuggestKeyboardManagerShortFlowBaseKt$hideKeyboardAwait$2$1 listener = (SuggestKeyboardManagerShortFlowBaseKt$hideKeyboardAwait$2$1) weakReference.get();
        if (listener != null) {
            listener.onKeyboardResult(i);
            // With the listener reference cleared, a second result finds null and is ignored.
            weakReference.clear();
            ((KeyboardRequestsController) this.mRequestsController.get()).mResultReceivers.removeObserver(this);
        }
    }
}
