/*
 * Shows or hides the soft keyboard for one EditText through two runnables posted on a main-looper
 * handler. OmniboxEditText removes both pending runnables before posting the show one, so only the
 * latest request runs. The edit and the input method manager are held weakly, and each runnable
 * returns quietly once either has been collected.
 */
package com.yandex.suggest.omnibox;

import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.ref.WeakReference;

/*package*/ class KeyboardController {

    public final Runnable mShowKeyboardRunnable = new Runnable() {
        @Override
        public final void run() {
            final InputMethodManager inputMethodManager = mInputMethodManager.get();
            final EditText editText = mEditText.get();

            if (inputMethodManager == null || editText == null) {
                return;
            }

            inputMethodManager.showSoftInput(editText, 0);
        }
    };

    public final Runnable mHideKeyboardRunnable = new Runnable() {
        @Override
        public final void run() {
            final InputMethodManager inputMethodManager = mInputMethodManager.get();
            final EditText editText = mEditText.get();

            if (inputMethodManager == null || editText == null) {
                return;
            }
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    };

    /**
     * Weak references, so a pending runnable does not keep the view or the manager reachable.
     */
    public final WeakReference<EditText> mEditText;
    public final WeakReference<InputMethodManager> mInputMethodManager;
    public final Handler mHandler;

    public KeyboardController(final Context context, final EditText editText) {
        mEditText = new WeakReference<>(editText);
        mInputMethodManager = new WeakReference<>(
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        // Handler on the context's main looper, so the posted runnables run on the UI thread.
        mHandler = new Handler(context.getMainLooper());
    }
}
