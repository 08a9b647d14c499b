/*
 * Shows toasts through one remembered Toast. A new toast replaces one whose view is no longer
 * shown. A repeat of the text still on screen is dropped, and a different text cancels the visible
 * toast first. The resource-id overloads resolve the string and pass a long or short duration.
 */
package com.yandex.browser.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

public class AppToaster
{
    public final Context mContext;
    public Toast mToast;
    public CharSequence mCurrentText;

    public AppToaster(Context context)
    {
        mContext = context;
    }

    public void showToast(int duration, CharSequence message)
    {
        // A toast with a null view counts as still showing, so it skips the first branch and falls
        // through to the text comparison.
        View view = mToast == null ? null : mToast.getView();

        // Show a new toast unless the previous one is still in progress.
        if (mToast == null || view != null && !view.isShown()) {
            mToast = com.yandex.browser.utils.Toast.makeText(mContext, message, duration);
            mToast.show();
            mCurrentText = message;
            return;
        }

        // Showing the current text again does nothing, instead of restarting the toast.
        if (mToast != null && TextUtils.equals(mCurrentText, message)) {
            return;
        }

        mToast.cancel();
        mToast = com.yandex.browser.utils.Toast.makeText(mContext, message, duration);
        mToast.show();
        mCurrentText = message;
    }

    public final void showToast(int id)
    {
        Resources r = mContext.getResources();
        CharSequence message = r.getString(id);
        showToast(Toast.LENGTH_LONG, message);
    }

    public final void showShortToast(int id)
    {
        Resources r = mContext.getResources();
        CharSequence message = r.getString(id);
        showToast(Toast.LENGTH_SHORT, message);
    }
}
