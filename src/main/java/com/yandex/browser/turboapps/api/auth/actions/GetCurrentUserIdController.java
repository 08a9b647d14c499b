/*
 * Fetches anonymous turbo-app user info from the passport facade and reports the outcome through a
 * caller's success/error callback. Each request's callbacks are registered in an
 * AssociatedCallbackHolder under the requesting WebContents. The constructor registers the
 * controller for activity-destroy events, and on destroy every key in the holder is reset.
 */
package com.yandex.browser.turboapps.api.auth.actions;

import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.auth.browser.api.java.PassportApiFacadeJava;
import com.yandex.auth.browser.api.result.PassportTurboAppJwtTokenInfo;
import com.yandex.auth.browser.impl.PassportApiFacadeJavaImpl;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.turboapps.api.auth.AuthErrorHelper;
import com.yandex.browser.utils.AssociatedCallbackHolder$CallbackBundle;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import com.yandex.browser.utils.AssociatedCallbackHolder;

import java.util.List;

import org.chromium.base.Callback;
import org.chromium.content_public.browser.WebContents;

public final class GetCurrentUserIdController implements ActivityDestroy
{
    public final AssociatedCallbackHolder mAssociatedCallbackHolder = new AssociatedCallbackHolder();

    public final PortalAccountFacadeImpl mPortalAccountProvider;

    public final PassportApiFacadeJava mPassportApiFacade;

    public GetCurrentUserIdController(
            PortalAccountFacadeImpl portalAccountFacade,
            PassportApiFacadeJavaImpl passportApiFacade,
            ActivityCallbackDispatcher activityCallbackDispatcher)
    {
        mPortalAccountProvider = portalAccountFacade;
        mPassportApiFacade = passportApiFacade;

        // Registering here ties the controller to the activity lifecycle, so onActivityDestroy
        // fires without the caller having to wire it.
        activityCallbackDispatcher.addListener(this);
    }

    public final void getCurrentUserId(
            final WebContents webContents,
            AccountUid accountUid,
            String clientId,
            String scope,
            final com.yandex.browser.base.utils.Callback.WithOneArgAndError callback)
    {
        AssociatedCallbackHolder associatedCallbackHolder = mAssociatedCallbackHolder;
        // Keys the bundle by WebContents, so several pending requests from one page share one list
        // and are reset together.
        List callbacks = associatedCallbackHolder.forKey(webContents);
        final AssociatedCallbackHolder$CallbackBundle callbackBundle =
                new AssociatedCallbackHolder$CallbackBundle(associatedCallbackHolder, webContents);
        callbacks.add(callbackBundle);

        // Both outcome handlers go through the same bundle, so the one the promise picks stays
        // tied to this WebContents' entry in the holder.
        mPassportApiFacade.getTurboAppAnonymousUserInfo(accountUid, clientId, scope)
                .then(callbackBundle.wrap(new Callback() {
                    @Override
                    public final void onResult(Object obj) {
                        callback.onSuccess((PassportTurboAppJwtTokenInfo) obj);
                    }
                }),
                callbackBundle.wrap(new Callback() {
                    @Override
                    public final void onResult(Object obj) {
                        // The failure arrives as an Object and is cast to Exception, then turned
                        // into a mojom AuthError before it reaches the caller.
                        callback.onError(AuthErrorHelper.fromException((Exception) obj));
                    }
                }));
    }

    @Override
    public final void onActivityDestroy()
    {
        AssociatedCallbackHolder associatedCallbackHolder = mAssociatedCallbackHolder;
        // Calls reset for each WebContents key present at destroy time, covering every request
        // still pending.
        for (Object key : associatedCallbackHolder.values.keySet()) {
            associatedCallbackHolder.reset(key);
        }
    }
}
