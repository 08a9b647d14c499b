/*
 * Routes turbo app system-permission queries and requests to one delegate per permission kind. The
 * keys are 0 for camera, 1 for microphone, 2 for position and 3 for an optional external delegate.
 * Every incoming call goes through getDelegateForPermission, which refuses when the WebContents is
 * destroyed, hidden or outside turbo app scope. For requests it also refuses while any delegate is
 * still mid-request, and a refusal is answered with code 2 without reaching a delegate. Connection
 * close and error are passed on to every registered delegate.
 */
package com.yandex.browser.turboapps.api.systempermissions;

import android.util.SparseArray;

import androidx.core.util.Consumer;

import com.yandex.browser.turboapps.NativeTurboAppHelper;
import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder;
import com.yandex.browser.turboapps.api.mojom.SystemPermissionsBackend;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import org.chromium.content_public.browser.WebContents;
import org.chromium.mojo.system.MojoException;

public final class SystemPermissionsBackendImpl implements SystemPermissionsBackend {

    public final WebContents mWebContents;
    /**
     * Keys are the permission codes sent by the Mojo caller; a missing key 3 means no external
     * delegate was supplied.
     */
    public final SparseArray<Lazy<SystemPermissionsDelegate>> mDelegates = new SparseArray<>();

    public SystemPermissionsBackendImpl(
        WebContents webContents,
        Lazy<SystemPermissionsDelegate> cameraController,
        Lazy<SystemPermissionsDelegate> microphoneController,
        Lazy<SystemPermissionsDelegate> positionConttroller,
        Optional<Lazy<SystemPermissionsDelegate>> externalDelegateController
    ) {

        mWebContents = webContents;
        mDelegates.put(0, cameraController);
        mDelegates.put(1, microphoneController);
        mDelegates.put(2, positionConttroller);
        // When the Optional is empty, key 3 stays unmapped and any call for that permission gets
        // code 2.
        Lazy<SystemPermissionsDelegate> externalDelegate = externalDelegateController.value;
        if (externalDelegate != null) {
            mDelegates.put(3, externalDelegate);
        }
    }

    @Override
    public final void close() {

        Consumer<SystemPermissionsDelegate> onDestroy = (delegate) -> {
            delegate.onConnectionClose();
        };

        // Walking by index and keyAt visits each registered key once, whatever gaps lie between
        // the keys.
        for (int i = 0; i < mDelegates.size(); i+=1) {
            onDestroy.accept(mDelegates.get(mDelegates.keyAt(i)).get());
        }

    }

    @Override
    public final void onConnectionError(MojoException e) {

        for (int i = 0; i < mDelegates.size(); i += 1) {
            mDelegates.get(mDelegates.keyAt(i)).get().onConnectionError();
        }
    }

    /**
     * Returns null for every refusal. With checkPrevRequesting true, one delegate still requesting
     * blocks new requests of every kind, so at most one request runs at a time across all
     * permissions.
     */
    public final SystemPermissionsDelegate getDelegateForPermission(int permission, boolean checkPrevRequesting) {
        if (mWebContents.isDestroyed() ||
            !mWebContents.isShown() ||
            !NativeTurboAppHelper.isInTurboAppScope(mWebContents)) {
            return null;
        }

        if (checkPrevRequesting) {
            for (int i = 0; i < mDelegates.size(); i += 1) {
                final SystemPermissionsDelegate delegate = mDelegates.get(mDelegates.keyAt(i)).get();
                if (delegate.getRequesting()) {
                    return null;
                }
            }
        }

        // An unknown code such as 5, or 3 with no external delegate, finds no entry and yields
        // null.
        if (mDelegates.get(permission) != null) {
            return mDelegates.get(permission).get();
        } else {
            return null;
        }
    }

    @Override
    public final void query(int permission, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback) {
        final SystemPermissionsDelegate delegate = getDelegateForPermission(permission, false);

        if (delegate == null) {
            callback.call(2);
            return;
        }
        // The responder's call method is passed as the delegate's result callback, so the
        // delegate's answer goes straight back to the Mojo caller.
        delegate.query(callback::call);
    }

    @Override
    public final void request(int permission, String rationale,
            AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback) {
        // Unlike query, request also refuses while another permission request is pending.
        final SystemPermissionsDelegate delegate = getDelegateForPermission(permission, true);

        if (delegate == null) {
            callback.call(2);
            return;
        }
        delegate.request(mWebContents, rationale, callback::call);
    }
}
