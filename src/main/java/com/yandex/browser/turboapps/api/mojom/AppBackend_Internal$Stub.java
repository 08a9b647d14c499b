package com.yandex.browser.turboapps.api.mojom;

import org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsProxyToResponder;
import org.chromium.mojo.bindings.BindingsHelper;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$Stub;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.system.Core;

/**
 * The turboapps_api interfaces' stub, moved out of the shared Blob_Internal$Stub (its kinds 5-19), bodies
 * unchanged: 5 AppBackend, 6 AppForceUpdateUiDelegate, 7 AppPinBackend, 8 AppReportingBackend, 9
 * AuthBackend, 10 GalleryApiBackend, 11 MetricaBackend, 12 PortalAuthBackendObservable, 13
 * PortalAuthBackendObserver (impl is its proxy), 14 PortalAuthBackend, 15 PrivatePushBackend, 16
 * ShortcutsBackend, 17 SystemPermissionsBackend, 18 TurboAppAutofillDelegate, any other value
 * UserBackend (the default), as AppBackend_Internal$1 builds them.
 */
public final class AppBackend_Internal$Stub extends Interface$Stub {
    // Selects the interface, as AppBackend_Internal$1's classId does.
    public final int classId;

    public AppBackend_Internal$Stub(Core core, Interface impl, int classId) {
        super(core, impl);
        this.classId = classId;
    }

    /**
     * classId 13, one-way path. Ordinal 0 is not handled locally; it is relayed through the proxy
     * held in mImpl. Other ordinals return false.
     */
    private final boolean accept$com$yandex$browser$turboapps$api$mojom$PortalAuthBackendObserver_Internal$Stub(Message message) {
        try {
            ServiceMessage serviceMessage = message.asServiceMessage();
            MessageHeader header = serviceMessage.mHeader;
            byte flags;
            if (header.hasFlag(4)) {
                flags = 4;
            } else {
                flags = 0;
            }

            if (header.validateHeader(flags)) {
                int type = header.mType;
                if (type == -2) {
                    return BindingsHelper.handleRunOrClosePipe(AppBackend_Internal.MANAGER$8, serviceMessage);
                }

                if (type == 0) {
                    PortalAuthBackendObserver_Internal$PortalAuthBackendObserverOnAccountChangedParams params = PortalAuthBackendObserver_Internal$PortalAuthBackendObserverOnAccountChangedParams.deserialize(serviceMessage.getPayload());
                    Interface$AbstractProxy proxy = (PortalAuthBackendObserver_Internal$Proxy) this.mImpl;
                    PortalUserInfo info = params.info;
                    // The account info is re-encoded at version 0 and sent on as one-way ordinal
                    // 0. Fields of a newer incoming version are not carried over.
                    PortalAuthBackendObserver_Internal$PortalAuthBackendObserverOnAccountChangedParams forwarded = new PortalAuthBackendObserver_Internal$PortalAuthBackendObserverOnAccountChangedParams(0);
                    forwarded.info = info;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(forwarded.serializeWithHeader(handler.mCore, new MessageHeader(0)));
                    return true;
                }
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 14, one-way path. Every PortalAuthBackend method expects a reply, so only the
     * control message is accepted here. Its methods are dispatched by the acceptWithResponder
     * variant.
     */
    private final boolean accept$com$yandex$browser$turboapps$api$mojom$PortalAuthBackend_Internal$Stub(Message message) {
        try {
            ServiceMessage serviceMessage = message.asServiceMessage();
            MessageHeader header = serviceMessage.mHeader;
            byte flags;
            if (header.hasFlag(4)) {
                flags = 4;
            } else {
                flags = 0;
            }

            if (header.validateHeader(flags)) {
                if (header.mType == -2) {
                    return BindingsHelper.handleRunOrClosePipe(AppBackend_Internal.MANAGER$9, serviceMessage);
                }
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 15: as for classId 14, only the control message is accepted on this path.
     */
    private final boolean accept$com$yandex$browser$turboapps$api$mojom$PrivatePushBackend_Internal$Stub(Message message) {
        try {
            ServiceMessage serviceMessage = message.asServiceMessage();
            MessageHeader header = serviceMessage.mHeader;
            byte flags;
            if (header.hasFlag(4)) {
                flags = 4;
            } else {
                flags = 0;
            }

            if (header.validateHeader(flags)) {
                if (header.mType == -2) {
                    return BindingsHelper.handleRunOrClosePipe(AppBackend_Internal.MANAGER$10, serviceMessage);
                }
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 16: only the control message; hasShortcut needs a reply.
     */
    private final boolean accept$com$yandex$browser$turboapps$api$mojom$ShortcutsBackend_Internal$Stub(Message message) {
        try {
            ServiceMessage serviceMessage = message.asServiceMessage();
            MessageHeader header = serviceMessage.mHeader;
            byte flags;
            if (header.hasFlag(4)) {
                flags = 4;
            } else {
                flags = 0;
            }

            if (header.validateHeader(flags)) {
                if (header.mType == -2) {
                    return BindingsHelper.handleRunOrClosePipe(AppBackend_Internal.MANAGER$11, serviceMessage);
                }
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 17: only the control message; request and query both need replies.
     */
    private final boolean accept$com$yandex$browser$turboapps$api$mojom$SystemPermissionsBackend_Internal$Stub(Message message) {
        try {
            ServiceMessage serviceMessage = message.asServiceMessage();
            MessageHeader header = serviceMessage.mHeader;
            byte flags;
            if (header.hasFlag(4)) {
                flags = 4;
            } else {
                flags = 0;
            }

            if (header.validateHeader(flags)) {
                if (header.mType == -2) {
                    return BindingsHelper.handleRunOrClosePipe(AppBackend_Internal.MANAGER$12, serviceMessage);
                }
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 18, one-way path. Ordinals 1 to 3 are statistics calls with no reply. Ordinal 0,
     * requestTurboAppAutofill, needs a reply and returns false here.
     */
    private final boolean accept$com$yandex$browser$turboapps$api$mojom$TurboAppAutofillDelegate_Internal$Stub(Message message) {
        try {
            ServiceMessage serviceMessage = message.asServiceMessage();
            MessageHeader header = serviceMessage.mHeader;
            byte flags;
            if (header.hasFlag(4)) {
                flags = 4;
            } else {
                flags = 0;
            }

            if (header.validateHeader(flags)) {
                int type = header.mType;
                if (type == -2) {
                    return BindingsHelper.handleRunOrClosePipe(AppBackend_Internal.MANAGER$13, serviceMessage);
                }

                if (type == 1) {
                    TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatPopupShowParams params = TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatPopupShowParams.deserialize(serviceMessage.getPayload());
                    ((TurboAppAutofillDelegate) this.mImpl).sendStatPopupShow(params.source, params.url, params.types, params.localAvailability, params.passportAvailability);
                    return true;
                }

                if (type == 2) {
                    TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatJsApiCallParams params = TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatJsApiCallParams.deserialize(serviceMessage.getPayload());
                    ((TurboAppAutofillDelegate) this.mImpl).sendStatJsApiCall(params.url);
                    return true;
                }

                if (type == 3) {
                    TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatPopupAcceptedParams params = TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatPopupAcceptedParams.deserialize(serviceMessage.getPayload());
                    ((TurboAppAutofillDelegate) this.mImpl).sendStatPopupAccepted(params.source, params.url);
                    return true;
                }
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 19: only the control message; all three UserBackend methods reply.
     */
    private final boolean accept$com$yandex$browser$turboapps$api$mojom$UserBackend_Internal$Stub(Message message) {
        try {
            ServiceMessage serviceMessage = message.asServiceMessage();
            MessageHeader header = serviceMessage.mHeader;
            byte flags;
            if (header.hasFlag(4)) {
                flags = 4;
            } else {
                flags = 0;
            }

            if (header.validateHeader(flags)) {
                if (header.mType == -2) {
                    return BindingsHelper.handleRunOrClosePipe(AppBackend_Internal.MANAGER$14, serviceMessage);
                }
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 9, reply path. Ordinals 0, 1 and 3 each read one required string at offset 8 inline,
     * and ordinal 2 uses the params' deserialize. Each call gets a responder bound to the caller's
     * request id.
     */
    private final boolean acceptWithResponder$com$yandex$browser$turboapps$api$mojom$AuthBackend_Internal$Stub(Message message, MessageReceiver receiver) {
        try {
            ServiceMessage serviceMessage = message.asServiceMessage();
            MessageHeader header = serviceMessage.mHeader;
            byte flags;
            if (header.hasFlag(4)) {
                flags = 5;
            } else {
                flags = 1;
            }

            if (!header.validateHeader(flags)) {
                return false;
            }

            int type = header.mType;
            Core core = this.mCore;
            // The control message is handled before mImpl is cast, so it works whatever impl's
            // type is.
            if (type == -1) {
                return BindingsHelper.handleRun(core, AppBackend_Internal.MANAGER$4, serviceMessage, receiver);
            }

            AuthBackend backend = (AuthBackend) this.mImpl;
            if (type == 0) {
                Message payload = serviceMessage.getPayload();
                DataHeader[] versionArray = AuthBackend_Internal$AuthBackendGetCurrentUserIdParams.VERSION_ARRAY;
                Decoder decoder = new Decoder(payload);
                decoder.increaseStackDepth();
                AuthBackend_Internal$AuthBackendGetCurrentUserIdParams params;
                try {
                    int version = decoder.readAndValidateDataHeader(versionArray).elementsOrVersion;
                    params = new AuthBackend_Internal$AuthBackendGetCurrentUserIdParams(version);
                    // Required string: a null clientId fails decoding, and the backend is never
                    // called.
                    params.clientId = decoder.readString(8, false);
                } finally {
                    decoder.decreaseStackDepth();
                }
                // The last argument is this method's number for the shared responder class. Every
                // method in this class that builds
                // AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder passes a
                // different one, 0 to 29 across the class. Keep each number with its method when
                // moving or copying a branch.
                backend.getCurrentUserId(params.clientId, new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, header.mRequestId, 13));
                return true;
            }

            if (type == 1) {
                Message payload = serviceMessage.getPayload();
                DataHeader[] versionArray = AuthBackend_Internal$AuthBackendIdentifyParams.VERSION_ARRAY;
                Decoder decoder = new Decoder(payload);
                decoder.increaseStackDepth();
                AuthBackend_Internal$AuthBackendIdentifyParams params;
                try {
                    int version = decoder.readAndValidateDataHeader(versionArray).elementsOrVersion;
                    params = new AuthBackend_Internal$AuthBackendIdentifyParams(version);
                    params.clientId = decoder.readString(8, false);
                } finally {
                    decoder.decreaseStackDepth();
                }
                backend.identify(params.clientId, new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, header.mRequestId, 0));
                return true;
            }

            if (type == 2) {
                AuthBackend_Internal$AuthBackendAuthorizeParams params = AuthBackend_Internal$AuthBackendAuthorizeParams.deserialize(serviceMessage.getPayload());
                backend.authorize(params.clientId, params.scopes, new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, header.mRequestId, 12));
                return true;
            }

            if (type == 3) {
                Message payload = serviceMessage.getPayload();
                DataHeader[] versionArray = AuthBackend_Internal$AuthBackendUpdateUserInfoParams.VERSION_ARRAY;
                Decoder decoder = new Decoder(payload);
                decoder.increaseStackDepth();
                AuthBackend_Internal$AuthBackendUpdateUserInfoParams params;
                try {
                    int version = decoder.readAndValidateDataHeader(versionArray).elementsOrVersion;
                    params = new AuthBackend_Internal$AuthBackendUpdateUserInfoParams(version);
                    params.authToken = decoder.readString(8, false);
                } finally {
                    decoder.decreaseStackDepth();
                }
                backend.updateUserInfo(params.authToken, new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, header.mRequestId, 14));
                return true;
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 10: getCapabilities (0), queryItems (1), getItemThumb (2) and getItem (3). They
     * reply through responder numbers 15, 18, 17 and 16.
     */
    private final boolean acceptWithResponder$com$yandex$browser$turboapps$api$mojom$GalleryApiBackend_Internal$Stub(Message message, MessageReceiver receiver) {
        try {
            ServiceMessage serviceMessage = message.asServiceMessage();
            MessageHeader header = serviceMessage.mHeader;
            byte flags;
            if (header.hasFlag(4)) {
                flags = 5;
            } else {
                flags = 1;
            }

            if (!header.validateHeader(flags)) {
                return false;
            }

            int type = header.mType;
            Core core = this.mCore;
            if (type == -1) {
                return BindingsHelper.handleRun(core, AppBackend_Internal.MANAGER$5, serviceMessage, receiver);
            }

            GalleryApiBackend backend = (GalleryApiBackend) this.mImpl;
            if (type == 0) {
                Message payload = serviceMessage.getPayload();
                DataHeader[] versionArray = GalleryApiBackend_Internal$GalleryApiBackendGetCapabilitiesParams.VERSION_ARRAY;
                Decoder decoder = new Decoder(payload);
                decoder.increaseStackDepth();
                try {
                    decoder.readAndValidateDataHeader(versionArray);
                } finally {
                    decoder.decreaseStackDepth();
                }
                // The request id is read only after the payload check. A rejected payload
                // therefore never creates a responder, and the backend is never called for it.
                long requestId = header.mRequestId;
                backend.getCapabilities(new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, requestId, 15));
                return true;
            }

            if (type == 1) {
                GalleryApiBackend_Internal$GalleryApiBackendQueryItemsParams params = GalleryApiBackend_Internal$GalleryApiBackendQueryItemsParams.deserialize(serviceMessage.getPayload());
                GalleryQuery query = params.query;
                long requestId = header.mRequestId;
                backend.queryItems(query, new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, requestId, 18));
                return true;
            }

            if (type == 2) {
                GalleryApiBackend_Internal$GalleryApiBackendGetItemThumbParams params = GalleryApiBackend_Internal$GalleryApiBackendGetItemThumbParams.deserialize(serviceMessage.getPayload());
                String id = params.id;
                int width = params.width;
                int height = params.height;
                long requestId = header.mRequestId;
                backend.getItemThumb(id, width, height, new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, requestId, 17));
                return true;
            }

            if (type == 3) {
                Message payload = serviceMessage.getPayload();
                DataHeader[] versionArray = GalleryApiBackend_Internal$GalleryApiBackendGetItemParams.VERSION_ARRAY;
                Decoder decoder = new Decoder(payload);
                decoder.increaseStackDepth();
                GalleryApiBackend_Internal$GalleryApiBackendGetItemParams params;
                try {
                    int version = decoder.readAndValidateDataHeader(versionArray).elementsOrVersion;
                    params = new GalleryApiBackend_Internal$GalleryApiBackendGetItemParams(version);
                    params.itemId = decoder.readString(8, false);
                } finally {
                    decoder.decreaseStackDepth();
                }
                String itemId = params.itemId;
                long requestId = header.mRequestId;
                backend.getItem(itemId, new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, requestId, 16));
                return true;
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 14, reply path: getUserInfo (0), login (1), loginWithNewAccount (2), logout (3) and
     * bindPhone (4), with responder numbers 21 to 24 and 20.
     */
    private final boolean acceptWithResponder$com$yandex$browser$turboapps$api$mojom$PortalAuthBackend_Internal$Stub(Message message, MessageReceiver receiver) {
        try {
            ServiceMessage serviceMessage = message.asServiceMessage();
            MessageHeader header = serviceMessage.mHeader;
            byte flags;
            if (header.hasFlag(4)) {
                flags = 5;
            } else {
                flags = 1;
            }

            if (!header.validateHeader(flags)) {
                return false;
            }

            int type = header.mType;
            Core core = this.mCore;
            if (type == -1) {
                return BindingsHelper.handleRun(core, AppBackend_Internal.MANAGER$9, serviceMessage, receiver);
            }

            PortalAuthBackend backend = (PortalAuthBackend) this.mImpl;
            if (type == 0) {
                Message payload = serviceMessage.getPayload();
                DataHeader[] versionArray = PortalAuthBackend_Internal$PortalAuthBackendGetUserInfoParams.VERSION_ARRAY;
                Decoder decoder = new Decoder(payload);
                decoder.increaseStackDepth();
                try {
                    decoder.readAndValidateDataHeader(versionArray);
                } finally {
                    decoder.decreaseStackDepth();
                }
                long requestId = header.mRequestId;
                backend.getUserInfo(new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, requestId, 21));
                return true;
            }

            if (type == 1) {
                Message payload = serviceMessage.getPayload();
                DataHeader[] versionArray = PortalAuthBackend_Internal$PortalAuthBackendLoginParams.VERSION_ARRAY;
                Decoder decoder = new Decoder(payload);
                decoder.increaseStackDepth();
                PortalAuthBackend_Internal$PortalAuthBackendLoginParams params;
                try {
                    int version = decoder.readAndValidateDataHeader(versionArray).elementsOrVersion;
                    params = new PortalAuthBackend_Internal$PortalAuthBackendLoginParams(version);
                    // callerTld is required; a null value is a decoding error.
                    params.callerTld = decoder.readString(8, false);
                } finally {
                    decoder.decreaseStackDepth();
                }
                String callerTld = params.callerTld;
                long requestId = header.mRequestId;
                backend.login(callerTld, new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, requestId, 22));
                return true;
            }

            if (type == 2) {
                PortalAuthBackend_Internal$PortalAuthBackendLoginWithNewAccountParams params = PortalAuthBackend_Internal$PortalAuthBackendLoginWithNewAccountParams.deserialize(serviceMessage.getPayload());
                String callerTld = params.callerTld;
                String uid = params.uid;
                String loginHint = params.loginHint;
                long requestId = header.mRequestId;
                backend.loginWithNewAccount(callerTld, uid, loginHint, new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, requestId, 23));
                return true;
            }

            if (type == 3) {
                Message payload = serviceMessage.getPayload();
                DataHeader[] versionArray = PortalAuthBackend_Internal$PortalAuthBackendLogoutParams.VERSION_ARRAY;
                Decoder decoder = new Decoder(payload);
                decoder.increaseStackDepth();
                try {
                    decoder.readAndValidateDataHeader(versionArray);
                } finally {
                    decoder.decreaseStackDepth();
                }
                long requestId = header.mRequestId;
                backend.logout(new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, requestId, 24));
                return true;
            }

            if (type == 4) {
                PortalAuthBackend_Internal$PortalAuthBackendBindPhoneParams params = PortalAuthBackend_Internal$PortalAuthBackendBindPhoneParams.deserialize(serviceMessage.getPayload());
                String phoneNumber = params.phoneNumber;
                boolean disablePhoneEditing = params.disablePhoneEditing;
                long requestId = header.mRequestId;
                backend.bindPhone(phoneNumber, disablePhoneEditing, new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, requestId, 20));
                return true;
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 15: getPushToken (ordinal 0) only.
     */
    private final boolean acceptWithResponder$com$yandex$browser$turboapps$api$mojom$PrivatePushBackend_Internal$Stub(Message message, MessageReceiver receiver) {
        try {
            ServiceMessage serviceMessage = message.asServiceMessage();
            MessageHeader header = serviceMessage.mHeader;
            byte flags;
            if (header.hasFlag(4)) {
                flags = 5;
            } else {
                flags = 1;
            }

            if (!header.validateHeader(flags)) {
                return false;
            }

            int type = header.mType;
            Core core = this.mCore;
            if (type == -1) {
                return BindingsHelper.handleRun(core, AppBackend_Internal.MANAGER$10, serviceMessage, receiver);
            }

            if (type == 0) {
                Message payload = serviceMessage.getPayload();
                DataHeader[] versionArray = PrivatePushBackend_Internal$PrivatePushBackendGetPushTokenParams.VERSION_ARRAY;
                Decoder decoder = new Decoder(payload);
                decoder.increaseStackDepth();
                try {
                    decoder.readAndValidateDataHeader(versionArray);
                } finally {
                    decoder.decreaseStackDepth();
                }
                // The cast to PrivatePushBackend happens only when ordinal 0 arrives and its
                // header is valid.
                PrivatePushBackend backend = (PrivatePushBackend) this.mImpl;
                long requestId = header.mRequestId;
                backend.getPushToken(new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, requestId, 25));
                return true;
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 16: hasShortcut(url), answered through responder number 26.
     */
    private final boolean acceptWithResponder$com$yandex$browser$turboapps$api$mojom$ShortcutsBackend_Internal$Stub(Message message, MessageReceiver receiver) {
        try {
            ServiceMessage serviceMessage = message.asServiceMessage();
            MessageHeader header = serviceMessage.mHeader;
            byte flags;
            if (header.hasFlag(4)) {
                flags = 5;
            } else {
                flags = 1;
            }

            if (!header.validateHeader(flags)) {
                return false;
            }

            int type = header.mType;
            Core core = this.mCore;
            if (type == -1) {
                return BindingsHelper.handleRun(core, AppBackend_Internal.MANAGER$11, serviceMessage, receiver);
            }

            if (type == 0) {
                ShortcutsBackend_Internal$ShortcutsBackendHasShortcutParams params = ShortcutsBackend_Internal$ShortcutsBackendHasShortcutParams.deserialize(serviceMessage.getPayload());
                ((ShortcutsBackend) this.mImpl).hasShortcut(params.url, new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, header.mRequestId, 26));
                return true;
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 17. request (0) takes a permission and a message, and query (1) takes only the
     * permission. request uses responder number 28, query 27.
     */
    private final boolean acceptWithResponder$com$yandex$browser$turboapps$api$mojom$SystemPermissionsBackend_Internal$Stub(Message message, MessageReceiver receiver) {
        try {
            ServiceMessage serviceMessage = message.asServiceMessage();
            MessageHeader header = serviceMessage.mHeader;
            byte flags;
            if (header.hasFlag(4)) {
                flags = 5;
            } else {
                flags = 1;
            }

            if (!header.validateHeader(flags)) {
                return false;
            }

            int type = header.mType;
            Core core = this.mCore;
            if (type == -1) {
                return BindingsHelper.handleRun(core, AppBackend_Internal.MANAGER$12, serviceMessage, receiver);
            }

            SystemPermissionsBackend backend = (SystemPermissionsBackend) this.mImpl;
            if (type == 0) {
                SystemPermissionsBackend_Internal$SystemPermissionsBackendRequestParams params = SystemPermissionsBackend_Internal$SystemPermissionsBackendRequestParams.deserialize(serviceMessage.getPayload());
                backend.request(params.permission, params.message, new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, header.mRequestId, 28));
                return true;
            }

            if (type == 1) {
                SystemPermissionsBackend_Internal$SystemPermissionsBackendQueryParams params = SystemPermissionsBackend_Internal$SystemPermissionsBackendQueryParams.deserialize(serviceMessage.getPayload());
                backend.query(params.permission, new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, header.mRequestId, 27));
                return true;
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 18: requestTurboAppAutofill (ordinal 0) is the only TurboAppAutofillDelegate method
     * with a reply.
     */
    private final boolean acceptWithResponder$com$yandex$browser$turboapps$api$mojom$TurboAppAutofillDelegate_Internal$Stub(Message message, MessageReceiver receiver) {
        try {
            ServiceMessage serviceMessage = message.asServiceMessage();
            MessageHeader header = serviceMessage.mHeader;
            byte flags;
            if (header.hasFlag(4)) {
                flags = 5;
            } else {
                flags = 1;
            }

            if (!header.validateHeader(flags)) {
                return false;
            }

            int type = header.mType;
            Core core = this.mCore;
            if (type == -1) {
                return BindingsHelper.handleRun(core, AppBackend_Internal.MANAGER$13, serviceMessage, receiver);
            }

            if (type == 0) {
                TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateRequestTurboAppAutofillParams params = TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateRequestTurboAppAutofillParams.deserialize(serviceMessage.getPayload());
                ((TurboAppAutofillDelegate) this.mImpl).requestTurboAppAutofill(params.profile, new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, header.mRequestId, 29));
                return true;
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 19: getUuid (0), getDeviceId (1) and getRegion (2), all without arguments. They are
     * answered through the Nfc responder class with numbers 3, 1 and 2.
     */
    private final boolean acceptWithResponder$com$yandex$browser$turboapps$api$mojom$UserBackend_Internal$Stub(Message message, MessageReceiver receiver) {
        try {
            ServiceMessage serviceMessage = message.asServiceMessage();
            MessageHeader header = serviceMessage.mHeader;
            byte flags;
            if (header.hasFlag(4)) {
                flags = 5;
            } else {
                flags = 1;
            }

            if (!header.validateHeader(flags)) {
                return false;
            }

            int type = header.mType;
            Core core = this.mCore;
            if (type == -1) {
                return BindingsHelper.handleRun(core, AppBackend_Internal.MANAGER$14, serviceMessage, receiver);
            }

            UserBackend backend = (UserBackend) this.mImpl;
            if (type == 0) {
                Message payload = serviceMessage.getPayload();
                DataHeader[] versionArray = UserBackend_Internal$UserBackendGetUuidParams.VERSION_ARRAY;
                Decoder decoder = new Decoder(payload);
                decoder.increaseStackDepth();
                try {
                    decoder.readAndValidateDataHeader(versionArray);
                } finally {
                    decoder.decreaseStackDepth();
                }
                long requestId = header.mRequestId;
                // The same rule holds for Nfc_Internal$NfcPushResponseParamsProxyToResponder. Its
                // numbers 1 to 20 are each used by one method only, and every ForwardToCallback
                // reuses its paired responder's number.
                backend.getUuid(new Nfc_Internal$NfcPushResponseParamsProxyToResponder(core, receiver, requestId, 3));
                return true;
            }

            if (type == 1) {
                Message payload = serviceMessage.getPayload();
                DataHeader[] versionArray = UserBackend_Internal$UserBackendGetDeviceIdParams.VERSION_ARRAY;
                Decoder decoder = new Decoder(payload);
                decoder.increaseStackDepth();
                try {
                    decoder.readAndValidateDataHeader(versionArray);
                } finally {
                    decoder.decreaseStackDepth();
                }
                long requestId = header.mRequestId;
                backend.getDeviceId(new Nfc_Internal$NfcPushResponseParamsProxyToResponder(core, receiver, requestId, 1));
                return true;
            }

            if (type == 2) {
                Message payload = serviceMessage.getPayload();
                DataHeader[] versionArray = UserBackend_Internal$UserBackendGetRegionParams.VERSION_ARRAY;
                Decoder decoder = new Decoder(payload);
                decoder.increaseStackDepth();
                try {
                    decoder.readAndValidateDataHeader(versionArray);
                } finally {
                    decoder.decreaseStackDepth();
                }
                long requestId = header.mRequestId;
                backend.getRegion(new Nfc_Internal$NfcPushResponseParamsProxyToResponder(core, receiver, requestId, 2));
                return true;
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    @Override
    public final boolean accept(Message message) {
        switch (this.classId) {
            // AppBackend: ordinals 0 and 1 are one-way setters. Ordinals 2 and 3 expect replies
            // and go through acceptWithResponder.
            case 5:
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    byte flags;
                    if (header.hasFlag(4)) {
                        flags = 4;
                    } else {
                        flags = 0;
                    }

                    if (header.validateHeader(flags)) {
                        int type = header.mType;
                        if (type == -2) {
                            return BindingsHelper.handleRunOrClosePipe(AppBackend_Internal.MANAGER, serviceMessage);
                        }

                        if (type == 0) {
                            Message payload = serviceMessage.getPayload();
                            DataHeader[] versionArray = AppBackend_Internal$AppBackendSetPullToRefreshEnabledParams.VERSION_ARRAY;
                            Decoder decoder = new Decoder(payload);
                            decoder.increaseStackDepth();

                            AppBackend_Internal$AppBackendSetPullToRefreshEnabledParams params;
                            try {
                                int version = decoder.readAndValidateDataHeader(versionArray).elementsOrVersion;
                                params = new AppBackend_Internal$AppBackendSetPullToRefreshEnabledParams(version);
                                // The boolean is bit 0 of the byte at offset 8.
                                params.enabled = decoder.readBoolean(8, 0);
                            } finally {
                                decoder.decreaseStackDepth();
                            }

                            ((AppBackend) this.mImpl).setPullToRefreshEnabled(params.enabled);
                            return true;
                        }

                        if (type == 1) {
                            Message payload = serviceMessage.getPayload();
                            DataHeader[] versionArray = AppBackend_Internal$AppBackendSetAllowHideByUserGestureParams.VERSION_ARRAY;
                            Decoder decoder = new Decoder(payload);
                            decoder.increaseStackDepth();

                            AppBackend_Internal$AppBackendSetAllowHideByUserGestureParams params;
                            try {
                                int version = decoder.readAndValidateDataHeader(versionArray).elementsOrVersion;
                                params = new AppBackend_Internal$AppBackendSetAllowHideByUserGestureParams(version);
                                params.allowed = decoder.readBoolean(8, 0);
                            } finally {
                                decoder.decreaseStackDepth();
                            }

                            ((AppBackend) this.mImpl).setAllowHideByUserGesture(params.allowed);
                            return true;
                        }
                    }
                } catch (DeserializationException e) {
                    System.err.println(e.toString());
                }

                return false;
            // classIds 6 to 11 have no one-way methods. Each accepts only its control message,
            // with the same manager its reply path uses.
            case 6:
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    byte flags;
                    if (header.hasFlag(4)) {
                        flags = 4;
                    } else {
                        flags = 0;
                    }

                    if (header.validateHeader(flags) && header.mType == -2) {
                        return BindingsHelper.handleRunOrClosePipe(AppBackend_Internal.MANAGER$1, serviceMessage);
                    }
                } catch (DeserializationException e) {
                    System.err.println(e.toString());
                }

                return false;
            case 7:
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    byte flags;
                    if (header.hasFlag(4)) {
                        flags = 4;
                    } else {
                        flags = 0;
                    }

                    if (header.validateHeader(flags) && header.mType == -2) {
                        return BindingsHelper.handleRunOrClosePipe(AppBackend_Internal.MANAGER$2, serviceMessage);
                    }
                } catch (DeserializationException e) {
                    System.err.println(e.toString());
                }

                return false;
            case 8:
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    byte flags;
                    if (header.hasFlag(4)) {
                        flags = 4;
                    } else {
                        flags = 0;
                    }

                    if (header.validateHeader(flags) && header.mType == -2) {
                        return BindingsHelper.handleRunOrClosePipe(AppBackend_Internal.MANAGER$3, serviceMessage);
                    }
                } catch (DeserializationException e) {
                    System.err.println(e.toString());
                }

                return false;
            case 9:
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    byte flags;
                    if (header.hasFlag(4)) {
                        flags = 4;
                    } else {
                        flags = 0;
                    }

                    if (header.validateHeader(flags) && header.mType == -2) {
                        return BindingsHelper.handleRunOrClosePipe(AppBackend_Internal.MANAGER$4, serviceMessage);
                    }
                } catch (DeserializationException e) {
                    System.err.println(e.toString());
                }

                return false;
            case 10:
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    byte flags;
                    if (header.hasFlag(4)) {
                        flags = 4;
                    } else {
                        flags = 0;
                    }

                    if (header.validateHeader(flags) && header.mType == -2) {
                        return BindingsHelper.handleRunOrClosePipe(AppBackend_Internal.MANAGER$5, serviceMessage);
                    }
                } catch (DeserializationException e) {
                    System.err.println(e.toString());
                }

                return false;
            case 11:
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    byte flags;
                    if (header.hasFlag(4)) {
                        flags = 4;
                    } else {
                        flags = 0;
                    }

                    if (header.validateHeader(flags) && header.mType == -2) {
                        return BindingsHelper.handleRunOrClosePipe(AppBackend_Internal.MANAGER$6, serviceMessage);
                    }
                } catch (DeserializationException e) {
                    System.err.println(e.toString());
                }

                return false;
            // PortalAuthBackendObservable: onObserverRegistered (0) takes an observer, and
            // onObserverUnregistered (1) takes nothing.
            case 12:
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    byte flags;
                    if (header.hasFlag(4)) {
                        flags = 4;
                    } else {
                        flags = 0;
                    }

                    if (header.validateHeader(flags)) {
                        int type = header.mType;
                        if (type == -2) {
                            return BindingsHelper.handleRunOrClosePipe(AppBackend_Internal.MANAGER$7, serviceMessage);
                        }

                        if (type == 0) {
                            PortalAuthBackendObservable_Internal$PortalAuthBackendObservableOnObserverRegisteredParams params = PortalAuthBackendObservable_Internal$PortalAuthBackendObservableOnObserverRegisteredParams.deserialize(serviceMessage.getPayload());
                            ((PortalAuthBackendObservable) this.mImpl).onObserverRegistered(params.observer);
                            return true;
                        }

                        if (type == 1) {
                            Message payload = serviceMessage.getPayload();
                            DataHeader[] versionArray = PortalAuthBackendObservable_Internal$PortalAuthBackendObservableOnObserverUnregisteredParams.VERSION_ARRAY;
                            Decoder decoder = new Decoder(payload);
                            decoder.increaseStackDepth();

                            try {
                                decoder.readAndValidateDataHeader(versionArray);
                            } finally {
                                decoder.decreaseStackDepth();
                            }

                            ((PortalAuthBackendObservable) this.mImpl).onObserverUnregistered();
                            return true;
                        }
                    }
                } catch (DeserializationException e) {
                    System.err.println(e.toString());
                }

                return false;
            // classIds 13 to 19 go to the per-interface helpers above, one helper per classId.
            case 13:
                return accept$com$yandex$browser$turboapps$api$mojom$PortalAuthBackendObserver_Internal$Stub(message);
            case 14:
                return accept$com$yandex$browser$turboapps$api$mojom$PortalAuthBackend_Internal$Stub(message);
            case 15:
                return accept$com$yandex$browser$turboapps$api$mojom$PrivatePushBackend_Internal$Stub(message);
            case 16:
                return accept$com$yandex$browser$turboapps$api$mojom$ShortcutsBackend_Internal$Stub(message);
            case 17:
                return accept$com$yandex$browser$turboapps$api$mojom$SystemPermissionsBackend_Internal$Stub(message);
            case 18:
                return accept$com$yandex$browser$turboapps$api$mojom$TurboAppAutofillDelegate_Internal$Stub(message);
            default:
                return accept$com$yandex$browser$turboapps$api$mojom$UserBackend_Internal$Stub(message);
        }
    }

    @Override
    public final boolean acceptWithResponder(Message message, MessageReceiver receiver) {
        switch (this.classId) {
            // AppBackend: setScrollToTopButtonEnabled (2) and lockBottomBar (3) each read one
            // boolean at offset 8. They reply through responder numbers 5 and 4.
            case 5:
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    byte flags = 1;
                    if (header.hasFlag(4)) {
                        flags = 5;
                    }

                    if (!header.validateHeader(flags)) {
                        return false;
                    }

                    int type = header.mType;
                    Core core = this.mCore;
                    if (type == -1) {
                        return BindingsHelper.handleRun(core, AppBackend_Internal.MANAGER, serviceMessage, receiver);
                    }

                    if (type == 2) {
                        Message payload = serviceMessage.getPayload();
                        DataHeader[] versionArray = AppBackend_Internal$AppBackendSetScrollToTopButtonEnabledParams.VERSION_ARRAY;
                        Decoder decoder = new Decoder(payload);
                        decoder.increaseStackDepth();

                        AppBackend_Internal$AppBackendSetScrollToTopButtonEnabledParams params;
                        try {
                            int version = decoder.readAndValidateDataHeader(versionArray).elementsOrVersion;
                            params = new AppBackend_Internal$AppBackendSetScrollToTopButtonEnabledParams(version);
                            params.enabled = decoder.readBoolean(8, 0);
                        } finally {
                            decoder.decreaseStackDepth();
                        }

                        AppBackend backend = (AppBackend) this.mImpl;
                        boolean enabled = params.enabled;
                        long requestId = header.mRequestId;
                        backend.setScrollToTopButtonEnabled(enabled, new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, requestId, 5));
                        return true;
                    }

                    if (type == 3) {
                        Message payload = serviceMessage.getPayload();
                        DataHeader[] versionArray = AppBackend_Internal$AppBackendLockBottomBarParams.VERSION_ARRAY;
                        Decoder decoder = new Decoder(payload);
                        decoder.increaseStackDepth();

                        AppBackend_Internal$AppBackendLockBottomBarParams params;
                        try {
                            int version = decoder.readAndValidateDataHeader(versionArray).elementsOrVersion;
                            params = new AppBackend_Internal$AppBackendLockBottomBarParams(version);
                            params.shown = decoder.readBoolean(8, 0);
                        } finally {
                            decoder.decreaseStackDepth();
                        }

                        AppBackend backend = (AppBackend) this.mImpl;
                        boolean shown = params.shown;
                        long requestId = header.mRequestId;
                        backend.lockBottomBar(shown, new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, requestId, 4));
                        return true;
                    }

                    return false;
                } catch (DeserializationException e) {
                    System.err.println(e.toString());
                    return false;
                }
            // AppForceUpdateUiDelegate: four calls without arguments (0 to 3), with responder
            // numbers 6, 9, 8 and 7.
            case 6:
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    byte flags = 1;
                    if (header.hasFlag(4)) {
                        flags = 5;
                    }

                    if (!header.validateHeader(flags)) {
                        return false;
                    }

                    int type = header.mType;
                    Core core = this.mCore;
                    if (type == -1) {
                        return BindingsHelper.handleRun(core, AppBackend_Internal.MANAGER$1, serviceMessage, receiver);
                    }

                    // The cast comes after the control check, so the control message does not
                    // depend on impl's type.
                    AppForceUpdateUiDelegate delegate = (AppForceUpdateUiDelegate) this.mImpl;
                    if (type == 0) {
                        Message payload = serviceMessage.getPayload();
                        DataHeader[] versionArray = AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateDialogParams.VERSION_ARRAY;
                        Decoder decoder = new Decoder(payload);
                        decoder.increaseStackDepth();

                        try {
                            decoder.readAndValidateDataHeader(versionArray);
                        } finally {
                            decoder.decreaseStackDepth();
                        }

                        long requestId = header.mRequestId;
                        delegate.showForceUpdateDialog(new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, requestId, 6));
                        return true;
                    }

                    if (type == 1) {
                        Message payload = serviceMessage.getPayload();
                        DataHeader[] versionArray = AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateThrobblerParams.VERSION_ARRAY;
                        Decoder decoder = new Decoder(payload);
                        decoder.increaseStackDepth();

                        try {
                            decoder.readAndValidateDataHeader(versionArray);
                        } finally {
                            decoder.decreaseStackDepth();
                        }

                        long requestId = header.mRequestId;
                        delegate.showForceUpdateThrobbler(new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, requestId, 9));
                        return true;
                    }

                    if (type == 2) {
                        Message payload = serviceMessage.getPayload();
                        DataHeader[] versionArray = AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateSucceededDialogParams.VERSION_ARRAY;
                        Decoder decoder = new Decoder(payload);
                        decoder.increaseStackDepth();

                        try {
                            decoder.readAndValidateDataHeader(versionArray);
                        } finally {
                            decoder.decreaseStackDepth();
                        }

                        long requestId = header.mRequestId;
                        delegate.showForceUpdateSucceededDialog(new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, requestId, 8));
                        return true;
                    }

                    if (type == 3) {
                        Message payload = serviceMessage.getPayload();
                        DataHeader[] versionArray = AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateFailedDialogParams.VERSION_ARRAY;
                        Decoder decoder = new Decoder(payload);
                        decoder.increaseStackDepth();

                        try {
                            decoder.readAndValidateDataHeader(versionArray);
                        } finally {
                            decoder.decreaseStackDepth();
                        }

                        long requestId = header.mRequestId;
                        delegate.showForceUpdateFailedDialog(new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, requestId, 7));
                        return true;
                    }

                    return false;
                } catch (DeserializationException e) {
                    System.err.println(e.toString());
                    return false;
                }
            // AppPinBackend: addToNavPanel (0), no arguments, responder number 10.
            case 7:
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    byte flags = 1;
                    if (header.hasFlag(4)) {
                        flags = 5;
                    }

                    if (!header.validateHeader(flags)) {
                        return false;
                    }

                    int type = header.mType;
                    Core core = this.mCore;
                    if (type == -1) {
                        return BindingsHelper.handleRun(core, AppBackend_Internal.MANAGER$2, serviceMessage, receiver);
                    }

                    if (type == 0) {
                        Message payload = serviceMessage.getPayload();
                        DataHeader[] versionArray = AppPinBackend_Internal$AppPinBackendAddToNavPanelParams.VERSION_ARRAY;
                        Decoder decoder = new Decoder(payload);
                        decoder.increaseStackDepth();

                        try {
                            decoder.readAndValidateDataHeader(versionArray);
                        } finally {
                            decoder.decreaseStackDepth();
                        }

                        AppPinBackend backend = (AppPinBackend) this.mImpl;
                        long requestId = header.mRequestId;
                        backend.addToNavPanel(new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, requestId, 10));
                        return true;
                    }

                    return false;
                } catch (DeserializationException e) {
                    System.err.println(e.toString());
                    return false;
                }
            // AppReportingBackend: reportGoalReached(name, data), responder number 11.
            case 8:
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    byte flags = 1;
                    if (header.hasFlag(4)) {
                        flags = 5;
                    }

                    if (!header.validateHeader(flags)) {
                        return false;
                    }

                    int type = header.mType;
                    Core core = this.mCore;
                    if (type == -1) {
                        return BindingsHelper.handleRun(core, AppBackend_Internal.MANAGER$3, serviceMessage, receiver);
                    }

                    if (type == 0) {
                        AppReportingBackend_Internal$AppReportingBackendReportGoalReachedParams params = AppReportingBackend_Internal$AppReportingBackendReportGoalReachedParams.deserialize(serviceMessage.getPayload());
                        AppReportingBackend backend = (AppReportingBackend) this.mImpl;
                        String name = params.name;
                        String data = params.data;
                        long requestId = header.mRequestId;
                        backend.reportGoalReached(name, data, new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, requestId, 11));
                        return true;
                    }

                    return false;
                } catch (DeserializationException e) {
                    System.err.println(e.toString());
                    return false;
                }
            // classIds 9 and 10 are handled by the helpers above.
            case 9:
                return acceptWithResponder$com$yandex$browser$turboapps$api$mojom$AuthBackend_Internal$Stub(message, receiver);
            case 10:
                return acceptWithResponder$com$yandex$browser$turboapps$api$mojom$GalleryApiBackend_Internal$Stub(message, receiver);
            // MetricaBackend: reportEvent(eventName, attributesJson), responder number 19.
            case 11:
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    byte flags = 1;
                    if (header.hasFlag(4)) {
                        flags = 5;
                    }

                    if (!header.validateHeader(flags)) {
                        return false;
                    }

                    int type = header.mType;
                    Core core = this.mCore;
                    if (type == -1) {
                        return BindingsHelper.handleRun(core, AppBackend_Internal.MANAGER$6, serviceMessage, receiver);
                    }

                    if (type == 0) {
                        MetricaBackend_Internal$MetricaBackendReportEventParams params = MetricaBackend_Internal$MetricaBackendReportEventParams.deserialize(serviceMessage.getPayload());
                        MetricaBackend backend = (MetricaBackend) this.mImpl;
                        String eventName = params.eventName;
                        String attributesJson = params.attributesJson;
                        long requestId = header.mRequestId;
                        backend.reportEvent(eventName, attributesJson, new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, requestId, 19));
                        return true;
                    }

                    return false;
                } catch (DeserializationException e) {
                    System.err.println(e.toString());
                    return false;
                }
            // PortalAuthBackendObservable has no method with a reply; only the control message.
            case 12:
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    byte flags = 1;
                    if (header.hasFlag(4)) {
                        flags = 5;
                    }

                    if (header.validateHeader(flags) && header.mType == -1) {
                        return BindingsHelper.handleRun(this.mCore, AppBackend_Internal.MANAGER$7, serviceMessage, receiver);
                    }
                } catch (DeserializationException e) {
                    System.err.println(e.toString());
                }

                return false;
            // PortalAuthBackendObserver has no method with a reply; only the control message.
            case 13:
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    byte flags = 1;
                    if (header.hasFlag(4)) {
                        flags = 5;
                    }

                    if (header.validateHeader(flags) && header.mType == -1) {
                        return BindingsHelper.handleRun(this.mCore, AppBackend_Internal.MANAGER$8, serviceMessage, receiver);
                    }
                } catch (DeserializationException e) {
                    System.err.println(e.toString());
                }

                return false;
            case 14:
                return acceptWithResponder$com$yandex$browser$turboapps$api$mojom$PortalAuthBackend_Internal$Stub(message, receiver);
            case 15:
                return acceptWithResponder$com$yandex$browser$turboapps$api$mojom$PrivatePushBackend_Internal$Stub(message, receiver);
            case 16:
                return acceptWithResponder$com$yandex$browser$turboapps$api$mojom$ShortcutsBackend_Internal$Stub(message, receiver);
            case 17:
                return acceptWithResponder$com$yandex$browser$turboapps$api$mojom$SystemPermissionsBackend_Internal$Stub(message, receiver);
            case 18:
                return acceptWithResponder$com$yandex$browser$turboapps$api$mojom$TurboAppAutofillDelegate_Internal$Stub(message, receiver);
            default:
                return acceptWithResponder$com$yandex$browser$turboapps$api$mojom$UserBackend_Internal$Stub(message, receiver);
        }
    }
}
