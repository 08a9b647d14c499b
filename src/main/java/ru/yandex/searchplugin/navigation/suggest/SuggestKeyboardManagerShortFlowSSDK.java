/*
 * Hides the soft keyboard for the suggest edit text and suspends until a result callback reports
 * the hide. One instance, built from a SuggestView and an edit text, drives the call. It reaches
 * the edit text's own keyboardController, a second instance built from the
 * SsdkSuggestViewEditText. That second instance's fields hold the edit text, a
 * KeyboardRequestsController and a lazily cached InputMethodManager. The same three Object fields
 * carry different types depending on the constructor used, so each method casts them to the types
 * it expects.
 */
package ru.yandex.searchplugin.navigation.suggest;

import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.WindowInsetsCompat;
import androidx.room.RoomDatabase$performClear$1;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Job;

import ru.yandex.searchplugin.navigation.suggest.sugsdk.SsdkSuggestViewEditText;

public final class SuggestKeyboardManagerShortFlowSSDK {
    public final Object suggestView;
    public Object textQueryField;
    /**
     * Read by cancelCurrentActionIfAny as a Pair whose first element is a Job, while the second
     * constructor stores the edit text here instead.
     */
    public Object activeKeyboardJob;

    public SuggestKeyboardManagerShortFlowSSDK(SuggestView suggestView, SuggestViewEditText textQueryField) {
        this.suggestView = suggestView;
        this.textQueryField = textQueryField;
    }

    /**
     * Builds the form used as an edit text's keyboardController; textQueryField stays null until
     * hideKeyboard caches the InputMethodManager in it.
     */
    public SuggestKeyboardManagerShortFlowSSDK(SsdkSuggestViewEditText textQuery) {
        this.activeKeyboardJob = textQuery;
        this.suggestView = new KeyboardRequestsController();
    }

    /**
     * Cancels the stored job only when both the pair and its first element are non-null, and
     * always drops the reference, so a repeated call does nothing.
     */
    public void cancelCurrentActionIfAny() {
        Pair activeJob = (Pair) this.activeKeyboardJob;
        if (activeJob != null) {
            Job job = (Job) activeJob.getFirst();
            if (job != null) {
                job.cancel(null);
            }
        }
        this.activeKeyboardJob = null;
    }

    /**
     * Clears focus first when asked, then completes the continuation through the result callback.
     * It passes 1 directly when the keyboard is not visible, and -1 when hideSoftInputFromWindow
     * returns false. Otherwise the registered KeyboardSwitchResultReceiver delivers the result
     * later.
     */
    public Object hideKeyboard(boolean shouldClearFocus, RoomDatabase$performClear$1 continuation) {
        SuggestViewEditText textQueryView = (SuggestViewEditText) this.textQueryField;
        if (shouldClearFocus) {
            textQueryView.clearFocus();
        }
        ArrayList results = new ArrayList();
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(1, IntrinsicsKt.intercepted(continuation));
        cancellableContinuationImpl.initCancellability();
        SuggestKeyboardManagerShortFlowBaseKt$hideKeyboardAwait$2$1 suggestKeyboardManagerShortFlowBaseKt$hideKeyboardAwait$2$1 = new SuggestKeyboardManagerShortFlowBaseKt$hideKeyboardAwait$2$1(results, cancellableContinuationImpl);
        SuggestKeyboardManagerShortFlowSSDK suggestKeyboardManagerShortFlowSSDK = ((SsdkSuggestViewEditText) textQueryView).keyboardController;
        View suggestViewEditText = (SsdkSuggestViewEditText) suggestKeyboardManagerShortFlowSSDK.activeKeyboardJob;

        boolean keyboardVisible;
        WindowInsets rootWindowInsets = suggestViewEditText.getRootWindowInsets();
        // Without root insets the keyboard is assumed visible, so a hide request is still sent.
        if (rootWindowInsets == null) {
            keyboardVisible = true;
        } else {
            keyboardVisible = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets).isVisible(8);
        }
        if (!keyboardVisible) {
            suggestKeyboardManagerShortFlowBaseKt$hideKeyboardAwait$2$1.onKeyboardResult(1);
        } else {
            KeyboardRequestsController suggestView = (KeyboardRequestsController) suggestKeyboardManagerShortFlowSSDK.suggestView;
            KeyboardRequestsController$KeyboardSwitchResultReceiver keyboardSwitchResult = new KeyboardRequestsController$KeyboardSwitchResultReceiver(suggestView, suggestKeyboardManagerShortFlowBaseKt$hideKeyboardAwait$2$1);
            // Added to the shared observer list, which SuggestSdkSuggestState walks to clear each
            // receiver's listener when it deactivates or is destroyed.
            suggestView.mResultReceivers.addObserver(keyboardSwitchResult);
            InputMethodManager inputMethodManager = (InputMethodManager) suggestKeyboardManagerShortFlowSSDK.textQueryField;
            // The manager is fetched once and cached in the controller's textQueryField for later
            // calls.
            if (inputMethodManager == null) {
                inputMethodManager = (InputMethodManager) suggestViewEditText.getContext().getSystemService("input_method");
                suggestKeyboardManagerShortFlowSSDK.textQueryField = inputMethodManager;
            }
            if (!inputMethodManager.hideSoftInputFromWindow(suggestViewEditText.getWindowToken(), 0, keyboardSwitchResult)) {
                suggestKeyboardManagerShortFlowBaseKt$hideKeyboardAwait$2$1.onKeyboardResult(-1);
            }
        }
        // Returns COROUTINE_SUSPENDED while the result is still pending, and Unit otherwise.
        Object result = cancellableContinuationImpl.getResult();
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result != obj) {
            result = Unit.INSTANCE;
        }
        return result == obj ? result : Unit.INSTANCE;
    }
}
