/*
 * Shows a web contents inside a floating dialog window and reports the dialog's lifetime to native
 * code through a callback pointer. WindowData builds a fresh ActivityWindowAndroid and texture
 * view for the activity, attaches the web contents' content view and delegates to them, and the
 * ExtensionDialog constructor places that texture view in an AlertDialog, shows it and sizes its
 * window. When the dialog is dismissed, the work is posted as a task. hide() releases the native
 * callback, dismisses the dialog and then tears down the views and the window in a fixed order,
 * clearing each field as it goes.
 */
package org.chromium.chrome.browser.yandex.extensions;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.yandex.yazeka.R;

import org.chromium.base.SafeAlertDialog;
import org.chromium.base.task.PostTask;
import org.chromium.components.embedder_support.view.ContentView;
import org.chromium.components.embedder_support.view.ContentViewTextureView;
import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.ActivityWindowAndroid;
import org.chromium.ui.base.IntentRequestTrackerImpl;
import org.chromium.ui.base.ViewAndroidDelegate;
import org.chromium.ui.base.WindowAndroid;

public class ExtensionDialog {
    private static native void nativeDestroyCallback(long callbackPtr);

    public static native void nativeOnDialogDimiss(long callbackPtr);

    /**
     * hide() hands this to nativeDestroyCallback once and then zeroes it, so a later hide() does
     * not release it a second time.
     */
    public long mCallbackPtr;
    public final WindowData mWindowData;
    public SafeAlertDialog mDialog;
    /**
     * Set only by hide(), and set before the dialog is dismissed, so it is already true when the
     * dismiss listener runs for a dismissal that hide() started.
     */
    public boolean mHiddenExternally;

    /**
     * Holds the activity, window, texture view and web contents that one dialog renders; hide()
     * nulls the mutable fields as it destroys them.
     */
    public static final class WindowData {
        public Activity mContext;
        public final WebContents mWebContents;
        public ActivityWindowAndroid mWindowAndroid;
        public WindowTextureView mTextureView;

        public WindowData(Activity context, WebContents webContents) {
            mContext = context;
            ActivityWindowAndroid activityWindowAndroid = new ActivityWindowAndroid(context, true, IntentRequestTrackerImpl.createFromActivity(context));

            mWindowAndroid = activityWindowAndroid;
            mTextureView = new WindowTextureView(this, context);
            mTextureView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            mTextureView.onNativeLibraryLoaded(activityWindowAndroid);

            ContentView contentView = new ContentView(context, webContents);
            ViewAndroidDelegate viewDelegate = new ViewAndroidDelegate(contentView);

            // The web contents gets this dialog's own view delegate, content view and window, so
            // it renders through the views built here.
            webContents.setDelegates("25.127", viewDelegate, contentView, activityWindowAndroid,
                    WebContents.createDefaultInternalsHolder());
            mWebContents = webContents;
            // The delegate's container view fills the texture view, and that texture view later
            // becomes the dialog's whole content.
            mTextureView.addView(viewDelegate.mContainerView, new FrameLayout.LayoutParams(-1, -1));
            mTextureView.setCurrentWebContents(webContents);
            webContents.updateWebContentsVisibility(2);
        }
    }

    /**
     * The dialog is built and shown right away, so a caller always gets back a dialog that is
     * already visible.
     */
    public ExtensionDialog(WindowData windowData, int width, int height, float scale, long callbackPtr) {
        mCallbackPtr = callbackPtr;
        mWindowData = windowData;

        AlertDialog.Builder builder = new AlertDialog.Builder(windowData.mContext, R.style.ThemeOverlay_BrowserUI_AlertDialog);

        WindowTextureView windowTextureView = windowData.mTextureView;
        // The null check here does not cover setView below, which receives the same reference
        // either way.
        if (windowTextureView != null) {
            windowTextureView.setFilterTouchesWhenObscured(true);
        }

        builder.setView(windowTextureView);

        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                // Dismissal is not handled inside the callback; it runs later as a posted task,
                // after dismiss has returned.
                PostTask.postTask(new ExtensionDialogDismissTask(ExtensionDialog.this), 7);
            }
        });

        AlertDialog create = builder.create();
        mDialog = new SafeAlertDialog(create, 0);
        // A tap outside the dialog dismisses it, and that dismissal goes through the same listener
        // as a call to hide().
        create.setCanceledOnTouchOutside(true);
        mDialog.alertDialog.getDelegate().setHandleNativeActionModesEnabled(false);
        mDialog.show();
        // updateSize dereferences mDialog, so it must follow the assignment above; the window size
        // is applied only after show().
        updateSize(width, height, scale);
        Window window = mDialog.alertDialog.getWindow();
        window.clearFlags(131080);
        window.setSoftInputMode(4);
        // The transparent background leaves only the texture view's own content visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Returns null when there is no window or its activity reference no longer holds an activity,
     * so callers must check the result before passing it to show().
     */
    public static WindowData createWindowData(WindowAndroid windowAndroid, WebContents webContents) {
        Activity activity;
        if (windowAndroid != null) {
            activity = (Activity) windowAndroid.getActivity().get();
        } else {
            activity = null;
        }
        return activity == null ? null : new WindowData(activity, webContents);
    }

    /**
     * Plain factory; the constructor does all the work, including showing the dialog.
     */
    public static ExtensionDialog show(WindowData windowData, int width, int height, float scale, long callbackPtr) {
        return new ExtensionDialog(windowData, width, height, scale, callbackPtr);
    }

    /**
     * Teardown order: native callback first, then the dialog, then the web contents' link to the
     * texture view, then the texture view, then the window. A second call finds every field
     * already cleared, so it only sets the flag and nulls mContext again.
     */
    public final void hide() {

        mHiddenExternally = true;
        long callbackPtr = mCallbackPtr;
        if (callbackPtr != 0) {
            nativeDestroyCallback(callbackPtr);
            mCallbackPtr = 0;
        }

        if (mDialog != null) {
            // This dismissal fires the dismiss listener, which by then sees the flag set and the
            // callback pointer at zero.
            mDialog.dismiss();
            mDialog = null;
        }

        WindowData windowData = mWindowData;
        ContentViewTextureView contentViewTextureView = windowData.mTextureView;
        windowData.mContext = null;
        if (contentViewTextureView != null) {
            // The web contents is detached from the texture view before that view is destroyed
            // below.
            contentViewTextureView.setCurrentWebContents(null);
        }
        WindowTextureView windowTextureView = windowData.mTextureView;
        if (windowTextureView != null) {
            windowTextureView.destroy();
            windowData.mTextureView = null;
        }

        WindowAndroid mWindowAndroid = windowData.mWindowAndroid;
        if (mWindowAndroid != null) {
            // The window is destroyed last, after the texture view that was bound to it.
            mWindowAndroid.destroy();
            windowData.mWindowAndroid = null;
        }

    }


    /**
     * Precondition: mDialog is non-null, which holds only until hide() runs. After the window is
     * resized, the web contents' visibility is set to 0 and then back to 2, the value it was given
     * at construction.
     */
    public final void updateSize(int width, int height, float scale) {
        mDialog.alertDialog.getWindow().setLayout(width, height);
        WebContents webContents = mWindowData.mWebContents;
        if (webContents != null) {
            webContents.updateWebContentsVisibility(0);
            webContents.updateWebContentsVisibility(2);

        }
    }
}
