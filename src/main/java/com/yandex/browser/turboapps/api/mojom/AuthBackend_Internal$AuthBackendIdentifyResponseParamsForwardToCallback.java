/*
 * Receives the response message for one pending call and routes it by classId. Each id names one
 * reply type, and its header check fixes the expected message type together with the response flag
 * (2). The branch then decodes the payload and hands the fields to mCallback. Most branches call
 * one of the overloaded call methods on the responder, but ids 26, 25, 9, 8, 4 and 1 build a new
 * reply struct themselves and send it through the responder's core, receiver and request id.
 * accept returns true only after the header matched and the branch finished; a wrong header or a
 * DeserializationException yields false.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.neuro.api.mojom.NeuroTranslateBackend_Internal$NeuroTranslateBackendShowLanguagePickerResponseParams;
import com.yandex.browser.neuro.api.mojom.NeuroTranslateLanguagePickerResult;
import com.yandex.browser.pay.api.mojom.PayStickyButtonBackend_Internal$PayStickyButtonBackendMountResponseParams;
import com.yandex.browser.pay.api.mojom.PayStickyButtonBackend_Internal$PayStickyButtonBackendUnmountResponseParams;

import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;

/**
 * Its base class SideEffectFreeCloseable makes closing this forwarder a no-op, so it holds no
 * resources of its own beyond the two fields.
 */
public final class AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback
        extends SideEffectFreeCloseable implements MessageReceiver {
    /**
     * Typed as Object but cast to the responder class in every branch, so it must be an
     * AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder. accept catches only
     * DeserializationException, so a ClassCastException would propagate out of it.
     */
    public final Object mCallback;
    /**
     * Selects the reply type to expect. The Proxy passes 0 for identify, 13 for getCurrentUserId,
     * 12 for authorize and 14 for updateUserInfo. Ids 0 through 28 each have a case, and every
     * other value falls to the autofill default.
     */
    public final int classId;

    public AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(
            Object callback, int id) {
        classId = id;
        mCallback = callback;
    }

    @Override
    public final boolean accept(Message message) {
        switch (classId) {
            // HasShortcut reply with message type 0, decoded inline rather than through a
            // deserialize method.
            case 26: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    // validateHeader(type, flags) accepts message type 0 with flags 2 here. Any
                    // other header skips the block and reaches return false.
                    if (header.validateHeader(0, 2)) {
                        Decoder decoder = new Decoder(serviceMessage.getPayload());
                        // This is balanced by decreaseStackDepth in the finally below, which runs
                        // even if reading the data header or the result throws.
                        decoder.increaseStackDepth();
                        ShortcutsBackend_Internal$ShortcutsBackendHasShortcutResponseParams response;
                        try {
                            int elementsOrVersion = decoder.readAndValidateDataHeader(
                                    ShortcutsBackend_Internal$ShortcutsBackendHasShortcutResponseParams.VERSION_ARRAY).elementsOrVersion;
                            response = new ShortcutsBackend_Internal$ShortcutsBackendHasShortcutResponseParams(
                                    elementsOrVersion);
                            // HasShortcutResult is decoded straight from this decoder rather than
                            // through a pointer read at an offset.
                            response.result = HasShortcutResult.decode(decoder);
                        } finally {
                            decoder.decreaseStackDepth();
                        }
                        AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder proxy =
                                (AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback;
                        HasShortcutResult result = response.result;
                        // The decoded result is copied into a fresh version-0 params object. That
                        // object is serialized with type 0, flags 2 and the responder's stored
                        // request id, then passed to the responder's receiver instead of a call
                        // overload.
                        ShortcutsBackend_Internal$ShortcutsBackendHasShortcutResponseParams confirmationParams =
                                new ShortcutsBackend_Internal$ShortcutsBackendHasShortcutResponseParams(0);
                        confirmationParams.result = result;
                        ServiceMessage confirmation = confirmationParams.serializeWithHeader(proxy.mCore,
                                new MessageHeader(0, 2, proxy.mRequestId));
                        proxy.mMessageReceiver.accept(confirmation);
                        return true;
                    }
                } catch (DeserializationException e) {}
                // Reached when the header did not match or when decoding threw.
                return false;
            }
            // Goal-reached reply with message type 0. No payload is read, so a matching header
            // alone triggers the no-argument call. For a responder with id 11, that call sends a
            // ReportGoalReached reply.
            case 11: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    if (header.validateHeader(0, 2)) {
                        ((AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback).call();
                        return true;
                    }
                } catch (DeserializationException e) {}
                return false;
            }
            // getCurrentUserId reply, expected with type 0 because that is the type the Proxy's
            // request uses. The error and token go to call(AuthError, String), and a responder
            // with id 13 re-encodes them as the same struct type.
            case 13: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    if (header.validateHeader(0, 2)) {
                        AuthBackend_Internal$AuthBackendGetCurrentUserIdResponseParams response = AuthBackend_Internal$AuthBackendGetCurrentUserIdResponseParams.deserialize(
                                serviceMessage.getPayload());
                        ((AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback).call(
                                response.response, response.encodedJwtToken);
                        return true;
                    }
                } catch (DeserializationException e) {}
                return false;
            }
            // Portal login reply with type 1. The user info and error go to the two-argument
            // portal overload, whose id-22 branch answers with type 1.
            case 22: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    if (header.validateHeader(1, 2)) {
                        PortalAuthBackend_Internal$PortalAuthBackendLoginResponseParams response = PortalAuthBackend_Internal$PortalAuthBackendLoginResponseParams.deserialize(
                                serviceMessage.getPayload());
                        ((AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback).call(
                                response.portalUserInfo, response.error);
                        return true;
                    }
                } catch (DeserializationException e) {}
                return false;
            }
            // Portal get-user-info reply with type 0. Only the user info is forwarded, to the
            // single-argument overload.
            case 21: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    if (header.validateHeader(0, 2)) {
                        PortalAuthBackend_Internal$PortalAuthBackendGetUserInfoResponseParams response = PortalAuthBackend_Internal$PortalAuthBackendGetUserInfoResponseParams.deserialize(
                                serviceMessage.getPayload());
                        ((AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback).call(
                                response.portalUserInfo);
                        return true;
                    }
                } catch (DeserializationException e) {}
                return false;
            }
            // identify reply, expected with type 1 to match the Proxy's identify header. Example:
            // a reply with type 1 and flags 2 passes the check, and its two fields reach
            // call(AuthError, String). A responder with id 0 then re-sends them as
            // IdentifyResponseParams with type 1 and its own request id.
            case 0: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    if (header.validateHeader(1, 2)) {
                        AuthBackend_Internal$AuthBackendIdentifyResponseParams response = AuthBackend_Internal$AuthBackendIdentifyResponseParams.deserialize(
                                serviceMessage.getPayload());
                        ((AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback).call(
                                response.response, response.encodedJwtToken);
                        return true;
                    }
                } catch (DeserializationException e) {}
                return false;
            }
            // Push token reply with type 0. Like case 26, the token is copied into a new params
            // object and sent straight through the responder's receiver.
            case 25: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    if (header.validateHeader(0, 2)) {
                        PrivatePushBackend_Internal$PrivatePushBackendGetPushTokenResponseParams response = PrivatePushBackend_Internal$PrivatePushBackendGetPushTokenResponseParams.deserialize(
                                serviceMessage.getPayload());
                        AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder proxy =
                                (AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback;
                        PrivatePushToken token = response.token;
                        // The new object is built at version 0 regardless of the version decoded
                        // above, so only the token survives the copy.
                        PrivatePushBackend_Internal$PrivatePushBackendGetPushTokenResponseParams confirmationParams =
                                new PrivatePushBackend_Internal$PrivatePushBackendGetPushTokenResponseParams(0);
                        confirmationParams.token = token;
                        ServiceMessage confirmation = confirmationParams.serializeWithHeader(proxy.mCore,
                                new MessageHeader(0, 2, proxy.mRequestId));
                        proxy.mMessageReceiver.accept(confirmation);
                        return true;
                    }
                } catch (DeserializationException e) {}
                return false;
            }
            // Type 3 reply with no payload read. It maps to the no-argument call, which for any
            // responder id other than 11 sends a logout reply with type 3.
            case 24: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    if (header.validateHeader(3, 2)) {
                        ((AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback).call();
                        return true;
                    }
                } catch (DeserializationException e) {}
                return false;
            }
            // Pay sticky button mount reply with type 0. Its error goes to
            // call(PayStickyButtonError), whose id-2 branch encodes a mount reply.
            case 2: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    if (header.validateHeader(0, 2)) {
                        PayStickyButtonBackend_Internal$PayStickyButtonBackendMountResponseParams response = PayStickyButtonBackend_Internal$PayStickyButtonBackendMountResponseParams.deserialize(
                                serviceMessage.getPayload());
                        ((AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback).call(
                                response.error);
                        return true;
                    }
                } catch (DeserializationException e) {}
                return false;
            }
            // Unmount reply with type 1. It uses the same overload as case 2, where every id other
            // than 2 encodes an unmount reply with type 1.
            case 3: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    if (header.validateHeader(1, 2)) {
                        PayStickyButtonBackend_Internal$PayStickyButtonBackendUnmountResponseParams response = PayStickyButtonBackend_Internal$PayStickyButtonBackendUnmountResponseParams.deserialize(
                                serviceMessage.getPayload());
                        ((AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback).call(
                                response.error);
                        return true;
                    }
                } catch (DeserializationException e) {}
                return false;
            }
            // Gallery thumbnail reply with type 2. The blob, content type and error go to the
            // three-argument overload, which sends a thumbnail reply for any responder id except
            // 16.
            case 17: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    if (header.validateHeader(2, 2)) {
                        GalleryApiBackend_Internal$GalleryApiBackendGetItemThumbResponseParams response = GalleryApiBackend_Internal$GalleryApiBackendGetItemThumbResponseParams.deserialize(
                                serviceMessage.getPayload());
                        ((AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback).call(
                                response.dataBlob, response.contentType, response.error);
                        return true;
                    }
                } catch (DeserializationException e) {}
                return false;
            }
            // authorize reply, expected with type 2 to match the Proxy's authorize header. The
            // error and result go to call(AuthError, AuthResult), which has no switch and always
            // answers with type 2.
            case 12: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    if (header.validateHeader(2, 2)) {
                        AuthBackend_Internal$AuthBackendAuthorizeResponseParams response = AuthBackend_Internal$AuthBackendAuthorizeResponseParams.deserialize(
                                serviceMessage.getPayload());
                        ((AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback).call(
                                response.response, response.authResult);
                        return true;
                    }
                } catch (DeserializationException e) {}
                return false;
            }
            // Scroll-to-top reply with type 2, decoded inline between increaseStackDepth and the
            // decrease in the finally block.
            case 5: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    if (header.validateHeader(2, 2)) {
                        Decoder decoder = new Decoder(serviceMessage.getPayload());
                        decoder.increaseStackDepth();
                        AppBackend_Internal$AppBackendSetScrollToTopButtonEnabledResponseParams response;
                        try {
                            int elementsOrVersion = decoder.readAndValidateDataHeader(
                                    AppBackend_Internal$AppBackendSetScrollToTopButtonEnabledResponseParams.VERSION_ARRAY).elementsOrVersion;
                            response = new AppBackend_Internal$AppBackendSetScrollToTopButtonEnabledResponseParams(
                                    elementsOrVersion);
                            // readBoolean(8, 0) reads bit 0 of the byte at offset 8, the first
                            // field after the header.
                            response.success = decoder.readBoolean(8, 0);
                        } finally {
                            decoder.decreaseStackDepth();
                        }
                        ((AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback).call(
                                response.success);
                        return true;
                    }
                } catch (DeserializationException e) {}
                return false;
            }
            // Metrica report-event reply with type 0, decoded inline the same way. call(boolean)
            // re-encodes it as a metrica reply for any responder id outside 5, 6 and 7.
            case 19: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    if (header.validateHeader(0, 2)) {
                        Decoder decoder = new Decoder(serviceMessage.getPayload());
                        decoder.increaseStackDepth();
                        MetricaBackend_Internal$MetricaBackendReportEventResponseParams response;
                        try {
                            int elementsOrVersion = decoder.readAndValidateDataHeader(
                                    MetricaBackend_Internal$MetricaBackendReportEventResponseParams.VERSION_ARRAY).elementsOrVersion;
                            response = new MetricaBackend_Internal$MetricaBackendReportEventResponseParams(
                                    elementsOrVersion);
                            response.completed = decoder.readBoolean(8, 0);
                        } finally {
                            decoder.decreaseStackDepth();
                        }
                        ((AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback).call(
                                response.completed);
                        return true;
                    }
                } catch (DeserializationException e) {}
                return false;
            }
            // Force-update throbber reply with type 1. The payload is never read. A reply object
            // constructed with (8, 0) is serialized with type 1, flags 2 and the responder's
            // request id, then sent on.
            case 9: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    if (header.validateHeader(1, 2)) {
                        AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder proxy =
                                (AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback;
                        ServiceMessage response = new AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateThrobblerResponseParams(
                                8, 0).serializeWithHeader(proxy.mCore,
                                        new MessageHeader(1, 2, proxy.mRequestId));
                        proxy.mMessageReceiver.accept(response);
                        return true;
                    }
                } catch (DeserializationException e) {}
                return false;
            }
            // Succeeded-dialog reply, handled like case 9 except that both the check and the
            // re-sent header use type 2.
            case 8: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    if (header.validateHeader(2, 2)) {
                        AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder proxy =
                                (AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback;
                        ServiceMessage response = new AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateSucceededDialogResponseParams(
                                8, 0).serializeWithHeader(proxy.mCore,
                                        new MessageHeader(2, 2, proxy.mRequestId));
                        proxy.mMessageReceiver.accept(response);
                        return true;
                    }
                } catch (DeserializationException e) {}
                return false;
            }
            // Permission query reply with type 1. The status goes to call(int), whose id-27 branch
            // sends a query reply with type 1.
            case 27: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    if (header.validateHeader(1, 2)) {
                        SystemPermissionsBackend_Internal$SystemPermissionsBackendQueryResponseParams response = SystemPermissionsBackend_Internal$SystemPermissionsBackendQueryResponseParams.deserialize(
                                serviceMessage.getPayload());
                        ((AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback).call(
                                response.status);
                        return true;
                    }
                } catch (DeserializationException e) {}
                return false;
            }
            // Permission request reply with type 0. The status goes to the same call(int), which
            // sends a request reply with type 0 for any id but 27.
            case 28: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    if (header.validateHeader(0, 2)) {
                        SystemPermissionsBackend_Internal$SystemPermissionsBackendRequestResponseParams response = SystemPermissionsBackend_Internal$SystemPermissionsBackendRequestResponseParams.deserialize(
                                serviceMessage.getPayload());
                        ((AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback).call(
                                response.status);
                        return true;
                    }
                } catch (DeserializationException e) {}
                return false;
            }
            // Gallery get-item reply with type 3. It uses the same three-argument overload as case
            // 17, whose id-16 branch encodes the item reply with type 3.
            case 16: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    if (header.validateHeader(3, 2)) {
                        GalleryApiBackend_Internal$GalleryApiBackendGetItemResponseParams response = GalleryApiBackend_Internal$GalleryApiBackendGetItemResponseParams.deserialize(
                                serviceMessage.getPayload());
                        ((AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback).call(
                                response.dataBlob, response.contentType, response.error);
                        return true;
                    }
                } catch (DeserializationException e) {}
                return false;
            }
            // Gallery query reply with type 1. The result and error go to the query overload,
            // which always answers with type 1.
            case 18: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    if (header.validateHeader(1, 2)) {
                        GalleryApiBackend_Internal$GalleryApiBackendQueryItemsResponseParams response = GalleryApiBackend_Internal$GalleryApiBackendQueryItemsResponseParams.deserialize(
                                serviceMessage.getPayload());
                        ((AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback).call(
                                response.queryResult, response.error);
                        return true;
                    }
                } catch (DeserializationException e) {}
                return false;
            }
            // Force-update dialog reply with type 0. The accepted flag is decoded inline from bit
            // 0 at offset 8 and passed to call(boolean), whose id-6 branch answers with type 0.
            case 6: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    if (header.validateHeader(0, 2)) {
                        Decoder decoder = new Decoder(serviceMessage.getPayload());
                        decoder.increaseStackDepth();
                        AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateDialogResponseParams response;
                        try {
                            int elementsOrVersion = decoder.readAndValidateDataHeader(
                                    AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateDialogResponseParams.VERSION_ARRAY).elementsOrVersion;
                            response = new AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateDialogResponseParams(
                                    elementsOrVersion);
                            response.accepted = decoder.readBoolean(8, 0);
                        } finally {
                            decoder.decreaseStackDepth();
                        }
                        ((AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback).call(
                                response.accepted);
                        return true;
                    }
                } catch (DeserializationException e) {}
                return false;
            }
            // Failed-dialog reply with type 3. The retry flag is decoded the same way, and a
            // responder with id 7 re-sends it with type 3.
            case 7: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    if (header.validateHeader(3, 2)) {
                        Decoder decoder = new Decoder(serviceMessage.getPayload());
                        decoder.increaseStackDepth();
                        AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateFailedDialogResponseParams response;
                        try {
                            int elementsOrVersion = decoder.readAndValidateDataHeader(
                                    AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateFailedDialogResponseParams.VERSION_ARRAY).elementsOrVersion;
                            response = new AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateFailedDialogResponseParams(
                                    elementsOrVersion);
                            response.retry = decoder.readBoolean(8, 0);
                        } finally {
                            decoder.decreaseStackDepth();
                        }
                        ((AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback).call(
                                response.retry);
                        return true;
                    }
                } catch (DeserializationException e) {}
                return false;
            }
            // Lock-bottom-bar reply with type 3. The success flag is decoded inline and then
            // copied into a new version-0 struct. That struct is sent straight through the
            // responder's receiver with type 3 and the responder's request id.
            case 4: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    if (header.validateHeader(3, 2)) {
                        Decoder decoder = new Decoder(serviceMessage.getPayload());
                        decoder.increaseStackDepth();
                        AppBackend_Internal$AppBackendLockBottomBarResponseParams response;
                        try {
                            int elementsOrVersion = decoder.readAndValidateDataHeader(
                                    AppBackend_Internal$AppBackendLockBottomBarResponseParams.VERSION_ARRAY).elementsOrVersion;
                            response = new AppBackend_Internal$AppBackendLockBottomBarResponseParams(elementsOrVersion);
                            response.success = decoder.readBoolean(8, 0);
                        } finally {
                            decoder.decreaseStackDepth();
                        }
                        AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder proxy =
                                (AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback;
                        boolean success = response.success;
                        AppBackend_Internal$AppBackendLockBottomBarResponseParams confirmationParams =
                                new AppBackend_Internal$AppBackendLockBottomBarResponseParams(0);
                        confirmationParams.success = success;
                        ServiceMessage confirmation = confirmationParams.serializeWithHeader(proxy.mCore,
                                new MessageHeader(3, 2, proxy.mRequestId));
                        proxy.mMessageReceiver.accept(confirmation);
                        return true;
                    }
                } catch (DeserializationException e) {}
                return false;
            }
            // Add-to-nav-panel reply with type 0. Its error goes to call(AddToNavPanelError),
            // which always answers with type 0.
            case 10: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    if (header.validateHeader(0, 2)) {
                        AppPinBackend_Internal$AppPinBackendAddToNavPanelResponseParams response = AppPinBackend_Internal$AppPinBackendAddToNavPanelResponseParams.deserialize(
                                serviceMessage.getPayload());
                        ((AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback).call(
                                response.error);
                        return true;
                    }
                } catch (DeserializationException e) {}
                return false;
            }
            // Portal login-with-new-account reply with type 2. It uses the same portal overload as
            // case 22, which answers with type 2 for any id but 22.
            case 23: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    if (header.validateHeader(2, 2)) {
                        PortalAuthBackend_Internal$PortalAuthBackendLoginWithNewAccountResponseParams response = PortalAuthBackend_Internal$PortalAuthBackendLoginWithNewAccountResponseParams.deserialize(
                                serviceMessage.getPayload());
                        ((AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback).call(
                                response.portalUserInfo, response.error);
                        return true;
                    }
                } catch (DeserializationException e) {}
                return false;
            }
            // Gallery capabilities reply with type 0, forwarded as the capabilities plus the
            // error.
            case 15: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    if (header.validateHeader(0, 2)) {
                        GalleryApiBackend_Internal$GalleryApiBackendGetCapabilitiesResponseParams response = GalleryApiBackend_Internal$GalleryApiBackendGetCapabilitiesResponseParams.deserialize(
                                serviceMessage.getPayload());
                        ((AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback).call(
                                response.capabilities, response.error);
                        return true;
                    }
                } catch (DeserializationException e) {}
                return false;
            }
            // Language picker reply with type 0. Like cases 26 and 25, the result is copied into a
            // new params object and sent directly, not through a call overload.
            case 1: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    if (header.validateHeader(0, 2)) {
                        NeuroTranslateBackend_Internal$NeuroTranslateBackendShowLanguagePickerResponseParams response = NeuroTranslateBackend_Internal$NeuroTranslateBackendShowLanguagePickerResponseParams.deserialize(
                                serviceMessage.getPayload());
                        AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder proxy =
                                (AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback;
                        NeuroTranslateLanguagePickerResult result = response.result;
                        NeuroTranslateBackend_Internal$NeuroTranslateBackendShowLanguagePickerResponseParams confirmationParams =
                                new NeuroTranslateBackend_Internal$NeuroTranslateBackendShowLanguagePickerResponseParams(0);
                        confirmationParams.result = result;
                        ServiceMessage confirmation = confirmationParams.serializeWithHeader(proxy.mCore,
                                new MessageHeader(0, 2, proxy.mRequestId));
                        proxy.mMessageReceiver.accept(confirmation);
                        return true;
                    }
                } catch (DeserializationException e) {}
                return false;
            }
            // Bind-phone reply with type 4, the highest message type any case checks for. The
            // success flag and error go to call(boolean, PortalAuthError).
            case 20: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    if (header.validateHeader(4, 2)) {
                        PortalAuthBackend_Internal$PortalAuthBackendBindPhoneResponseParams response = PortalAuthBackend_Internal$PortalAuthBackendBindPhoneResponseParams.deserialize(
                                serviceMessage.getPayload());
                        ((AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback).call(
                                response.isSuccess, response.error);
                        return true;
                    }
                } catch (DeserializationException e) {}
                return false;
            }
            // updateUserInfo reply, expected with type 3 to match the Proxy's header. The fields
            // go to call(AuthError, String), which encodes UpdateUserInfoResponseParams with type
            // 3 for any id other than 13 and 0.
            case 14: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    if (header.validateHeader(3, 2)) {
                        AuthBackend_Internal$AuthBackendUpdateUserInfoResponseParams response = AuthBackend_Internal$AuthBackendUpdateUserInfoResponseParams.deserialize(
                                serviceMessage.getPayload());
                        ((AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback).call(
                                response.response, response.encodedJwtToken);
                        return true;
                    }
                } catch (DeserializationException e) {}
                return false;
            }
            // Only ids outside 0 to 28 reach this branch. It expects an autofill reply of type 0,
            // whose address index and accepted flag go to call(int, boolean).
            default: {
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    if (header.validateHeader(0, 2)) {
                        TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateRequestTurboAppAutofillResponseParams response =
                                TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateRequestTurboAppAutofillResponseParams.deserialize(
                                serviceMessage.getPayload());
                        ((AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) mCallback).call(
                                response.knownAddressIndex, response.accepted);
                        return true;
                    }
                } catch (DeserializationException e) {}
                return false;
            }
        }
    }
}
