/*
 * Builds the Turbo App autofill dialog and shows it as a dimmed popup at the bottom of the screen.
 * Each call takes a fresh PopupWindow from the injected factory, sets it to full width and content
 * height, and hands it a TurboAppAutofillDialogInflater. That inflater fills the layout with the
 * profile, the avatar drawable and both callbacks once the layout is inflated. The avatar pixel
 * size is read from resources once, in the constructor.
 */
package com.yandex.browser.turboapps.api.autofill;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.popup.PopupWindowFactory;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.turboapps.api.mojom.TurboAppAutofillProfile;
import com.yandex.camera.util.CameraTypeChecker;
import com.yandex.yazeka.R;

public final class TurboAppAutofillDialogFactory {
    public final CameraTypeChecker avatarLoader;
    /**
     * Profile icon size in pixels, taken from a dimension resource so screen density is already
     * applied.
     */
    public final int avatarSize;
    public final PopupWindowFactory popupWindowFactory;
    public final PortalAccountFacadeImpl portalAccountProvider;

    public TurboAppAutofillDialogFactory(YandexBrowserMainActivity yandexBrowserMainActivity, PopupWindowFactory popupWindowFactory, PortalAccountFacadeImpl portalAccountProvider, CameraTypeChecker avatarLoader) {
        this.popupWindowFactory = popupWindowFactory;
        this.portalAccountProvider = portalAccountProvider;
        this.avatarLoader = avatarLoader;
        Resources resources = yandexBrowserMainActivity.getResources();
        this.avatarSize = resources.getDimensionPixelSize(R.dimen.bro_turboapp_autofill_profile_icon_size);
    }

    public final void createAndShowWithAvatar(TurboAppAutofillProfile turboAppAutofillProfile, Drawable drawable, TurboAppAutofillCallback cancelCallback, TurboAppAutofillCallback actionCallback) {
        PopupWindow window = this.popupWindowFactory.create();
        // -1 and -2 are Android's MATCH_PARENT and WRAP_CONTENT values, so the popup spans the
        // width and is as tall as its content.
        window.mWidth = -1;
        window.mHeight = -2;
        window.mReinflateOnHeightChanges = true;
        window.mDimBackground = true;
        window.mDimAmount = 0.5f;
        window.mContentLayout = R.layout.bro_turboapp_autofill_dialog;
        // The inflater is given this same window so the button listeners it installs receive the
        // popup they belong to.
        window.mOnInflaterListener = new TurboAppAutofillDialogInflater(turboAppAutofillProfile, drawable, cancelCallback, window, actionCallback);
        window.mOnTouchOutsideListener = null;
        // 80 is the value of Gravity.BOTTOM, and the popup is placed there with no x or y offset.
        window.showAtLocation(80, 0, 0);
    }
}
