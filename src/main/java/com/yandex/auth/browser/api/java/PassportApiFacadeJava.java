package com.yandex.auth.browser.api.java;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;

import com.yandex.auth.browser.api.PassportAccountInfoUpgrader;
import com.yandex.auth.browser.api.PassportApiException;
import com.yandex.auth.browser.api.PassportCodeInfo;
import com.yandex.auth.browser.api.PassportCredentialsInfo;
import com.yandex.auth.browser.api.PassportPushPlatform;
import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.auth.browser.api.account.PassportTokenInfo;
import com.yandex.auth.browser.api.result.BindPhoneProperties;
import com.yandex.auth.browser.api.result.BindSocialAppProperties;
import com.yandex.auth.browser.api.result.LoginProperties;
import com.yandex.auth.browser.api.result.LogoutProperties;
import com.yandex.auth.browser.api.result.PassportLoginResult;
import com.yandex.auth.browser.api.result.PassportDeleteResult;
import com.yandex.auth.browser.api.result.PassportLogoutResult;
import com.yandex.auth.browser.api.result.PassportResetCurrentAccountResult;
import com.yandex.auth.browser.api.result.PassportResultRegistrar;
import com.yandex.auth.browser.api.result.PassportSetCurrentAccountResult;
import com.yandex.auth.browser.api.result.SetCurrentAccountProperties;
import com.yandex.auth.browser.api.result.TurboAppAuthProperties;
import com.yandex.browser.base.utils.async.CancellablePromise;

import kotlin.Unit;

import org.chromium.base.Promise;

/**
 * Facade for easy integration with PassportApi for java.
 */
public interface PassportApiFacadeJava {

    //#region cookie/getAuthUrl

    /**
     * Get auth url async.
     *
     * @param clientId    Id of client.
     * @param redirectUrl Url which will be redirected after authorization.
     * @param scope       Auth will be performed for this scope by redirecting to this auth url.
     */
    public CancellablePromise getAuthorizationUrlAsync(AccountUid accountUid, String clientId,
                                                       String redirectUrl, String scope);
    //#endregion

    /**
     * Try to login with account, which was signed in.
     */
    void tryAutoLoginAsync();

    /**
     * Remove account.
     *
     * @param uid Account's uid to remove.
     */
    void removeAccount(AccountUid uid) throws PassportApiException;

    /**
     * Drops the given token string. The return type is void, so callers get no outcome from this
     * call.
     */
    void dropToken(String token);

    /**
     * @return PassportTokenInfo for provided accountUid.
     */
    PassportTokenInfo getToken(AccountUid accountUid) throws PassportApiException;

    /**
     * Overload of getToken that also takes client credentials. Like the single-argument form, it
     * reports failure by throwing PassportApiException rather than returning null.
     */
    PassportTokenInfo getToken(AccountUid accountUid, PassportCredentialsInfo credentials) throws PassportApiException;

    /**
     * @return PassportCodeInfo for provided accountUid and credentials.
     */
    PassportCodeInfo getCode(AccountUid accountUid, PassportCredentialsInfo credentials) throws PassportApiException;

    /**
     * @return PassportCodeInfo for provided parent and child accounts.
     */
    PassportCodeInfo getChildCode(AccountUid parentUid, AccountUid childUid) throws PassportApiException;

    /**
     * Auth in account by cookie.
     * @param cookieString cookies to authorize with.
     * @param url where we will set cookies and auth to the account.
     * @return A promise that can be cancelled at any time.
     */
    CancellablePromise authorizeByCookieAsync(String cookieString, String url);

    /**
     * Unlike the getCode and getToken calls, this returns a Promise and declares no checked
     * exception, so failures come back through the promise.
     */
    Promise getTurboAppAnonymousUserInfo(AccountUid accountUid, String osApplicationId, String applicationId);

    /**
     * Takes only a service token. No AccountUid is passed, unlike the anonymous variant above.
     */
    Promise getTurboAppUserInfo(String serviceToken);

    //#region general

    /**
     * Pass new push token here.
     */
    void onNewPushToken(PassportPushPlatform pushPlatform);

    /**
     * Takes the sender and the raw push payload Bundle, and returns a boolean result.
     */
    boolean handlePushMessage(String from, Bundle data);
    //#endregion

    PassportAccountInfoUpgrader getAccountUpgrader();


    /**
     * Needs a Context from the caller. The interface keeps no Context of its own.
     */
    void killPassportProcess(Context context);


    /**
     * Each create*Registrar wraps an ActivityResultCallback typed to the value that flow delivers.
     * Bind phone delivers a login result, as login does.
     */
    PassportResultRegistrar<BindPhoneProperties> createBindPhoneRegistrar(ActivityResultCallback<PassportLoginResult> callback);

    /**
     * The QR auth flow is launched with the scanned Uri rather than a properties object; its
     * callback gets the confirmation result.
     */
    PassportResultRegistrar<Uri> createAuthByQrRegistrar(ActivityResultCallback<?> callback);

    PassportResultRegistrar<BindSocialAppProperties> createBindSocialAppRegistrar(ActivityResultCallback<BindSocialAppProperties> callback);

    PassportResultRegistrar<LoginProperties> createLoginRegistrar(ActivityResultCallback<PassportLoginResult> callback);

    PassportResultRegistrar<LogoutProperties> createLogoutRegistrar(ActivityResultCallback<PassportLogoutResult> callback);

    PassportResultRegistrar<SetCurrentAccountProperties> createSetCurrentAccountRegistrar(ActivityResultCallback<PassportSetCurrentAccountResult> callback);

    PassportResultRegistrar<Unit> createResetCurrentAccountRegistrar(ActivityResultCallback<PassportResetCurrentAccountResult> callback);

    PassportResultRegistrar<AccountUid> createDeleteAccountRegistrar(ActivityResultCallback<PassportDeleteResult> callback);

    PassportResultRegistrar<TurboAppAuthProperties> createTurboAppAuthRegistrar(ActivityResultCallback<TurboAppAuthProperties> callback);

    /**
     * sourceId is a long. Unlike the registrars, this returns a plain Intent that the caller
     * starts.
     */
    Intent createBindPhoneIntent(Context context, long sourceId);
}
