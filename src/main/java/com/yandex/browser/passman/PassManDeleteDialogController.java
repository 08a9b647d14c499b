/*
 * Shows at most one delete popup at a time and relays its button clicks to one caller-supplied
 * listener. show stores the listener, builds the popup through the factory with the two shared
 * click listeners, then posts a task on the main-thread handler. dismiss drops pending posts,
 * closes the popup, and clears both popup and listener, so the next show starts fresh.
 */
package com.yandex.browser.passman;

import android.os.Handler;
import android.os.Looper;

import com.yandex.browser.newfavorites.WebViewLambda5;
import com.yandex.browser.popup.PopupWindow;

public final class PassManDeleteDialogController {

    /**
     * Bound to the main looper, so posted work runs on the UI thread; dismiss removes every
     * pending post on it.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final PassmanDeleteDialogFactory mDialogFactory;
    /**
     * Built once per controller and reused for every popup; id 0 selects submit behaviour and id 1
     * selects cancel behaviour.
     */
    public final DeleteDialogButtonListener mSubmitButtonClickListener = new DeleteDialogButtonListener(this, 0);
    public final DeleteDialogButtonListener mCancelButtonClickListener = new DeleteDialogButtonListener(this, 1);

    public DeleteDialogListener mListener;
    public PopupWindow mPopupWindow;

    public PassManDeleteDialogController(PassmanDeleteDialogFactory dialogFactory) {
        mDialogFactory = dialogFactory;
    }

    public final void dismiss(boolean fromUiThread) {
        if (mPopupWindow == null) {
            return;
        }
        // Pending posts are removed before closing, so nothing queued by show runs after the popup
        // is gone.
        mHandler.removeCallbacksAndMessages(null);
        PopupWindow popupWindow = mPopupWindow;
        popupWindow.dismiss(false);
        DeleteDialogListener deleteDialogListener = mListener;
        // onDismissed is reported only when the flag is true; with false the popup closes without
        // notifying the listener.
        if (deleteDialogListener != null && fromUiThread) {
            deleteDialogListener.onDismissed();
        }
        // Resetting both fields lets a later show build a new popup, and any late click finds no
        // listener.
        mPopupWindow = null;
        mListener = null;
    }

    public final void show(String str, DeleteDialogListener deleteDialogListener) {
        // The listener is replaced even when a popup is already showing, so the existing popup's
        // clicks go to the newest listener and no second popup is built.
        mListener = deleteDialogListener;
        if (mPopupWindow != null) {
            return;
        }
        WebViewLambda5 webView$$ExternalSyntheticLambda5 = new WebViewLambda5(this, 17);
        DeleteDialogButtonListener deleteDialogButtonListener = mCancelButtonClickListener;
        DeleteDialogButtonListener deleteDialogButtonListener2 = mSubmitButtonClickListener;
        mPopupWindow = mDialogFactory.createPopupWindow(webView$$ExternalSyntheticLambda5, deleteDialogButtonListener, deleteDialogButtonListener2, str);
        PassmanFragmentController$$ExternalSyntheticLambda0 passmanFragmentController$$ExternalSyntheticLambda0 = new PassmanFragmentController$$ExternalSyntheticLambda0(this, 24);
        mHandler.post(passmanFragmentController$$ExternalSyntheticLambda0);
    }

    public interface DeleteDialogListener {
        void onDismissed();

        void onSubmit();
    }
}
