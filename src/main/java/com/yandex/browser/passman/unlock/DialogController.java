/*
 * Manages at most one popup at a time, tracked by mPopupWindow. showDialog builds and configures a
 * PopupWindow, stores it and posts a ShowRunnable on mHandler. closeDialog undoes this: it hides
 * the keyboard, drops pending handler work, stops viewport listening, destroys the current body
 * controller and resets the per-dialog fields. Because the constructor subscribes to the
 * ActivityCallbackDispatcher, activity destruction cancels listeners and closes any open popup.
 */
package com.yandex.browser.passman.unlock;

import android.app.Activity;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.widget.FrameLayout;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.base.utils.HttpFormData;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.newfavorites.WebViewLambda5;
import com.yandex.browser.passman.MasterPasswordApplier;
import com.yandex.browser.pdf.domain.SafePdfLoader;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.popup.PopupWindowFactory;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

/**
 * Shows the password manager unlock dialog in a popup window and tells UnlockManagerDialogListener observers
 * when it is canceled.
 */
public final class DialogController implements
        Observable,
        ActivityDestroy {
    /**
     * Entries are used as UnlockManagerDialogListener. addObserver, removeObserver and
     * onActivityDestroy all cast to that type.
     */
    public final ObserverList mListeners;
    public final Activity mActivity;
    public final DialogContentPositionController mDialogContentPositionController;
    public final Lazy mMasterPasswordDialogReporter;
    public final Handler mHandler;
    public final SafePdfLoader mDialogBodyListener;
    public final Lazy mPasswordDialogController;
    public final Lazy mPasswordDialogBodyViewController;
    public final Optional mFingerprintDialogControllerOptional;
    public final Lazy mResetDialogController;
    public final DialogTypeKeeper mDialogTypeKeeper;
    public final KeyboardController mKeyboardController;
    public final PopupWindowFactory mPopupWindowFactory;

    /**
     * Starts at 0, and closeDialog resets it to 0. resolveBodyController maps 1 and 2 to body
     * controllers and any other value to null.
     */
    public int mCurrentDialogType;

    /**
     * These per-dialog fields (container, applier, popup, body controller) are all nulled by
     * closeDialog.
     */
    public FrameLayout mContainerLayout;

    public MasterPasswordApplier mMasterPasswordApplier;

    public PopupWindow mPopupWindow;

    public DialogBodyController mCurrentDialogBodyController;

    public DialogController(final Activity activity,
                     final DialogContentPositionController dialogContentPositionController,
                     final Lazy passwordDialogController,
                     final Lazy passwordDialogBodyViewController,
                     final Optional fingerprintDialogControllerOptional,
                     final Lazy masterPasswordDialogReporter,
                     final Lazy resetDialogController,
                     final DialogTypeKeeper dialogTypeKeeper,
                     final BrowserKeyboardController keyboardController,
                     final ActivityCallbackDispatcher activityCallbackDispatcher,
                     final PopupWindowFactory popupWindowFactory) {
        mListeners = new ObserverList();
        // The no-argument Handler binds to the Looper of the constructing thread, so posted show
        // runnables run on that thread.
        mHandler = new Handler();
        mDialogBodyListener = new SafePdfLoader(this);
        mCurrentDialogType = 0;

        mActivity = activity;
        mDialogContentPositionController = dialogContentPositionController;
        mPasswordDialogController = passwordDialogController;
        mPasswordDialogBodyViewController = passwordDialogBodyViewController;
        mFingerprintDialogControllerOptional = fingerprintDialogControllerOptional;
        mMasterPasswordDialogReporter = masterPasswordDialogReporter;
        mResetDialogController = resetDialogController;
        mDialogTypeKeeper = dialogTypeKeeper;
        mKeyboardController = keyboardController;
        mPopupWindowFactory = popupWindowFactory;

        // Subscribing in the constructor is what lets onActivityDestroy reach this controller.
        activityCallbackDispatcher.addListener(this);
    }

    public final void addObserver(UnlockManagerDialogListener observer) {
        this.mListeners.addObserver(observer);
    }

    /**
     * Entry point from Observable; the object must be an UnlockManagerDialogListener, or the cast throws
     * ClassCastException.
     */
    @Override
    public final void addObserver(Object o) {
        addObserver((UnlockManagerDialogListener) o);
    }

    public final void closeDialog() {
        // With no popup this returns at once, so a second call, or a call before showDialog, does
        // nothing.
        if (mPopupWindow == null) {
            return;
        }
        View contentView = mPopupWindow.mContentView;
        // The keyboard is hidden only when the popup has a content view, whose window token is
        // passed along.
        if (contentView != null) {
            IBinder service = contentView.getWindowToken();
            ((BrowserKeyboardController) mKeyboardController).hideKeyboard(service);
        }
        // A null token removes every pending callback and message on this handler. This includes a
        // ShowRunnable that showDialog posted but that has not yet run.
        mHandler.removeCallbacksAndMessages(null);
        mDialogContentPositionController.stopListeningViewPortChanges();
        DialogBodyController activityLifecycleListener = mCurrentDialogBodyController;
        // The body controller is destroyed and released before the popup is dismissed.
        if (activityLifecycleListener != null) {
            activityLifecycleListener.onActivityDestroy();
            mCurrentDialogBodyController = null;
        }
        mPopupWindow.dismiss(false);
        mPopupWindow = null;
        mContainerLayout = null;
        mMasterPasswordApplier = null;
        mCurrentDialogType = 0;
    }

    @Override
    public final void onActivityDestroy() {
        // Listeners get onCanceled only while a popup exists, and before closeDialog clears it.
        // With no popup, destruction does nothing here.
        if (mPopupWindow != null) {
            Iterator iterator = mListeners.iterator();
            while (true) {
                ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) iterator;
                if (!observerListIterator.hasNext()) break;
                ((UnlockManagerDialogListener) observerListIterator.next()).onCanceled();
            }
            closeDialog();
        }
    }

    @Override
    public final void removeObserver(Object o) {
        // Removal uses the same cast as addObserver(Object), so a non-listener argument throws
        // ClassCastException.
        UnlockManagerDialogListener observer = (UnlockManagerDialogListener) o;
        mListeners.removeObserver(observer);
    }

    /**
     * Type 1 returns the lazily resolved password dialog controller. Type 2 returns null when the
     * fingerprint Optional is empty, and otherwise resolves the Lazy inside it. Type 0 or any
     * other value returns null, so callers must handle null.
     */
    public final DialogBodyController resolveBodyController(int dialogType) {
        switch (dialogType) {
            case 1: {
                return (DialogBodyController) mPasswordDialogController.get();
            }
            case 2: {
                if (!mFingerprintDialogControllerOptional.isPresent()) return null;
                return (DialogBodyController) ((Lazy) mFingerprintDialogControllerOptional.get()).get();
            }
        }
        return null;
    }

    /**
     * The popup is fully configured before it is stored. It only appears when mHandler runs the
     * posted ShowRunnable, which closeDialog can cancel beforehand.
     */
    public final void showDialog(DialogBodyController bodyController) {
        PopupWindow popupWindow = mPopupWindowFactory.create();
        popupWindow.mReinflateOnHeightChanges = false;
        popupWindow.mDimBackground = true;
        popupWindow.mDimAmount = 0.5f;
        popupWindow.mContentLayout = R.layout.bro_password_manager_unlock_dialog_container;
        popupWindow.mWidth = -2;
        popupWindow.mHeight = -2;

        // The body controller passed in reaches the popup only through this inflate listener,
        // built with this controller and false.
        HttpFormData inflateListener = new HttpFormData(this, bodyController, false);
        popupWindow.mOnInflaterListener = inflateListener;

        WebViewLambda5 dismissListener = new WebViewLambda5(this, 29);
        popupWindow.mOnDismissListener = dismissListener;

        // Storing the popup here is what makes closeDialog and onActivityDestroy treat a dialog as
        // open, even before the show runnable has run.
        mPopupWindow = popupWindow;

        DialogController$ShowRunnable runnable = new DialogController$ShowRunnable(this);
        mHandler.post(runnable);
    }
}
