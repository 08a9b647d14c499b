/*
 * Builds a fresh auth backend for a fixed WebContents each time the interface is requested. The
 * controllers and the active-WebContents source are held as Lazy and resolved only in createImpl.
 * The out-of-scope flag is also read from the feature at that point, so a change takes effect for
 * the next binding. The backend is returned wrapped in a TurboAppAwareAuthBackendProxy that gets
 * the same WebContents and flag.
 */
package com.yandex.browser.turboapps.api.auth;

import androidx.annotation.NonNull;

import com.yandex.browser.config.Features;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.turboapps.api.auth.actions.AuthorizeController;
import com.yandex.browser.turboapps.api.auth.actions.GetCurrentUserIdController;
import com.yandex.browser.turboapps.api.auth.actions.IdentifyController;
import com.yandex.browser.turboapps.api.auth.actions.UpdateUserInfoController;
import com.yandex.yatagan.Lazy;

import org.chromium.content_public.browser.WebContents;
import org.chromium.mojo.bindings.Interface;
import org.chromium.services.service_manager.InterfaceFactory;

public final class AuthBackendInterfaceFactory implements InterfaceFactory {

    @NonNull
    public final Lazy<AuthorizeController> mAuthController;
    @NonNull
    public final Lazy<GetCurrentUserIdController> mGetUserIdController;
    @NonNull
    public final Lazy<IdentifyController> mIdentifyController;
    @NonNull
    public final Lazy<UpdateUserInfoController> mUpdateUserInfoController;
    /**
     * This Lazy is untyped, so its value is cast to ActiveWebContents when resolved.
     */
    @NonNull
    public final Lazy mActiveWebContents;
    @NonNull
    public final WebContents mWebContents;

    public AuthBackendInterfaceFactory(
            @NonNull Lazy<AuthorizeController> authController,
            @NonNull Lazy<GetCurrentUserIdController> getUserIdController,
            @NonNull Lazy<IdentifyController> identifyController,
            @NonNull Lazy<UpdateUserInfoController> updateUserInfoController,
            @NonNull Lazy activeWebContents,
            @NonNull WebContents webContents
    ) {
        mGetUserIdController = getUserIdController;
        mIdentifyController = identifyController;
        mUpdateUserInfoController = updateUserInfoController;
        mAuthController = authController;
        mActiveWebContents = activeWebContents;
        mWebContents = webContents;
    }

    @Override
    public final Interface createImpl() {
        // All three conditions must hold, and the parameters are read only while the feature is
        // enabled. The same value goes to both the backend and the proxy, so they cannot disagree
        // for one binding.
        boolean isEnabled = Features.YANDEX_WEB_APPS.isEnabled()
                && Features.YANDEX_WEB_APPS.getBooleanParam("enable_js_api_out_scope")
                && Features.YANDEX_WEB_APPS.getBooleanParam("auth_js_api_out_scope");
        AuthBackendImpl backend = new AuthBackendImpl(
                mAuthController.get(),
                mGetUserIdController.get(),
                mIdentifyController.get(),
                mUpdateUserInfoController.get(),
                (ActiveWebContents) mActiveWebContents.get(),
                mWebContents,
                isEnabled
        );

        return new TurboAppAwareAuthBackendProxy(backend, mWebContents, isEnabled);
    }

}
