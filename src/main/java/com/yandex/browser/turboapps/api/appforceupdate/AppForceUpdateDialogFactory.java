/*
 * Builds the popup for the app force-update progress dialog. It takes a window from the injected
 * popup factory and sets it to full width and content height with a half-dimmed background.
 * Binding the heading, description, buttons, callbacks and icon is left to a
 * ProgressDialogInflater attached to the window.
 */
package com.yandex.browser.turboapps.api.appforceupdate;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.popup.PopupWindowFactory;
import com.yandex.browser.turboapps.popup.TurboAppPopupFactory;
import com.yandex.yazeka.R;

public final class AppForceUpdateDialogFactory {
    public final PopupWindowFactory mPopupWindowFactory;

    public final YandexBrowserMainActivity mContext;

    public final TurboAppPopupFactory mTurboAppPopupFactory;

    public AppForceUpdateDialogFactory(YandexBrowserMainActivity context,
                                       PopupWindowFactory popupWindowFactory,
                                       TurboAppPopupFactory turboAppPopupFactory) {
        super();
        mContext = context;
        mPopupWindowFactory = popupWindowFactory;
        mTurboAppPopupFactory = turboAppPopupFactory;
    }

    /**
     * Returns the configured window without showing it. The caller decides when to display it.
     */
    public PopupWindow createProgressDialog(@StringRes int heading,
                                            @StringRes int description,
                                            @StringRes int actionButton,
                                            @StringRes int cancelButton,
                                            @Nullable ResponderRunnable action,
                                            Runnable cancel,
                                            @DrawableRes int iconRes) {
        PopupWindow window = mPopupWindowFactory.create();
        // -1 and -2 are Android's MATCH_PARENT and WRAP_CONTENT layout values.
        window.mWidth = -1;
        window.mHeight = -2;
        window.mReinflateOnHeightChanges = true;
        window.mDimBackground = true;
        // Dims the content behind the popup to half opacity.
        window.mDimAmount = 0.5f;
        window.mContentLayout = R.layout.bro_turbo_app_update_progress_dialog;
        // The inflater gets the window itself along with both button labels and their callbacks.
        // The action callback may be null.
        window.mOnInflaterListener = new ProgressDialogInflater
                (heading,
                        description,
                        actionButton,
                        action,
                        window,
                        cancelButton,
                        cancel,
                        iconRes);
        return window;
    }
}
