/*
 * Waits for an icon drawable, then builds and configures a popup window for a request dialog and
 * passes it to the stored result callback. The constructor captures the popup factory, the result
 * callback, a cancel action, a confirm action and four texts: title, description, cancel text and
 * action text. onResult takes the popup window factory from the captured factory and creates a
 * window. It sets full width, content height, reinflation on height changes and a dimmed
 * background with amount 0.5, then assigns the request dialog layout. Filling that layout is left
 * to an inflate listener, which receives the texts, both actions, the window and the drawable.
 */
package com.yandex.browser.turboapps.popup;

import android.graphics.drawable.Drawable;

import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.popup.PopupWindowFactory;
import com.yandex.browser.turboapps.api.appforceupdate.ResponderRunnable;
import com.yandex.yazeka.R;

import org.chromium.base.Callback;
import org.chromium.base.Promise$$ExternalSyntheticLambda0;

public final class TurboAppPopupFactory$$ExternalSyntheticLambda0 implements Callback {
    public final /* synthetic */ TurboAppPopupFactory f$0;
    public final /* synthetic */ Promise$$ExternalSyntheticLambda0 f$1;
    public final /* synthetic */ ResponderRunnable f$2;
    public final /* synthetic */ ResponderRunnable f$3;
    public final /* synthetic */ String f$4;
    public final /* synthetic */ String f$5;
    public final /* synthetic */ String f$6;
    public final /* synthetic */ String f$7;

    public /* synthetic */ TurboAppPopupFactory$$ExternalSyntheticLambda0(TurboAppPopupFactory factoryHolder, Promise$$ExternalSyntheticLambda0 resultCallback, ResponderRunnable cancelAction, ResponderRunnable confirmAction, String title, String description, String cancelText, String actionText) {
        this.f$0 = factoryHolder;
        this.f$1 = resultCallback;
        this.f$2 = cancelAction;
        this.f$3 = confirmAction;
        this.f$4 = title;
        this.f$5 = description;
        this.f$6 = cancelText;
        this.f$7 = actionText;
    }

    @Override // org.chromium.base.Callback
    public final void onResult(Object result) {
        TurboAppPopupFactory factoryHolder = this.f$0;
        Promise$$ExternalSyntheticLambda0 resultCallback = this.f$1;
        ResponderRunnable cancelAction = this.f$2;
        ResponderRunnable confirmAction = this.f$3;
        String title = this.f$4;
        String description = this.f$5;
        String cancelText = this.f$6;
        String actionText = this.f$7;
        Drawable drawable = (Drawable) result;
        PopupWindowFactory popupWindowFactory = factoryHolder.mPopupWindowFactory;
        PopupWindow popupWindow = popupWindowFactory.create();
        // -1 and -2 equal Android's MATCH_PARENT and WRAP_CONTENT layout values.
        popupWindow.mWidth = -1;
        popupWindow.mHeight = -2;
        popupWindow.mReinflateOnHeightChanges = true;
        popupWindow.mDimBackground = true;
        popupWindow.mDimAmount = 0.5f;
        popupWindow.mContentLayout = R.layout.bro_turbo_app_request_dialog;
        // The listener also gets the window itself, together with both actions and the drawable
        // from this result.
        TurboAppPopupFactory$$ExternalSyntheticLambda1 inflateListener = new TurboAppPopupFactory$$ExternalSyntheticLambda1(title, description, cancelText, actionText, cancelAction, popupWindow, confirmAction, drawable);
        popupWindow.mOnInflaterListener = inflateListener;
        // The window is passed on only after every field and the inflate listener are set.
        resultCallback.onResult(popupWindow);
    }
}
