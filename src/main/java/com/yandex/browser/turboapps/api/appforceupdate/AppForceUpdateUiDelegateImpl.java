/*
 * Drives the force-update dialogs that a turbo app requests: a progress popup while updating, then
 * a success or failure popup, each answering through the responder it was given. The factory
 * builds every popup. The progress popup is kept in mThrobber so that showing a result dialog,
 * closing, or a connection error dismisses it. showForceUpdateDialog works out the page URL and
 * passes it on together with the last used regular profile and a callback that holds this
 * delegate, the URL and the responder.
 */
package com.yandex.browser.turboapps.api.appforceupdate;

import J.N;

import androidx.annotation.Nullable;

import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.tabs.TabThumbnailController$$ExternalSyntheticLambda0;
import com.yandex.browser.turboapps.NativeTurboAppHelper;
import com.yandex.browser.turboapps.api.mojom.AppForceUpdateUiDelegate;
import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder;
import com.yandex.div.video.ExoDivPlayer$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.chrome.browser.profiles.ProfileManager;
import org.chromium.content_public.browser.WebContents;
import org.chromium.mojo.system.MojoException;

public final class AppForceUpdateUiDelegateImpl implements AppForceUpdateUiDelegate {
    public final AppForceUpdateDialogFactory mFactory;
    public final WebContents mWebContents;

    /**
     * Non-null only from showForceUpdateThrobbler until the next result dialog, close or
     * connection error.
     */
    @Nullable
    public PopupWindow mThrobber;

    public AppForceUpdateUiDelegateImpl(AppForceUpdateDialogFactory factory, WebContents webContents) {
        mFactory = factory;
        mWebContents = webContents;
    }

    @Override
    public void close() {
        // The field is nulled after dismissing, so a later call does not dismiss the same popup
        // again.
        if (mThrobber != null) {
            mThrobber.dismiss(false);
            mThrobber = null;
        }
    }

    @Override
    public void onConnectionError(MojoException e) {
        if (mThrobber != null) {
            mThrobber.dismiss(false);
            mThrobber = null;
        }
        String message = e.getMessage();
        if (message == null) {
            message = e.toString();
        }
    }

    @Override
    public void showForceUpdateDialog(AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder show) {
        WebContents webContents = mWebContents;
        String url;
        // Outside the turbo app scope, the spec of the last committed URL is used.
        if (NativeTurboAppHelper.isInTurboAppScope(webContents)) {
            url = (String) N.My0ATFAY(webContents);
        } else {
            url = webContents.getLastCommittedUrl().getSpec();
        }

        Profile profile = ProfileManager.getLastUsedRegularProfile();

        N.Mf9xqq8k(profile, url, new TabThumbnailController$$ExternalSyntheticLambda0(this, url, show, 13));
    }

    @Override
    public void showForceUpdateFailedDialog(AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder dismissCallback) {
        // The action button answers true and the cancel button answers false, through
        // ResponderRunnable ids 0 and 1; either click also dismisses the popup.
        PopupWindow window = mFactory.createProgressDialog(
                R.string.turboapp_force_update_popup_failed_title,
                R.string.turboapp_force_update_popup_failed_text,
                R.string.turboapp_force_update_popup_ok_button,
                R.string.turboapp_force_update_popup_failed_negative_button,
                new ResponderRunnable(0, dismissCallback), new ResponderRunnable(1, dismissCallback),
                R.drawable.bro_update_failed_icon);
        window.mOnTouchOutsideListener = null;
        // The result dialog is shown before the progress popup is dismissed. When no progress
        // popup is showing, mThrobber is null and only the new dialog appears.
        window.showAtLocation(80, 0, 0);
        if (mThrobber != null) {
            mThrobber.dismiss(false);
            mThrobber = null;
        }
    }

    @Override
    public void showForceUpdateSucceededDialog(AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder dismissCallback) {
        PopupWindow window = mFactory.createProgressDialog(
                R.string.turboapp_force_update_popup_success_title,
                R.string.turboapp_force_update_popup_success_text,
                0, R.string.turboapp_force_update_popup_success_button,
                null, new ExoDivPlayer$$ExternalSyntheticLambda0(dismissCallback, 3),
                R.drawable.bro_update_success_icon);
        window.mOnTouchOutsideListener = null;
        window.showAtLocation(80, 0, 0);
        if (mThrobber != null) {
            mThrobber.dismiss(false);
            mThrobber = null;
        }
    }

    @Override
    public void showForceUpdateThrobbler(AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder dismissCallback) {
        PopupWindow window = mFactory.createProgressDialog(
                R.string.turboapp_force_update_popup_progress_title,
                R.string.turboapp_force_update_popup_progress_text,
                0, R.string.turboapp_force_update_throbber_button,
                null, new ExoDivPlayer$$ExternalSyntheticLambda0(dismissCallback, 2),
                0);
        // The popup is stored before it is shown so that a later result dialog, close or
        // connection error can dismiss it. A second call replaces the reference to the first
        // popup.
        mThrobber = window;
        mThrobber.mOnTouchOutsideListener = null;
        mThrobber.showAtLocation(80, 0, 0);
    }
}
