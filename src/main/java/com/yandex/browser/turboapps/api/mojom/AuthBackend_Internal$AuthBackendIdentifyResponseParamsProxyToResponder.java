/*
 * Sends one reply back for a pending request. It keeps the Core, the receiver and the request id
 * it was built with. Each call overload fills a version-0 reply struct and wraps it in a header
 * with the response flag (2) and that request id. The overload then serializes the struct through
 * mCore and passes it to mMessageReceiver. Where several reply types share one Java signature,
 * classId picks which struct and message type are sent, and a default branch catches every id not
 * listed.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.pay.api.mojom.PayStickyButtonBackend_Internal$PayStickyButtonBackendMountResponseParams;
import com.yandex.browser.pay.api.mojom.PayStickyButtonBackend_Internal$PayStickyButtonBackendUnmountResponseParams;
import com.yandex.browser.pay.api.mojom.PayStickyButtonError;

import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.system.Core;

public final class AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder implements PortalAuthBackend$Logout_Response {
    /**
     * Overloads that switch on this id use it to pick the reply struct and message type; the
     * overloads without a switch ignore it.
     */
    public final int classId;
    public final Core mCore;
    public final MessageReceiver mMessageReceiver;
    /**
     * Copied into every reply header so the peer can pair the reply with its request.
     */
    public final long mRequestId;

    public AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId, int id) {
        classId = id;
        mCore = core;
        mMessageReceiver = messageReceiver;
        mRequestId = requestId;
    }

    /**
     * Four reply types carry one boolean. Id 6 sends a force-update dialog reply (type 0), 7 a
     * failed-dialog reply (type 3) and 5 a scroll-to-top reply (type 2). Every other id sends a
     * metrica report-event reply (type 0). Example: id 7 with true sends a struct with retry true
     * under header (3, 2, mRequestId).
     */
    public void call(boolean completed) {
        switch (classId) {
            // Listed first, but taken only when no case matches; the position of default in a
            // switch does not change which branch runs.
            default: {
                MetricaBackend_Internal$MetricaBackendReportEventResponseParams _response =
                        new MetricaBackend_Internal$MetricaBackendReportEventResponseParams(0);
                _response.completed = completed;
                MessageHeader _header =
                        new MessageHeader(0, 2, mRequestId);
                // The same serialize-then-accept step closes every overload: mCore builds the
                // message, and the receiver takes it.
                ServiceMessage _message = _response.serializeWithHeader(mCore, _header);
                mMessageReceiver.accept(_message);
                return;
            }
            case 6: {
                AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateDialogResponseParams _response =
                    new AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateDialogResponseParams(0);
                _response.accepted = completed;
                MessageHeader _header =
                    new MessageHeader(0, 2, mRequestId);
                ServiceMessage _message = _response.serializeWithHeader(mCore, _header);
                mMessageReceiver.accept(_message);
                return;
            }
            case 7: {
                AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateFailedDialogResponseParams _response =
                    new AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateFailedDialogResponseParams(0);
                _response.retry = completed;
                MessageHeader _header =
                    new MessageHeader(3, 2, mRequestId);
                ServiceMessage _message = _response.serializeWithHeader(mCore, _header);
                mMessageReceiver.accept(_message);
                return;
            }
            case 5: {
                AppBackend_Internal$AppBackendSetScrollToTopButtonEnabledResponseParams _response =
                    new AppBackend_Internal$AppBackendSetScrollToTopButtonEnabledResponseParams(0);
                _response.success = completed;
                MessageHeader _header =
                    new MessageHeader(2, 2, mRequestId);
                ServiceMessage _message = _response.serializeWithHeader(mCore, _header);
                mMessageReceiver.accept(_message);
                return;
            }
        }
    }

    /**
     * Id 27 answers a permission query with type 1. Any other id answers a permission request with
     * type 0.
     */
    public void call(int status) {
        switch (classId) {
            case 27: {
                SystemPermissionsBackend_Internal$SystemPermissionsBackendQueryResponseParams _response =
                        new SystemPermissionsBackend_Internal$SystemPermissionsBackendQueryResponseParams(0);
                _response.status = status;
                MessageHeader _header =
                        new MessageHeader(1, 2, mRequestId);
                ServiceMessage _message = _response.serializeWithHeader(mCore, _header);
                mMessageReceiver.accept(_message);
                return;
            }
            default: {
                SystemPermissionsBackend_Internal$SystemPermissionsBackendRequestResponseParams _response =
                        new SystemPermissionsBackend_Internal$SystemPermissionsBackendRequestResponseParams(0);
                _response.status = status;
                MessageHeader _header =
                        new MessageHeader(0, 2, mRequestId);
                ServiceMessage _message = _response.serializeWithHeader(mCore, _header);
                mMessageReceiver.accept(_message);
                return;
            }
        }
    }

    /**
     * No switch: this overload always sends a bind-phone reply with type 4, whatever classId is.
     */
    public void call(boolean success, PortalAuthError error) {
        PortalAuthBackend_Internal$PortalAuthBackendBindPhoneResponseParams _response =
                new PortalAuthBackend_Internal$PortalAuthBackendBindPhoneResponseParams(0);
        _response.isSuccess = success;
        _response.error = error;
        MessageHeader _header =
                new MessageHeader(4, 2, mRequestId);
        ServiceMessage _message = _response.serializeWithHeader(mCore, _header);
        mMessageReceiver.accept(_message);
    }

    /**
     * Always an autofill reply with type 0, carrying both the index and the flag.
     */
    public void call(int knownAddressIndex, boolean accepted) {
        TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateRequestTurboAppAutofillResponseParams _response = new TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateRequestTurboAppAutofillResponseParams(0);
        _response.accepted = accepted;
        _response.knownAddressIndex = knownAddressIndex;
        MessageHeader _header =
                new MessageHeader(0, 2, mRequestId);
        ServiceMessage _message = _response.serializeWithHeader(mCore, _header);
        mMessageReceiver.accept(_message);
    }

    /**
     * Replies without fields. Id 11 sends a goal-reached reply with type 0, and every other id
     * sends a logout reply with type 3. Both structs are constructed with (8, 0) instead of the
     * single version argument the other replies use.
     */
    public void call() {
        switch (classId) {
            default: {
                PortalAuthBackend_Internal$PortalAuthBackendLogoutResponseParams _response =
                    new PortalAuthBackend_Internal$PortalAuthBackendLogoutResponseParams(8, 0);
                MessageHeader _header =
                    new MessageHeader(3, 2, mRequestId);
                ServiceMessage _message = _response.serializeWithHeader(mCore, _header);
                mMessageReceiver.accept(_message);
                return;
            }
            case 11: {
                AppReportingBackend_Internal$AppReportingBackendReportGoalReachedResponseParams _response =
                    new AppReportingBackend_Internal$AppReportingBackendReportGoalReachedResponseParams(8, 0);
                MessageHeader _header =
                    new MessageHeader(0, 2, mRequestId);
                ServiceMessage _message = _response.serializeWithHeader(mCore, _header);
                mMessageReceiver.accept(_message);
                return;
            }
        }
    }

    /**
     * The same two fields serve three reply types. Id 13 sends GetCurrentUserIdResponseParams with
     * type 0, id 0 sends IdentifyResponseParams with type 1, and any other id sends
     * UpdateUserInfoResponseParams with type 3. These line up with the ids and headers the Proxy
     * uses for getCurrentUserId, identify and updateUserInfo; updateUserInfo's id 14 falls to the
     * default.
     */
    public void call(AuthError response, String encodedJwtToken) {
        switch (classId) {
            case 13: {
                AuthBackend_Internal$AuthBackendGetCurrentUserIdResponseParams _response = new AuthBackend_Internal$AuthBackendGetCurrentUserIdResponseParams(0);
                _response.response = response;
                _response.encodedJwtToken = encodedJwtToken;
                MessageHeader _header =
                        new MessageHeader(0, 2, mRequestId);
                ServiceMessage _message = _response.serializeWithHeader(mCore, _header);
                mMessageReceiver.accept(_message);
                return;
            }
            case 0: {
                AuthBackend_Internal$AuthBackendIdentifyResponseParams _response = new AuthBackend_Internal$AuthBackendIdentifyResponseParams(0);
                _response.response = response;
                _response.encodedJwtToken = encodedJwtToken;
                MessageHeader _header =
                        new MessageHeader(1, 2, mRequestId);
                ServiceMessage _message = _response.serializeWithHeader(mCore, _header);
                mMessageReceiver.accept(_message);
                return;
            }
            default: {
                AuthBackend_Internal$AuthBackendUpdateUserInfoResponseParams _response = new AuthBackend_Internal$AuthBackendUpdateUserInfoResponseParams(0);
                _response.response = response;
                _response.encodedJwtToken = encodedJwtToken;
                MessageHeader _header =
                        new MessageHeader(3, 2, mRequestId);
                ServiceMessage _message = _response.serializeWithHeader(mCore, _header);
                mMessageReceiver.accept(_message);
                return;
            }
        }
    }

    /**
     * Always a gallery query reply with type 1.
     */
    public void call(GalleryQueryResult queryResult, GalleryError error) {
        GalleryApiBackend_Internal$GalleryApiBackendQueryItemsResponseParams _response =
                new GalleryApiBackend_Internal$GalleryApiBackendQueryItemsResponseParams(0);
        _response.queryResult = queryResult;
        _response.error = error;
        MessageHeader _header =
                new MessageHeader(1, 2, mRequestId);
        ServiceMessage _message = _response.serializeWithHeader(mCore, _header);
        mMessageReceiver.accept(_message);
    }

    /**
     * Id 2 sends a mount reply with type 0. Every other id, including 3, sends an unmount reply
     * with type 1.
     */
    public void call(PayStickyButtonError error) {
        switch (classId) {
            default: {
                PayStickyButtonBackend_Internal$PayStickyButtonBackendUnmountResponseParams _response =
                        new PayStickyButtonBackend_Internal$PayStickyButtonBackendUnmountResponseParams(0);
                _response.error = error;
                MessageHeader _header =
                        new MessageHeader(1, 2, mRequestId);
                ServiceMessage _message = _response.serializeWithHeader(mCore, _header);
                mMessageReceiver.accept(_message);
                return;
            }
            case 2: {
                PayStickyButtonBackend_Internal$PayStickyButtonBackendMountResponseParams _response =
                        new PayStickyButtonBackend_Internal$PayStickyButtonBackendMountResponseParams(0);
                _response.error = error;
                MessageHeader _header =
                        new MessageHeader(0, 2, mRequestId);
                ServiceMessage _message = _response.serializeWithHeader(mCore, _header);
                mMessageReceiver.accept(_message);
                return;
            }
        }
    }

    /**
     * authorize reply: no switch, always type 2, the same type the Proxy's authorize request
     * carries.
     */
    public void call(AuthError response, AuthResult authResult) {
        AuthBackend_Internal$AuthBackendAuthorizeResponseParams _response = new AuthBackend_Internal$AuthBackendAuthorizeResponseParams(0);
        _response.response = response;
        _response.authResult = authResult;
        MessageHeader _header =
                new MessageHeader(2, 2, mRequestId);
        ServiceMessage _message = _response.serializeWithHeader(mCore, _header);
        mMessageReceiver.accept(_message);
    }

    /**
     * Id 16 sends a get-item reply with type 3. Every other id, such as 17, sends a thumbnail
     * reply with type 2. Both carry the same three fields.
     */
    public void call(byte[] dataBlob, String contentType, GalleryError error) {
        switch (classId) {
            case 16: {
                GalleryApiBackend_Internal$GalleryApiBackendGetItemResponseParams _response =
                    new GalleryApiBackend_Internal$GalleryApiBackendGetItemResponseParams(0);
                _response.dataBlob = dataBlob;
                _response.contentType = contentType;
                _response.error = error;
                MessageHeader _header =
                    new MessageHeader(3, 2, mRequestId);
                ServiceMessage _message = _response.serializeWithHeader(mCore, _header);
                mMessageReceiver.accept(_message);
                return;
            }
            default: {
                GalleryApiBackend_Internal$GalleryApiBackendGetItemThumbResponseParams _response =
                    new GalleryApiBackend_Internal$GalleryApiBackendGetItemThumbResponseParams(0);
                _response.dataBlob = dataBlob;
                _response.contentType = contentType;
                _response.error = error;
                MessageHeader _header =
                    new MessageHeader(2, 2, mRequestId);
                ServiceMessage _message = _response.serializeWithHeader(mCore, _header);
                mMessageReceiver.accept(_message);
                return;
            }
        }
    }

    /**
     * Id 22 sends a login reply with type 1. Every other id, such as 23, sends a
     * login-with-new-account reply with type 2.
     */
    public void call(PortalUserInfo portalUserInfo, PortalAuthError error) {
        switch (classId) {
            case 22: {
                PortalAuthBackend_Internal$PortalAuthBackendLoginResponseParams _response =
                    new PortalAuthBackend_Internal$PortalAuthBackendLoginResponseParams(0);
                _response.portalUserInfo = portalUserInfo;
                _response.error = error;
                MessageHeader _header =
                    new MessageHeader(1, 2, mRequestId);
                ServiceMessage _message = _response.serializeWithHeader(mCore, _header);
                mMessageReceiver.accept(_message);
                return;
            }
            default: {
                PortalAuthBackend_Internal$PortalAuthBackendLoginWithNewAccountResponseParams _response =
                    new PortalAuthBackend_Internal$PortalAuthBackendLoginWithNewAccountResponseParams(0);
                _response.portalUserInfo = portalUserInfo;
                _response.error = error;
                MessageHeader _header =
                    new MessageHeader(2, 2, mRequestId);
                ServiceMessage _message = _response.serializeWithHeader(mCore, _header);
                mMessageReceiver.accept(_message);
                return;
            }
        }
    }

    /**
     * Gallery capabilities reply, always type 0.
     */
    public void call(GalleryCapabilities capabilities, GalleryError error) {
        GalleryApiBackend_Internal$GalleryApiBackendGetCapabilitiesResponseParams _response =
                new GalleryApiBackend_Internal$GalleryApiBackendGetCapabilitiesResponseParams(0);
        _response.capabilities = capabilities;
        _response.error = error;
        MessageHeader _header =
                new MessageHeader(0, 2, mRequestId);
        ServiceMessage _message = _response.serializeWithHeader(mCore, _header);
        mMessageReceiver.accept(_message);
    }

    /**
     * Portal user-info reply, always type 0.
     */
    public void call(PortalUserInfo portalUserInfo) {
        PortalAuthBackend_Internal$PortalAuthBackendGetUserInfoResponseParams _response =
                new PortalAuthBackend_Internal$PortalAuthBackendGetUserInfoResponseParams(0);
        _response.portalUserInfo = portalUserInfo;
        MessageHeader _header =
                new MessageHeader(0, 2, mRequestId);
        ServiceMessage _message = _response.serializeWithHeader(mCore, _header);
        mMessageReceiver.accept(_message);
    }

    /**
     * Add-to-nav-panel reply, always type 0.
     */
    public void call(AddToNavPanelError error) {
        AppPinBackend_Internal$AppPinBackendAddToNavPanelResponseParams _response =
                new AppPinBackend_Internal$AppPinBackendAddToNavPanelResponseParams(0);
        _response.error = error;
        MessageHeader _header =
                new MessageHeader(0, 2, mRequestId);
        ServiceMessage _message = _response.serializeWithHeader(mCore, _header);
        mMessageReceiver.accept(_message);
    }
}
