package org.chromium.blink.mojom;

import com.yandex.browser.pay.api.mojom.PayStickyButtonBackend;
import com.yandex.browser.turboapps.api.mojom.AppBackend;
import com.yandex.browser.turboapps.api.mojom.AppBackend_Internal;
import com.yandex.browser.turboapps.api.mojom.AppBackend_Internal$AppBackendLockBottomBarParams;
import com.yandex.browser.turboapps.api.mojom.AppBackend_Internal$AppBackendSetAllowHideByUserGestureParams;
import com.yandex.browser.turboapps.api.mojom.AppBackend_Internal$AppBackendSetPullToRefreshEnabledParams;
import com.yandex.browser.turboapps.api.mojom.AppBackend_Internal$AppBackendSetScrollToTopButtonEnabledParams;
import com.yandex.browser.turboapps.api.mojom.AppForceUpdateUiDelegate;
import com.yandex.browser.turboapps.api.mojom.AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateDialogParams;
import com.yandex.browser.turboapps.api.mojom.AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateFailedDialogParams;
import com.yandex.browser.turboapps.api.mojom.AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateSucceededDialogParams;
import com.yandex.browser.turboapps.api.mojom.AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateThrobblerParams;
import com.yandex.browser.turboapps.api.mojom.AppPinBackend;
import com.yandex.browser.turboapps.api.mojom.AppPinBackend_Internal$AppPinBackendAddToNavPanelParams;
import com.yandex.browser.turboapps.api.mojom.AppReportingBackend;
import com.yandex.browser.turboapps.api.mojom.AppReportingBackend_Internal$AppReportingBackendReportGoalReachedParams;
import com.yandex.browser.turboapps.api.mojom.AuthBackend;
import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendAuthorizeParams;
import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendGetCurrentUserIdParams;
import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendIdentifyParams;
import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder;
import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendUpdateUserInfoParams;
import com.yandex.browser.turboapps.api.mojom.GalleryApiBackend;
import com.yandex.browser.turboapps.api.mojom.GalleryApiBackend_Internal$GalleryApiBackendGetCapabilitiesParams;
import com.yandex.browser.turboapps.api.mojom.GalleryApiBackend_Internal$GalleryApiBackendGetItemParams;
import com.yandex.browser.turboapps.api.mojom.GalleryApiBackend_Internal$GalleryApiBackendGetItemThumbParams;
import com.yandex.browser.turboapps.api.mojom.GalleryApiBackend_Internal$GalleryApiBackendQueryItemsParams;
import com.yandex.browser.turboapps.api.mojom.GalleryQuery;
import com.yandex.browser.turboapps.api.mojom.MetricaBackend;
import com.yandex.browser.turboapps.api.mojom.MetricaBackend_Internal$MetricaBackendReportEventParams;
import com.yandex.browser.turboapps.api.mojom.PortalAuthBackend;
import com.yandex.browser.turboapps.api.mojom.PortalAuthBackendObservable;
import com.yandex.browser.turboapps.api.mojom.PortalAuthBackendObservable_Internal$PortalAuthBackendObservableOnObserverRegisteredParams;
import com.yandex.browser.turboapps.api.mojom.PortalAuthBackendObservable_Internal$PortalAuthBackendObservableOnObserverUnregisteredParams;
import com.yandex.browser.turboapps.api.mojom.PortalAuthBackendObserver_Internal$PortalAuthBackendObserverOnAccountChangedParams;
import com.yandex.browser.turboapps.api.mojom.PortalAuthBackendObserver_Internal$Proxy;
import com.yandex.browser.turboapps.api.mojom.PortalAuthBackend_Internal$PortalAuthBackendBindPhoneParams;
import com.yandex.browser.turboapps.api.mojom.PortalAuthBackend_Internal$PortalAuthBackendGetUserInfoParams;
import com.yandex.browser.turboapps.api.mojom.PortalAuthBackend_Internal$PortalAuthBackendLoginParams;
import com.yandex.browser.turboapps.api.mojom.PortalAuthBackend_Internal$PortalAuthBackendLoginWithNewAccountParams;
import com.yandex.browser.turboapps.api.mojom.PortalAuthBackend_Internal$PortalAuthBackendLogoutParams;
import com.yandex.browser.turboapps.api.mojom.PortalUserInfo;
import com.yandex.browser.turboapps.api.mojom.PrivatePushBackend;
import com.yandex.browser.turboapps.api.mojom.PrivatePushBackend_Internal$PrivatePushBackendGetPushTokenParams;
import com.yandex.browser.turboapps.api.mojom.ShortcutsBackend;
import com.yandex.browser.turboapps.api.mojom.ShortcutsBackend_Internal$ShortcutsBackendHasShortcutParams;
import com.yandex.browser.turboapps.api.mojom.SystemPermissionsBackend;
import com.yandex.browser.turboapps.api.mojom.SystemPermissionsBackend_Internal$SystemPermissionsBackendQueryParams;
import com.yandex.browser.turboapps.api.mojom.SystemPermissionsBackend_Internal$SystemPermissionsBackendRequestParams;
import com.yandex.browser.turboapps.api.mojom.TurboAppAutofillDelegate;
import com.yandex.browser.turboapps.api.mojom.TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateRequestTurboAppAutofillParams;
import com.yandex.browser.turboapps.api.mojom.TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatJsApiCallParams;
import com.yandex.browser.turboapps.api.mojom.TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatPopupAcceptedParams;
import com.yandex.browser.turboapps.api.mojom.TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatPopupShowParams;
import com.yandex.browser.turboapps.api.mojom.UserBackend;
import com.yandex.browser.turboapps.api.mojom.UserBackend_Internal$UserBackendGetDeviceIdParams;
import com.yandex.browser.turboapps.api.mojom.UserBackend_Internal$UserBackendGetRegionParams;
import com.yandex.browser.turboapps.api.mojom.UserBackend_Internal$UserBackendGetUuidParams;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend_Internal;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend_Internal$YazekaChatBackendNotifyChatInitializedParams;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend_Internal$YazekaChatBackendNotifyStreamingFailureParams;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend_Internal$YazekaChatBackendNotifyStreamingStartedParams;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend_Internal$YazekaChatBackendNotifyStreamingSuccessParams;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend_Internal$YazekaChatBackendRegisterChatInfoCallbackParams;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend_Internal$YazekaChatBackendRegisterLoadDialogCallbackParams;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend_Internal$YazekaChatBackendRegisterRequestCallbackParams;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend_Internal$YazekaChatBackendRegisterStreamingStatusCallbackParams;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend_Internal$YazekaChatBackendRegisterStreamingStopCallbackParams;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend_Internal$YazekaChatBackendUnregisterChatInfoCallbackParams;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend_Internal$YazekaChatBackendUnregisterLoadDialogCallbackParams;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend_Internal$YazekaChatBackendUnregisterRequestCallbackParams;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend_Internal$YazekaChatBackendUnregisterStreamingStatusCallbackParams;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend_Internal$YazekaChatBackendUnregisterStreamingStopCallbackParams;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatInfoCallback_Internal$Proxy;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatInfoCallback_Internal$YazekaChatInfoCallbackGetChatInfoParams;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatLoadDialogCallback_Internal$Proxy;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatLoadDialogCallback_Internal$YazekaChatLoadDialogCallbackLoadDialogByIdParams;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatRequestCallback_Internal$Proxy;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatRequestCallback_Internal$YazekaChatRequestCallbackChangeChatRequestParams;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatStreamingStatusCallback_Internal$Proxy;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatStreamingStatusCallback_Internal$YazekaChatStreamingStatusCallbackIsStreamingInProgressParams;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatStreamingStopCallback_Internal$Proxy;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatStreamingStopCallback_Internal$YazekaChatStreamingStopCallbackStopStreamingParams;

import org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsForwardToCallback;
import org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsProxyToResponder;
import org.chromium.mojo.bindings.BindingsHelper;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.Interface$Stub;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo.system.DataPipe$ProducerHandle;
import org.chromium.network.mojom.HttpRequestHeaders;
import org.chromium.network.mojom.UrlLoaderClient_Internal$Proxy;

/**
 * Stub for one of many mojo interfaces, chosen by classId when it is built. accept handles
 * messages that expect no reply and acceptWithResponder handles those that do. Each method of an
 * interface is dispatched on exactly one of the two paths, picked by its ordinal, and the other
 * path returns false for it. Both paths return false for anything they do not handle.
 */
public final class Blob_Internal$Stub extends Interface$Stub {
    /**
     * Selects the interface: 0 Blob (1 NeuroTranslateBackend, 2 OmniboxSubmitTextReceiver, 3
     * PayStickyButtonBackend and 4 PayStickyButtonObserver have their own stubs now), 5 AppBackend, 6 AppForceUpdateUiDelegate,
     * 7 AppPinBackend, 8 AppReportingBackend, 9 AuthBackend, 10 GalleryApiBackend, 11
     * MetricaBackend, 12 PortalAuthBackendObservable, 13 PortalAuthBackendObserver, 14
     * PortalAuthBackend, 15 PrivatePushBackend, 16 ShortcutsBackend, 17 SystemPermissionsBackend,
     * 18 TurboAppAutofillDelegate, 19 UserBackend (20, RendererDelegateBackend, has its own stub now), 21
     * YazekaChatBackend, 22 to 26 the YazekaChat info, load dialog, request, streaming status and
     * streaming stop callbacks, 27 AndroidFontLookup, 28 Authenticator. Any other value, negatives
     * included, is served as BlobReaderClient by the default branches. A number must mean the same
     * interface in both accept and acceptWithResponder. That is why each classId passes the same
     * manager to the control handlers on both paths.
     */
    public final int classId;

    /**
     * impl must be of the type that classId's branches cast mImpl to. That type is a proxy for
     * classIds 0, 13 and 22 to 26, and the interface itself for the rest. Nothing is
     * checked here, so a mismatch shows up as a ClassCastException on the first message that
     * reaches a cast.
     */
    public Blob_Internal$Stub(Core core, Interface impl, int classId) {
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
     * classId 21, one-way path. Every YazekaChatBackend method shown is one-way, so its
     * acceptWithResponder variant handles only the control message.
     */
    private final boolean accept$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatBackend_Internal$Stub(Message message) {
        try {
            ServiceMessage serviceMessage = message.asServiceMessage();
            MessageHeader header = serviceMessage.mHeader;
            byte flags;
            if (header.hasFlag(4)) {
                flags = 4;
            } else {
                flags = 0;
            }

            if (!header.validateHeader(flags)) {
                return false;
            }

            // The cast runs before the ordinal is looked at, so mImpl must be a YazekaChatBackend
            // even for the control message. A failed cast is not caught here.
            YazekaChatBackend backend = (YazekaChatBackend) this.mImpl;
            // Ordinals 0 to 9 pair a register method that takes a callback with an unregister
            // method that takes nothing. Ordinals 10 to 13 are notifications, and only 13 carries
            // data.
            switch (header.mType) {
                case -2:
                    return BindingsHelper.handleRunOrClosePipe(YazekaChatBackend_Internal.MANAGER, serviceMessage);
                case 0: {
                    YazekaChatBackend_Internal$YazekaChatBackendRegisterRequestCallbackParams params = YazekaChatBackend_Internal$YazekaChatBackendRegisterRequestCallbackParams.deserialize(serviceMessage.getPayload());
                    backend.registerRequestCallback(params.callback);
                    return true;
                }
                case 1: {
                    Message payload = serviceMessage.getPayload();
                    // Unregister has no arguments, but the data header is still validated, so a
                    // malformed payload is rejected before the backend is told.
                    DataHeader[] versionArray = YazekaChatBackend_Internal$YazekaChatBackendUnregisterRequestCallbackParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    backend.unregisterRequestCallback();
                    return true;
                }
                case 2: {
                    YazekaChatBackend_Internal$YazekaChatBackendRegisterStreamingStopCallbackParams params = YazekaChatBackend_Internal$YazekaChatBackendRegisterStreamingStopCallbackParams.deserialize(serviceMessage.getPayload());
                    backend.registerStreamingStopCallback(params.callback);
                    return true;
                }
                case 3: {
                    Message payload = serviceMessage.getPayload();
                    DataHeader[] versionArray = YazekaChatBackend_Internal$YazekaChatBackendUnregisterStreamingStopCallbackParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    backend.unregisterStreamingStopCallback();
                    return true;
                }
                case 4: {
                    YazekaChatBackend_Internal$YazekaChatBackendRegisterStreamingStatusCallbackParams params = YazekaChatBackend_Internal$YazekaChatBackendRegisterStreamingStatusCallbackParams.deserialize(serviceMessage.getPayload());
                    backend.registerStreamingStatusCallback(params.callback);
                    return true;
                }
                case 5: {
                    Message payload = serviceMessage.getPayload();
                    DataHeader[] versionArray = YazekaChatBackend_Internal$YazekaChatBackendUnregisterStreamingStatusCallbackParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    backend.unregisterStreamingStatusCallback();
                    return true;
                }
                case 6: {
                    YazekaChatBackend_Internal$YazekaChatBackendRegisterChatInfoCallbackParams params = YazekaChatBackend_Internal$YazekaChatBackendRegisterChatInfoCallbackParams.deserialize(serviceMessage.getPayload());
                    backend.registerChatInfoCallback(params.callback);
                    return true;
                }
                case 7: {
                    Message payload = serviceMessage.getPayload();
                    DataHeader[] versionArray = YazekaChatBackend_Internal$YazekaChatBackendUnregisterChatInfoCallbackParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    backend.unregisterChatInfoCallback();
                    return true;
                }
                case 8: {
                    YazekaChatBackend_Internal$YazekaChatBackendRegisterLoadDialogCallbackParams params = YazekaChatBackend_Internal$YazekaChatBackendRegisterLoadDialogCallbackParams.deserialize(serviceMessage.getPayload());
                    backend.registerLoadDialogCallback(params.callback);
                    return true;
                }
                case 9: {
                    Message payload = serviceMessage.getPayload();
                    DataHeader[] versionArray = YazekaChatBackend_Internal$YazekaChatBackendUnregisterLoadDialogCallbackParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    backend.unregisterLoadDialogCallback();
                    return true;
                }
                case 10: {
                    Message payload = serviceMessage.getPayload();
                    DataHeader[] versionArray = YazekaChatBackend_Internal$YazekaChatBackendNotifyChatInitializedParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    backend.notifyChatInitialized();
                    return true;
                }
                case 11: {
                    Message payload = serviceMessage.getPayload();
                    DataHeader[] versionArray = YazekaChatBackend_Internal$YazekaChatBackendNotifyStreamingStartedParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    backend.notifyStreamingStarted();
                    return true;
                }
                case 12: {
                    Message payload = serviceMessage.getPayload();
                    DataHeader[] versionArray = YazekaChatBackend_Internal$YazekaChatBackendNotifyStreamingSuccessParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    backend.notifyStreamingSuccess();
                    return true;
                }
                case 13: {
                    Message payload = serviceMessage.getPayload();
                    DataHeader[] versionArray = YazekaChatBackend_Internal$YazekaChatBackendNotifyStreamingFailureParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    YazekaChatBackend_Internal$YazekaChatBackendNotifyStreamingFailureParams params;
                    try {
                        int version = decoder.readAndValidateDataHeader(versionArray).elementsOrVersion;
                        params = new YazekaChatBackend_Internal$YazekaChatBackendNotifyStreamingFailureParams(version);
                        // Nullable read: errorMessage may be null and is passed on as such. Reads
                        // elsewhere that pass false turn a null string into a
                        // DeserializationException.
                        params.errorMessage = decoder.readString(8, true);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    backend.notifyStreamingFailure(params.errorMessage);
                    return true;
                }
                default:
                    return false;
            }
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 22: getChatInfo expects a reply, so this path accepts only the control message.
     */
    private final boolean accept$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatInfoCallback_Internal$Stub(Message message) {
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
                return BindingsHelper.handleRunOrClosePipe(YazekaChatBackend_Internal.CHAT_INFO_CALLBACK_MANAGER, serviceMessage);
            } else {
                return false;
            }
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 23: loadDialogById expects a reply; only the control message here.
     */
    private final boolean accept$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatLoadDialogCallback_Internal$Stub(Message message) {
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
                return BindingsHelper.handleRunOrClosePipe(YazekaChatBackend_Internal.LOAD_DIALOG_CALLBACK_MANAGER, serviceMessage);
            } else {
                return false;
            }
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 24: changeChatRequest expects a reply; only the control message here.
     */
    private final boolean accept$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatRequestCallback_Internal$Stub(Message message) {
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
                return BindingsHelper.handleRunOrClosePipe(YazekaChatBackend_Internal.REQUEST_CALLBACK_MANAGER, serviceMessage);
            } else {
                return false;
            }
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 25: isStreamingInProgress expects a reply; only the control message here.
     */
    private final boolean accept$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatStreamingStatusCallback_Internal$Stub(Message message) {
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
                return BindingsHelper.handleRunOrClosePipe(YazekaChatBackend_Internal.STREAMING_STATUS_CALLBACK_MANAGER, serviceMessage);
            } else {
                return false;
            }
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 26: stopStreaming expects a reply; only the control message here.
     */
    private final boolean accept$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatStreamingStopCallback_Internal$Stub(Message message) {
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
                return BindingsHelper.handleRunOrClosePipe(YazekaChatBackend_Internal.STREAMING_STOP_CALLBACK_MANAGER, serviceMessage);
            } else {
                return false;
            }
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 27: all three AndroidFontLookup methods expect replies; only the control message
     * here.
     */
    private final boolean accept$org$chromium$blink$mojom$AndroidFontLookup_Internal$Stub(Message message) {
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
                    return BindingsHelper.handleRunOrClosePipe(Blob_Internal.MANAGER$1, serviceMessage);
                }
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 28. cancel (ordinal 6) is the one Authenticator method without a reply; ordinals 0
     * to 5 go through acceptWithResponder.
     */
    private final boolean accept$org$chromium$blink$mojom$Authenticator_Internal$Stub(Message message) {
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
                    return BindingsHelper.handleRunOrClosePipe(Blob_Internal.MANAGER$2, serviceMessage);
                }

                // cancel has no arguments, so the header check alone validates the payload.
                if (type == 6) {
                    Message payload = serviceMessage.getPayload();
                    DataHeader[] versionArray = Authenticator_Internal$AuthenticatorCancelParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    ((Authenticator) this.mImpl).cancel();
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

    /**
     * classId 21: only the reply-expecting control message is handled.
     */
    private final boolean acceptWithResponder$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatBackend_Internal$Stub(Message message, MessageReceiver receiver) {
        try {
            ServiceMessage serviceMessage = message.asServiceMessage();
            MessageHeader header = serviceMessage.mHeader;
            byte flags;
            if (header.hasFlag(4)) {
                flags = 5;
            } else {
                flags = 1;
            }

            if (header.validateHeader(flags)) {
                if (header.mType == -1) {
                    return BindingsHelper.handleRun(this.mCore, YazekaChatBackend_Internal.MANAGER, serviceMessage, receiver);
                }
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 22: getChatInfo (ordinal 0) is called directly on the proxy in mImpl, with a
     * responder for the caller's request.
     */
    private final boolean acceptWithResponder$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatInfoCallback_Internal$Stub(Message message, MessageReceiver receiver) {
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
                return BindingsHelper.handleRun(core, YazekaChatBackend_Internal.CHAT_INFO_CALLBACK_MANAGER, serviceMessage, receiver);
            }

            if (type == 0) {
                Message payload = serviceMessage.getPayload();
                DataHeader[] versionArray = YazekaChatInfoCallback_Internal$YazekaChatInfoCallbackGetChatInfoParams.VERSION_ARRAY;
                Decoder decoder = new Decoder(payload);
                decoder.increaseStackDepth();
                try {
                    decoder.readAndValidateDataHeader(versionArray);
                } finally {
                    decoder.decreaseStackDepth();
                }
                YazekaChatInfoCallback_Internal$Proxy proxy = (YazekaChatInfoCallback_Internal$Proxy) this.mImpl;
                long requestId = header.mRequestId;
                proxy.getChatInfo(new Nfc_Internal$NfcPushResponseParamsProxyToResponder(core, receiver, requestId, 4));
                return true;
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 23: loadDialogById passes dialogId and metadata as decoded to the proxy.
     */
    private final boolean acceptWithResponder$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatLoadDialogCallback_Internal$Stub(Message message, MessageReceiver receiver) {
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
                return BindingsHelper.handleRun(core, YazekaChatBackend_Internal.LOAD_DIALOG_CALLBACK_MANAGER, serviceMessage, receiver);
            }

            if (type == 0) {
                YazekaChatLoadDialogCallback_Internal$YazekaChatLoadDialogCallbackLoadDialogByIdParams params = YazekaChatLoadDialogCallback_Internal$YazekaChatLoadDialogCallbackLoadDialogByIdParams.deserialize(serviceMessage.getPayload());
                ((YazekaChatLoadDialogCallback_Internal$Proxy) this.mImpl).loadDialogById(params.dialogId, params.metadata, new Nfc_Internal$NfcPushResponseParamsProxyToResponder(core, receiver, header.mRequestId, 5));
                return true;
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 24: changeChatRequest passes text, files and metadata as decoded to the proxy.
     */
    private final boolean acceptWithResponder$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatRequestCallback_Internal$Stub(Message message, MessageReceiver receiver) {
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
                return BindingsHelper.handleRun(core, YazekaChatBackend_Internal.REQUEST_CALLBACK_MANAGER, serviceMessage, receiver);
            }

            if (type == 0) {
                YazekaChatRequestCallback_Internal$YazekaChatRequestCallbackChangeChatRequestParams params = YazekaChatRequestCallback_Internal$YazekaChatRequestCallbackChangeChatRequestParams.deserialize(serviceMessage.getPayload());
                ((YazekaChatRequestCallback_Internal$Proxy) this.mImpl).changeChatRequest(params.text, params.files, params.metadata, new Nfc_Internal$NfcPushResponseParamsProxyToResponder(core, receiver, header.mRequestId, 6));
                return true;
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 25. isStreamingInProgress (ordinal 0) is relayed by hand rather than through a proxy
     * method call. The empty params go to the proxy handler's receiver with flag 1, and the reply
     * returns through ForwardToCallback into the responder bound to the caller's request.
     */
    private final boolean acceptWithResponder$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatStreamingStatusCallback_Internal$Stub(Message message, MessageReceiver receiver) {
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
                return BindingsHelper.handleRun(core, YazekaChatBackend_Internal.STREAMING_STATUS_CALLBACK_MANAGER, serviceMessage, receiver);
            }

            if (type == 0) {
                Message payload = serviceMessage.getPayload();
                DataHeader[] versionArray = YazekaChatStreamingStatusCallback_Internal$YazekaChatStreamingStatusCallbackIsStreamingInProgressParams.VERSION_ARRAY;
                Decoder decoder = new Decoder(payload);
                decoder.increaseStackDepth();
                try {
                    decoder.readAndValidateDataHeader(versionArray);
                } finally {
                    decoder.decreaseStackDepth();
                }
                Interface$AbstractProxy proxy = (YazekaChatStreamingStatusCallback_Internal$Proxy) this.mImpl;
                long requestId = header.mRequestId;
                Nfc_Internal$NfcPushResponseParamsProxyToResponder responder = new Nfc_Internal$NfcPushResponseParamsProxyToResponder(core, receiver, requestId, 7);
                // Forward the request to the proxied implementation and relay its response.
                Struct struct = new YazekaChatStreamingStatusCallback_Internal$YazekaChatStreamingStatusCallbackIsStreamingInProgressParams(8, 0);
                Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                // Ordinal 0, flag 1, request id 0; the responder keeps the caller's id. The 7
                // given to ForwardToCallback must match the responder's 7.
                handler.mMessageReceiver.acceptWithResponder(struct.serializeWithHeader(handler.mCore, new MessageHeader(0, 1, 0L)), new Nfc_Internal$NfcPushResponseParamsForwardToCallback(responder, 7));
                return true;
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 26. stopStreaming is called on the proxy's own method, unlike classId 25, which
     * writes the message by hand.
     */
    private final boolean acceptWithResponder$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatStreamingStopCallback_Internal$Stub(Message message, MessageReceiver receiver) {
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
                return BindingsHelper.handleRun(core, YazekaChatBackend_Internal.STREAMING_STOP_CALLBACK_MANAGER, serviceMessage, receiver);
            }

            if (type == 0) {
                Message payload = serviceMessage.getPayload();
                DataHeader[] versionArray = YazekaChatStreamingStopCallback_Internal$YazekaChatStreamingStopCallbackStopStreamingParams.VERSION_ARRAY;
                Decoder decoder = new Decoder(payload);
                decoder.increaseStackDepth();
                try {
                    decoder.readAndValidateDataHeader(versionArray);
                } finally {
                    decoder.decreaseStackDepth();
                }
                YazekaChatStreamingStopCallback_Internal$Proxy proxy = (YazekaChatStreamingStopCallback_Internal$Proxy) this.mImpl;
                long requestId = header.mRequestId;
                proxy.stopStreaming(new Nfc_Internal$NfcPushResponseParamsProxyToResponder(core, receiver, requestId, 8));
                return true;
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 27: getUniqueNameLookupTable (0), matchLocalFontByUniqueName (1) and
     * fetchAllFontFiles (2).
     */
    private final boolean acceptWithResponder$org$chromium$blink$mojom$AndroidFontLookup_Internal$Stub(Message message, MessageReceiver receiver) {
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
                return BindingsHelper.handleRun(core, Blob_Internal.MANAGER$1, serviceMessage, receiver);
            }

            AndroidFontLookup lookup = (AndroidFontLookup) this.mImpl;
            if (type == 0) {
                Message payload = serviceMessage.getPayload();
                DataHeader[] versionArray = AndroidFontLookup_Internal$AndroidFontLookupGetUniqueNameLookupTableParams.VERSION_ARRAY;
                Decoder decoder = new Decoder(payload);
                decoder.increaseStackDepth();
                try {
                    decoder.readAndValidateDataHeader(versionArray);
                } finally {
                    decoder.decreaseStackDepth();
                }
                long requestId = header.mRequestId;
                lookup.getUniqueNameLookupTable(new Nfc_Internal$NfcPushResponseParamsProxyToResponder(core, receiver, requestId, 10));
                return true;
            }

            if (type == 1) {
                Message payload = serviceMessage.getPayload();
                DataHeader[] versionArray = AndroidFontLookup_Internal$AndroidFontLookupMatchLocalFontByUniqueNameParams.VERSION_ARRAY;
                Decoder decoder = new Decoder(payload);
                decoder.increaseStackDepth();
                AndroidFontLookup_Internal$AndroidFontLookupMatchLocalFontByUniqueNameParams params;
                try {
                    int version = decoder.readAndValidateDataHeader(versionArray).elementsOrVersion;
                    params = new AndroidFontLookup_Internal$AndroidFontLookupMatchLocalFontByUniqueNameParams(version);
                    // fontUniqueName is required; null fails decoding.
                    params.fontUniqueName = decoder.readString(8, false);
                } finally {
                    decoder.decreaseStackDepth();
                }
                String fontUniqueName = params.fontUniqueName;
                long requestId = header.mRequestId;
                lookup.matchLocalFontByUniqueName(fontUniqueName, new Nfc_Internal$NfcPushResponseParamsProxyToResponder(core, receiver, requestId, 11));
                return true;
            }

            if (type == 2) {
                Message payload = serviceMessage.getPayload();
                DataHeader[] versionArray = AndroidFontLookup_Internal$AndroidFontLookupFetchAllFontFilesParams.VERSION_ARRAY;
                Decoder decoder = new Decoder(payload);
                decoder.increaseStackDepth();
                try {
                    decoder.readAndValidateDataHeader(versionArray);
                } finally {
                    decoder.decreaseStackDepth();
                }
                long requestId = header.mRequestId;
                lookup.fetchAllFontFiles(new Nfc_Internal$NfcPushResponseParamsProxyToResponder(core, receiver, requestId, 9));
                return true;
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 28, reply path: ordinals 0 to 5. cancel (6) is one-way and handled in accept.
     */
    private final boolean acceptWithResponder$org$chromium$blink$mojom$Authenticator_Internal$Stub(Message message, MessageReceiver receiver) {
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

            Core core = this.mCore;
            // The cast runs before the switch, so even the control message needs mImpl to be an
            // Authenticator.
            Authenticator authenticator = (Authenticator) this.mImpl;
            switch (header.mType) {
                case -1:
                    return BindingsHelper.handleRun(core, Blob_Internal.MANAGER$2, serviceMessage, receiver);
                case 0: {
                    Authenticator_Internal$AuthenticatorMakeCredentialParams params = Authenticator_Internal$AuthenticatorMakeCredentialParams.deserialize(serviceMessage.getPayload());
                    PublicKeyCredentialCreationOptions options = params.options;
                    long requestId = header.mRequestId;
                    authenticator.makeCredential(options, new Nfc_Internal$NfcPushResponseParamsProxyToResponder(core, receiver, requestId, 16));
                    return true;
                }
                case 1: {
                    Authenticator_Internal$AuthenticatorGetCredentialParams params = Authenticator_Internal$AuthenticatorGetCredentialParams.deserialize(serviceMessage.getPayload());
                    GetCredentialOptions options = params.options;
                    long requestId = header.mRequestId;
                    authenticator.getCredential(options, new Nfc_Internal$NfcPushResponseParamsProxyToResponder(core, receiver, requestId, 13));
                    return true;
                }
                case 2: {
                    Message payload = serviceMessage.getPayload();
                    DataHeader[] versionArray = Authenticator_Internal$AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    long requestId = header.mRequestId;
                    authenticator.isUserVerifyingPlatformAuthenticatorAvailable(new Nfc_Internal$NfcPushResponseParamsProxyToResponder(core, receiver, requestId, 15));
                    return true;
                }
                case 3: {
                    Message payload = serviceMessage.getPayload();
                    DataHeader[] versionArray = Authenticator_Internal$AuthenticatorIsConditionalMediationAvailableParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    long requestId = header.mRequestId;
                    authenticator.isConditionalMediationAvailable(new Nfc_Internal$NfcPushResponseParamsProxyToResponder(core, receiver, requestId, 14));
                    return true;
                }
                case 4: {
                    Authenticator_Internal$AuthenticatorReportParams params = Authenticator_Internal$AuthenticatorReportParams.deserialize(serviceMessage.getPayload());
                    PublicKeyCredentialReportOptions options = params.options;
                    long requestId = header.mRequestId;
                    authenticator.report(options, new Nfc_Internal$NfcPushResponseParamsProxyToResponder(core, receiver, requestId, 17));
                    return true;
                }
                case 5: {
                    Message payload = serviceMessage.getPayload();
                    DataHeader[] versionArray = Authenticator_Internal$AuthenticatorGetClientCapabilitiesParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    long requestId = header.mRequestId;
                    authenticator.getClientCapabilities(new Nfc_Internal$NfcPushResponseParamsProxyToResponder(core, receiver, requestId, 12));
                    return true;
                }
                default:
                    return false;
            }
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * Entry point for messages that expect no reply. Returns true only when the message was
     * decoded and delivered. It returns false for a rejected header, an ordinal this interface
     * does not take on this path, or a decoding error.
     */
    @Override
    public final boolean accept(Message message) {
        switch (this.classId) {
            // Blob, one-way ordinals 0 to 4. mImpl is a Blob proxy, and every branch passes the
            // call on through it.
            case 0:
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    byte flags;
                    // Bit 4 marks a sync message. It is copied from the incoming header into the
                    // expected value, so validateHeader's comparison passes for sync and async
                    // senders alike. Any other flag makes this one-way path reject the message,
                    // for example 1, which marks a message that wants a reply.
                    if (header.hasFlag(4)) {
                        flags = 4;
                    } else {
                        flags = 0;
                    }

                    if (header.validateHeader(flags)) {
                        int type = header.mType;
                        // -2 is the reserved control ordinal that needs no reply (run or close
                        // pipe). handleRunOrClosePipe answers it with the manager passed, and
                        // mImpl is not touched. Each classId passes the same manager here and in
                        // acceptWithResponder.
                        if (type == -2) {
                            return BindingsHelper.handleRunOrClosePipe(Blob_Internal.MANAGER, serviceMessage);
                        }

                        if (type == 0) {
                            Message payload = serviceMessage.getPayload();
                            DataHeader[] versionArray = Blob_Internal$BlobCloneParams.VERSION_ARRAY;
                            Decoder decoder = new Decoder(payload);
                            // The depth count is raised before reading and lowered in finally.
                            // That keeps it balanced even when the data header fails validation
                            // and throws.
                            decoder.increaseStackDepth();

                            Blob_Internal$BlobCloneParams params;
                            try {
                                // The version comes from the incoming data header, and the params
                                // object is built with it. The field is then read at offset 8,
                                // right after the 8-byte data header.
                                int version = decoder.readAndValidateDataHeader(versionArray).elementsOrVersion;
                                params = new Blob_Internal$BlobCloneParams(version);
                                // A request handle is decoded at offset 8 and handed on unchanged.
                                params.blob = decoder.readInterfaceRequest(8);
                            } finally {
                                decoder.decreaseStackDepth();
                            }

                            Interface$AbstractProxy proxy = (Blob_Internal$Proxy) this.mImpl;
                            InterfaceRequest blob = params.blob;
                            // The branch does not call a method on the proxy. It rebuilds the
                            // params at version 0 and writes them straight to the proxy handler's
                            // receiver with ordinal 0 and no flags, so the message goes on as
                            // one-way. The version that arrived is dropped, and only the field
                            // copied here travels on.
                            Blob_Internal$BlobCloneParams forwarded = new Blob_Internal$BlobCloneParams(0);
                            forwarded.blob = blob;
                            Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                            handler.mMessageReceiver.accept(forwarded.serializeWithHeader(handler.mCore, new MessageHeader(0)));
                            return true;
                        }

                        if (type == 1) {
                            Message payload = serviceMessage.getPayload();
                            DataHeader[] versionArray = Blob_Internal$BlobAsDataPipeGetterParams.VERSION_ARRAY;
                            Decoder decoder = new Decoder(payload);
                            decoder.increaseStackDepth();

                            Blob_Internal$BlobAsDataPipeGetterParams params;
                            try {
                                int version = decoder.readAndValidateDataHeader(versionArray).elementsOrVersion;
                                params = new Blob_Internal$BlobAsDataPipeGetterParams(version);
                                params.dataPipeGetter = decoder.readInterfaceRequest(8);
                            } finally {
                                decoder.decreaseStackDepth();
                            }

                            Interface$AbstractProxy proxy = (Blob_Internal$Proxy) this.mImpl;
                            InterfaceRequest dataPipeGetter = params.dataPipeGetter;
                            Blob_Internal$BlobAsDataPipeGetterParams forwarded = new Blob_Internal$BlobAsDataPipeGetterParams(0);
                            forwarded.dataPipeGetter = dataPipeGetter;
                            Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                            handler.mMessageReceiver.accept(forwarded.serializeWithHeader(handler.mCore, new MessageHeader(1)));
                            return true;
                        }

                        // readAll is the one Blob call made through the proxy's own method rather
                        // than a hand-built message.
                        if (type == 2) {
                            Blob_Internal$BlobReadAllParams params = Blob_Internal$BlobReadAllParams.deserialize(serviceMessage.getPayload());
                            ((Blob_Internal$Proxy) this.mImpl).readAll(params.pipe, params.client);
                            return true;
                        }

                        if (type == 3) {
                            Blob_Internal$BlobReadRangeParams params = Blob_Internal$BlobReadRangeParams.deserialize(serviceMessage.getPayload());
                            Interface$AbstractProxy proxy = (Blob_Internal$Proxy) this.mImpl;
                            long offset = params.offset;
                            long length = params.length;
                            DataPipe$ProducerHandle pipe = params.pipe;
                            BlobReaderClient client = params.client;
                            // offset, length, pipe and client are copied as decoded into a version
                            // 0 struct and sent as ordinal 3.
                            Blob_Internal$BlobReadRangeParams forwarded = new Blob_Internal$BlobReadRangeParams(0);
                            forwarded.offset = offset;
                            forwarded.length = length;
                            forwarded.pipe = pipe;
                            forwarded.client = client;
                            Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                            handler.mMessageReceiver.accept(forwarded.serializeWithHeader(handler.mCore, new MessageHeader(3)));
                            return true;
                        }

                        // load: the loader request, request method, headers and client are relayed
                        // as ordinal 4.
                        if (type == 4) {
                            Blob_Internal$BlobLoadParams params = Blob_Internal$BlobLoadParams.deserialize(serviceMessage.getPayload());
                            Interface$AbstractProxy proxy = (Blob_Internal$Proxy) this.mImpl;
                            InterfaceRequest loader = params.loader;
                            String requestMethod = params.requestMethod;
                            HttpRequestHeaders headers = params.headers;
                            UrlLoaderClient_Internal$Proxy client = params.client;
                            Blob_Internal$BlobLoadParams forwarded = new Blob_Internal$BlobLoadParams(0);
                            forwarded.loader = loader;
                            forwarded.requestMethod = requestMethod;
                            forwarded.headers = headers;
                            forwarded.client = client;
                            Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                            handler.mMessageReceiver.accept(forwarded.serializeWithHeader(handler.mCore, new MessageHeader(4)));
                            return true;
                        }
                    }
                } catch (DeserializationException e) {
                    // A decoding error falls through to return false. Nothing has reached the
                    // proxy by then, because every field is decoded before anything is relayed.
                    System.err.println(e.toString());
                }

                return false;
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
            // classIds 13 to 28 go to the per-interface helpers above, one helper per classId.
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
            case 19:
                return accept$com$yandex$browser$turboapps$api$mojom$UserBackend_Internal$Stub(message);
            case 21:
                return accept$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatBackend_Internal$Stub(message);
            case 22:
                return accept$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatInfoCallback_Internal$Stub(message);
            case 23:
                return accept$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatLoadDialogCallback_Internal$Stub(message);
            case 24:
                return accept$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatRequestCallback_Internal$Stub(message);
            case 25:
                return accept$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatStreamingStatusCallback_Internal$Stub(message);
            case 26:
                return accept$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatStreamingStopCallback_Internal$Stub(message);
            case 27:
                return accept$org$chromium$blink$mojom$AndroidFontLookup_Internal$Stub(message);
            case 28:
                return accept$org$chromium$blink$mojom$Authenticator_Internal$Stub(message);
            // Any classId not listed above is served as BlobReaderClient: onCalculatedSize (0) and
            // onComplete (1).
            default:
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
                            return BindingsHelper.handleRunOrClosePipe(Blob_Internal.MANAGER$3, serviceMessage);
                        }

                        if (type == 0) {
                            BlobReaderClient_Internal$BlobReaderClientOnCalculatedSizeParams params = BlobReaderClient_Internal$BlobReaderClientOnCalculatedSizeParams.deserialize(serviceMessage.getPayload());
                            ((BlobReaderClient) this.mImpl).onCalculatedSize(params.totalSize, params.expectedContentSize);
                            return true;
                        }

                        if (type == 1) {
                            BlobReaderClient_Internal$BlobReaderClientOnCompleteParams params = BlobReaderClient_Internal$BlobReaderClientOnCompleteParams.deserialize(serviceMessage.getPayload());
                            ((BlobReaderClient) this.mImpl).onComplete(params.status, params.dataLength);
                            return true;
                        }
                    }
                } catch (DeserializationException e) {
                    System.err.println(e.toString());
                }

                return false;
        }
    }

    /**
     * Entry point for messages that expect a reply; receiver is where replies go. Each handled
     * method gets a responder bound to receiver and to the caller's request id. It returns false
     * for a rejected header, an ordinal this interface does not answer on this path, or a decoding
     * error.
     */
    @Override
    public final boolean acceptWithResponder(Message message, MessageReceiver receiver) {
        switch (this.classId) {
            // Blob: readSideData (5), captureSnapshot (6) and getInternalUuid (7) expect replies.
            // None carries fields, so each is relayed as an empty struct with flag 1, and its
            // reply is forwarded back.
            case 0:
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    byte flags = 1;
                    // Bit 1, a request for a reply, is required on this path. Bit 4 is copied from
                    // the header as in accept, so the expected value is 1 or 5, and a one-way
                    // message is rejected here.
                    if (header.hasFlag(4)) {
                        flags = 5;
                    }

                    if (!header.validateHeader(flags)) {
                        return false;
                    }

                    int type = header.mType;
                    Core core = this.mCore;
                    // -1 is the reserved control ordinal that expects a reply. handleRun sends the
                    // answer back through receiver using the interface's manager, without touching
                    // mImpl.
                    if (type == -1) {
                        return BindingsHelper.handleRun(core, Blob_Internal.MANAGER, serviceMessage, receiver);
                    }

                    if (type == 5) {
                        Message payload = serviceMessage.getPayload();
                        DataHeader[] versionArray = Blob_Internal$BlobReadSideDataParams.VERSION_ARRAY;
                        Decoder decoder = new Decoder(payload);
                        decoder.increaseStackDepth();

                        try {
                            decoder.readAndValidateDataHeader(versionArray);
                        } finally {
                            decoder.decreaseStackDepth();
                        }

                        Interface$AbstractProxy proxy = (Blob_Internal$Proxy) this.mImpl;
                        long requestId = header.mRequestId;
                        // The caller's request id is held by this responder. The message sent
                        // below carries request id 0 with flag 1, and
                        // NfcPushResponseParamsForwardToCallback passes the proxy's reply on to
                        // the responder. Both are given 20, so the two numbers must change
                        // together.
                        Nfc_Internal$NfcPushResponseParamsProxyToResponder responder = new Nfc_Internal$NfcPushResponseParamsProxyToResponder(core, receiver, requestId, 20);
                        // Empty params: only the 8-byte data header, version 0. Nothing beyond the
                        // header was read from the incoming payload, so there is nothing else to
                        // copy.
                        Struct struct = new Blob_Internal$BlobReadSideDataParams(8, 0);
                        Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                        // Ordinal 5, flag 1 so the far side expects a reply, request id 0. The id
                        // the caller used is not in this header; the responder keeps it.
                        handler.mMessageReceiver.acceptWithResponder(struct.serializeWithHeader(handler.mCore, new MessageHeader(5, 1, 0L)), new Nfc_Internal$NfcPushResponseParamsForwardToCallback(responder, 20));
                        return true;
                    }

                    if (type == 6) {
                        Message payload = serviceMessage.getPayload();
                        DataHeader[] versionArray = Blob_Internal$BlobCaptureSnapshotParams.VERSION_ARRAY;
                        Decoder decoder = new Decoder(payload);
                        decoder.increaseStackDepth();

                        try {
                            decoder.readAndValidateDataHeader(versionArray);
                        } finally {
                            decoder.decreaseStackDepth();
                        }

                        Interface$AbstractProxy proxy = (Blob_Internal$Proxy) this.mImpl;
                        long requestId = header.mRequestId;
                        Nfc_Internal$NfcPushResponseParamsProxyToResponder responder = new Nfc_Internal$NfcPushResponseParamsProxyToResponder(core, receiver, requestId, 18);
                        Struct struct = new Blob_Internal$BlobCaptureSnapshotParams(8, 0);
                        Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                        handler.mMessageReceiver.acceptWithResponder(struct.serializeWithHeader(handler.mCore, new MessageHeader(6, 1, 0L)), new Nfc_Internal$NfcPushResponseParamsForwardToCallback(responder, 18));
                        return true;
                    }

                    if (type == 7) {
                        Message payload = serviceMessage.getPayload();
                        DataHeader[] versionArray = Blob_Internal$BlobGetInternalUuidParams.VERSION_ARRAY;
                        Decoder decoder = new Decoder(payload);
                        decoder.increaseStackDepth();

                        try {
                            decoder.readAndValidateDataHeader(versionArray);
                        } finally {
                            decoder.decreaseStackDepth();
                        }

                        Interface$AbstractProxy proxy = (Blob_Internal$Proxy) this.mImpl;
                        long requestId = header.mRequestId;
                        Nfc_Internal$NfcPushResponseParamsProxyToResponder responder = new Nfc_Internal$NfcPushResponseParamsProxyToResponder(core, receiver, requestId, 19);
                        Struct struct = new Blob_Internal$BlobGetInternalUuidParams(8, 0);
                        Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                        handler.mMessageReceiver.acceptWithResponder(struct.serializeWithHeader(handler.mCore, new MessageHeader(7, 1, 0L)), new Nfc_Internal$NfcPushResponseParamsForwardToCallback(responder, 19));
                        return true;
                    }

                    return false;
                } catch (DeserializationException e) {
                    System.err.println(e.toString());
                    return false;
                }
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
            case 19:
                return acceptWithResponder$com$yandex$browser$turboapps$api$mojom$UserBackend_Internal$Stub(message, receiver);
            case 21:
                return acceptWithResponder$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatBackend_Internal$Stub(message, receiver);
            case 22:
                return acceptWithResponder$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatInfoCallback_Internal$Stub(message, receiver);
            case 23:
                return acceptWithResponder$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatLoadDialogCallback_Internal$Stub(message, receiver);
            case 24:
                return acceptWithResponder$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatRequestCallback_Internal$Stub(message, receiver);
            case 25:
                return acceptWithResponder$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatStreamingStatusCallback_Internal$Stub(message, receiver);
            case 26:
                return acceptWithResponder$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatStreamingStopCallback_Internal$Stub(message, receiver);
            case 27:
                return acceptWithResponder$org$chromium$blink$mojom$AndroidFontLookup_Internal$Stub(message, receiver);
            case 28:
                return acceptWithResponder$org$chromium$blink$mojom$Authenticator_Internal$Stub(message, receiver);
            // BlobReaderClient, served for any unlisted classId, has no method with a reply; only
            // the control message.
            default:
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    byte flags = 1;
                    if (header.hasFlag(4)) {
                        flags = 5;
                    }

                    if (header.validateHeader(flags) && header.mType == -1) {
                        return BindingsHelper.handleRun(this.mCore, Blob_Internal.MANAGER$3, serviceMessage, receiver);
                    }
                } catch (DeserializationException e) {
                    System.err.println(e.toString());
                }

                return false;
        }
    }
}
