/*
 * Routes incoming Mojo messages through one stub, which picks a branch by the classId fixed at
 * construction and then by the type number in the message header. Each path converts the Message
 * to a ServiceMessage and checks the header flags. Control messages (type -2 in accept, -1 in
 * acceptWithResponder) go to BindingsHelper together with a manager. Other known types are
 * decoded, and then either call a method on mImpl or, when mImpl is a proxy, are rebuilt and sent
 * on through that proxy's handler. Replies travel through responder objects built from the
 * caller's receiver and request id. Decode failures print to System.err and return false.
 */
package org.chromium.device.mojom;

import org.chromium.blink.mojom.Blob_Internal;
import org.chromium.blink.mojom.ImeRenderWidgetHost;
import org.chromium.blink.mojom.ImeRenderWidgetHost_Internal$ImeRenderWidgetHostUpdateCursorAnchorInfoParams;
import org.chromium.blink.mojom.TextFragmentReceiver_Internal$Proxy;
import org.chromium.blink.mojom.TextFragmentReceiver_Internal$TextFragmentReceiverCancelParams;
import org.chromium.blink.mojom.TextFragmentReceiver_Internal$TextFragmentReceiverExtractFirstFragmentRectParams;
import org.chromium.blink.mojom.TextFragmentReceiver_Internal$TextFragmentReceiverExtractTextFragmentsMatchesParams;
import org.chromium.blink.mojom.TextFragmentReceiver_Internal$TextFragmentReceiverGetExistingSelectorsParams;
import org.chromium.blink.mojom.TextFragmentReceiver_Internal$TextFragmentReceiverRemoveFragmentsParams;
import org.chromium.blink.mojom.TextFragmentReceiver_Internal$TextFragmentReceiverRequestSelectorParams;
import org.chromium.media.mojom.AndroidOverlay;
import org.chromium.media.mojom.AndroidOverlayClient_Internal$AndroidOverlayClientOnDestroyedParams;
import org.chromium.media.mojom.AndroidOverlayClient_Internal$AndroidOverlayClientOnPowerEfficientStateParams;
import org.chromium.media.mojom.AndroidOverlayClient_Internal$AndroidOverlayClientOnSurfaceReadyParams;
import org.chromium.media.mojom.AndroidOverlayClient_Internal$AndroidOverlayClientOnSynchronouslyDestroyedParams;
import org.chromium.media.mojom.AndroidOverlayClient_Internal$Proxy;
import org.chromium.media.mojom.AndroidOverlayProvider;
import org.chromium.media.mojom.AndroidOverlayProvider_Internal$AndroidOverlayProviderCreateOverlayParams;
import org.chromium.media.mojom.AndroidOverlay_Internal;
import org.chromium.media.mojom.AndroidOverlay_Internal$AndroidOverlayScheduleLayoutParams;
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
import org.chromium.mojo.system.DataPipe$ConsumerHandle;
import org.chromium.mojo_base.mojom.BigBuffer;
import org.chromium.network.mojom.EarlyHints;
import org.chromium.network.mojom.UrlLoaderClient_Internal;
import org.chromium.network.mojom.UrlLoaderClient_Internal$Proxy;
import org.chromium.network.mojom.UrlLoaderClient_Internal$UrlLoaderClientOnCompleteParams;
import org.chromium.network.mojom.UrlLoaderClient_Internal$UrlLoaderClientOnReceiveEarlyHintsParams;
import org.chromium.network.mojom.UrlLoaderClient_Internal$UrlLoaderClientOnReceiveRedirectParams;
import org.chromium.network.mojom.UrlLoaderClient_Internal$UrlLoaderClientOnReceiveResponseParams;
import org.chromium.network.mojom.UrlLoaderClient_Internal$UrlLoaderClientOnTransferSizeUpdatedParams;
import org.chromium.network.mojom.UrlLoaderClient_Internal$UrlLoaderClientOnUploadProgressParams;
import org.chromium.network.mojom.UrlLoaderCompletionStatus;
import org.chromium.network.mojom.UrlRequestRedirectInfo;
import org.chromium.neuroedit.mojom.LanguagePair;
import org.chromium.neuroedit.mojom.NeuroEditorHandlerMobileFactory_Internal$NeuroEditorHandlerMobileFactoryCreateNeuroEditorHandlerMobileParams;
import org.chromium.neuroedit.mojom.NeuroEditorHandlerMobileFactory_Internal$Proxy;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorDocumentUpdatedParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorOnAppendProcessedTextParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorOnAppendTextAndRequestImprovementParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorOnAppendTextAndShowPromptsParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorOnAppendTextWithoutImprovementParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorOnApplyPromptToCurrentTextParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorOnCurrentModeChangedParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorOnHistoryChangedParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorOnHistoryVisibleChangedParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorOnLanguageListAvailableParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorOnMainActionButtonVisibilityChangedParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorOnOpenDocumentParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorOnPromptHiddenParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorOnPromptShownWithModeParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorOnPromptsAvailableParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorOnRemoveDocumentParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorOnSetSyncPromoAcceptedParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorOnSetSyncPromoShownParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorOnShowPromptsParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorOnShowSyncPromoParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorOnShowTutorialParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorOnSummarizationDoneParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorOnSummarizationGotSomeChaptersParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorOnSummarizationGotSomeThesesParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorOnSummarizationInfoParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorOnSyncCompletedParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorOnSyncStartedParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorOnSyncStatusChangedParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorOnTabEditableStateChangedParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$NeuroEditorOnUpdateHistoryParams;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$Proxy;
import org.chromium.neuroedit.mojom.NeuroeditDiffedChange;
import org.chromium.neuroedit.mojom.PageText;
import org.chromium.neuroedit.mojom.PreviewDocument;
import org.chromium.neuroedit.mojom.SummarizationChapter;
import org.chromium.neuroedit.mojom.SummarizationInfo;
import org.chromium.passport_mobile_api.mojom.PassportApiService;
import org.chromium.passport_mobile_api.mojom.PassportApiService_Internal;
import org.chromium.passport_mobile_api.mojom.PassportApiService_Internal$PassportApiServiceOpenAuthDialogParams;
import org.chromium.payments.mojom.PayerDetail;
import org.chromium.payments.mojom.PaymentAddress;
import org.chromium.payments.mojom.PaymentRequest;
import org.chromium.payments.mojom.PaymentRequestClient_Internal$PaymentRequestClientAllowConnectToSourceParams;
import org.chromium.payments.mojom.PaymentRequestClient_Internal$PaymentRequestClientOnAbortParams;
import org.chromium.payments.mojom.PaymentRequestClient_Internal$PaymentRequestClientOnCanMakePaymentParams;
import org.chromium.payments.mojom.PaymentRequestClient_Internal$PaymentRequestClientOnCompleteParams;
import org.chromium.payments.mojom.PaymentRequestClient_Internal$PaymentRequestClientOnErrorParams;
import org.chromium.payments.mojom.PaymentRequestClient_Internal$PaymentRequestClientOnHasEnrolledInstrumentParams;
import org.chromium.payments.mojom.PaymentRequestClient_Internal$PaymentRequestClientOnPayerDetailChangeParams;
import org.chromium.payments.mojom.PaymentRequestClient_Internal$PaymentRequestClientOnPaymentMethodChangeParams;
import org.chromium.payments.mojom.PaymentRequestClient_Internal$PaymentRequestClientOnPaymentResponseParams;
import org.chromium.payments.mojom.PaymentRequestClient_Internal$PaymentRequestClientOnShippingAddressChangeParams;
import org.chromium.payments.mojom.PaymentRequestClient_Internal$PaymentRequestClientOnShippingOptionChangeParams;
import org.chromium.payments.mojom.PaymentRequestClient_Internal$PaymentRequestClientWarnNoFaviconParams;
import org.chromium.payments.mojom.PaymentRequestClient_Internal$Proxy;
import org.chromium.payments.mojom.PaymentRequest_Internal;
import org.chromium.payments.mojom.PaymentRequest_Internal$PaymentRequestAbortParams;
import org.chromium.payments.mojom.PaymentRequest_Internal$PaymentRequestCanMakePaymentParams;
import org.chromium.payments.mojom.PaymentRequest_Internal$PaymentRequestCompleteParams;
import org.chromium.payments.mojom.PaymentRequest_Internal$PaymentRequestHasEnrolledInstrumentParams;
import org.chromium.payments.mojom.PaymentRequest_Internal$PaymentRequestInitParams;
import org.chromium.payments.mojom.PaymentRequest_Internal$PaymentRequestOnPaymentDetailsNotUpdatedParams;
import org.chromium.payments.mojom.PaymentRequest_Internal$PaymentRequestRetryParams;
import org.chromium.payments.mojom.PaymentRequest_Internal$PaymentRequestShowParams;
import org.chromium.payments.mojom.PaymentRequest_Internal$PaymentRequestUpdateWithParams;
import org.chromium.personal_data.mojom.Contact;
import org.chromium.personal_data.mojom.PersonalDataPage;
import org.chromium.personal_data.mojom.PersonalDataPageHandler_Internal$PersonalDataPageHandlerCreateContactParams;
import org.chromium.personal_data.mojom.PersonalDataPageHandler_Internal$PersonalDataPageHandlerGetContactParams;
import org.chromium.personal_data.mojom.PersonalDataPageHandler_Internal$PersonalDataPageHandlerGetContactsParams;
import org.chromium.personal_data.mojom.PersonalDataPageHandler_Internal$PersonalDataPageHandlerPongForTestParams;
import org.chromium.personal_data.mojom.PersonalDataPageHandler_Internal$PersonalDataPageHandlerReloadIdProfilesParams;
import org.chromium.personal_data.mojom.PersonalDataPageHandler_Internal$PersonalDataPageHandlerRemoveContactParams;
import org.chromium.personal_data.mojom.PersonalDataPageHandler_Internal$PersonalDataPageHandlerSetClientPageParams;
import org.chromium.personal_data.mojom.PersonalDataPageHandler_Internal$PersonalDataPageHandlerUpdateContactParams;
import org.chromium.personal_data.mojom.PersonalDataPageHandler_Internal$Proxy;
import org.chromium.personal_data.mojom.PersonalDataPage_Internal$PersonalDataPageOnContactsChangedParams;
import org.chromium.personal_data.mojom.PersonalDataPage_Internal$PersonalDataPagePingForTestParams;
import org.chromium.personal_data.mojom.SecureOperationStatus;
import org.chromium.service_manager.mojom.InterfaceProvider;
import org.chromium.service_manager.mojom.InterfaceProvider_Internal;
import org.chromium.service_manager.mojom.InterfaceProvider_Internal$InterfaceProviderGetInterfaceParams;
import org.chromium.shape_detection.mojom.BarcodeDetection;
import org.chromium.shape_detection.mojom.BarcodeDetectionProvider;
import org.chromium.shape_detection.mojom.BarcodeDetectionProvider_Internal$BarcodeDetectionProviderCreateBarcodeDetectionParams;
import org.chromium.shape_detection.mojom.BarcodeDetectionProvider_Internal$BarcodeDetectionProviderEnumerateSupportedFormatsParams;
import org.chromium.shape_detection.mojom.BarcodeDetection_Internal;
import org.chromium.shape_detection.mojom.BarcodeDetection_Internal$BarcodeDetectionDetectParams;
import org.chromium.url.mojom.Url;
import org.chromium.webshare.mojom.ShareService;
import org.chromium.webshare.mojom.ShareService_Internal;
import org.chromium.webshare.mojom.ShareService_Internal$ShareServiceShareParams;
import org.chromium.webshare.mojom.ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder;
import org.chromium.webshare.mojom.SharedFile;

/**
 * Both public entry points switch on classId before they look at the message, so one instance
 * decodes messages for just one branch. Large branches are split out into the private acceptX and
 * acceptWithResponderX helpers, which all follow the same steps: validate, dispatch by type,
 * catch. Apart from classId, the class keeps no state of its own and reads mCore and mImpl from
 * Interface$Stub.
 */
public final class Nfc_Internal$Stub extends Interface$Stub {

    // Selects which of the merged interface stubs this instance serves.
    public final int classId;

    /**
     * Core and impl go to Interface$Stub, which keeps them as mCore and mImpl for the dispatch
     * code. Because classId is final, the branch chosen here cannot change for the life of the
     * stub.
     */
    public Nfc_Internal$Stub(Core core, Interface impl, int classId) {
        super(core, impl);
        this.classId = classId;
    }

    /**
     * Serves the no-reply UrlLoaderClient messages for classId 9. mImpl must be a
     * UrlLoaderClient_Internal$Proxy, and nothing is handled locally: each known type is decoded,
     * copied into a new version-0 params struct and sent on through the proxy's handler under a
     * header with the same type number, so the stub acts as a relay. Types 0, 1, 2, 4 and 5 are
     * handled here. Type 3 arrives through acceptWithResponder, and any other type returns false.
     */
    private final boolean acceptUrlLoaderClient(Message message) {
        try {
            // asServiceMessage splits the header from the payload and may throw
            // DeserializationException; the catch at the end of the method turns that into false.
            ServiceMessage servicemessage = message.asServiceMessage();
            MessageHeader messageheader = servicemessage.mHeader;
            int i;
            // validateHeader receives 4 when the header already has flag 4 and 0 otherwise, so
            // that bit is accepted either way. The responder helpers pass 5 and 1 instead, which
            // adds flag 1 to the expected set. A header that fails the check is refused before its
            // type is even read.
            if (messageheader.hasFlag(4)) {
                i = 4;
            } else {
                i = 0;
            }
            if (!messageheader.validateHeader(i)) {
                return false;
            }
            int type = messageheader.mType;
            // Type -2 is the run-or-close-pipe control message, which BindingsHelper answers with
            // UrlLoaderClient_Internal.MANAGER. It is tested before mImpl is read, so control
            // messages never touch the implementation or its cast.
            if (type == -2) {
                return BindingsHelper.handleRunOrClosePipe(
                        UrlLoaderClient_Internal.MANAGER, servicemessage);
            }
            // Copied once to a local. Each case casts it to UrlLoaderClient_Internal$Proxy, so an
            // impl of another type ends in ClassCastException rather than a false result.
            Interface mImpl = this.mImpl;
            switch (type) {
                case 0: {
                    // Type 0 decodes early hints through deserialize. A malformed payload throws
                    // DeserializationException there, which skips the relay entirely and ends in
                    // the catch with false.
                    UrlLoaderClient_Internal$UrlLoaderClientOnReceiveEarlyHintsParams params =
                            UrlLoaderClient_Internal$UrlLoaderClientOnReceiveEarlyHintsParams.deserialize(
                                    servicemessage.getPayload());
                    // mImpl is used only as a proxy here. What matters is its mHandler: that
                    // handler's Core serializes the new message, and its receiver sends it.
                    Interface$AbstractProxy proxy = (UrlLoaderClient_Internal$Proxy) mImpl;
                    EarlyHints earlyHints = params.earlyHints;
                    // A new params object with version 0 takes over the decoded earlyHints
                    // reference. Serializing it builds a fresh message whose header type 0 matches
                    // the incoming one, instead of passing the received buffer along.
                    UrlLoaderClient_Internal$UrlLoaderClientOnReceiveEarlyHintsParams forwarded =
                            new UrlLoaderClient_Internal$UrlLoaderClientOnReceiveEarlyHintsParams(0);
                    forwarded.earlyHints = earlyHints;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    // The boolean returned by the handler's receiver is not looked at; once the
                    // message has been handed over, this case reports true.
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(0)));
                    return true;
                }
                case 1: {
                    // Type 1 relays a response. The body consumer handle and the cachedMetadata
                    // buffer are copied by reference into the new struct, so the outgoing message
                    // carries the same handle object that was decoded from the incoming one.
                    UrlLoaderClient_Internal$UrlLoaderClientOnReceiveResponseParams params =
                            UrlLoaderClient_Internal$UrlLoaderClientOnReceiveResponseParams.deserialize(
                                    servicemessage.getPayload());
                    Interface$AbstractProxy proxy = (UrlLoaderClient_Internal$Proxy) mImpl;
                    DataPipe$ConsumerHandle body = params.body;
                    BigBuffer cachedMetadata = params.cachedMetadata;
                    UrlLoaderClient_Internal$UrlLoaderClientOnReceiveResponseParams forwarded =
                            new UrlLoaderClient_Internal$UrlLoaderClientOnReceiveResponseParams(0);
                    forwarded.body = body;
                    forwarded.cachedMetadata = cachedMetadata;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(1)));
                    return true;
                }
                case 2: {
                    // Type 2 relays a redirect. Only redirectInfo is carried over, and the
                    // outgoing header reuses type 2.
                    UrlLoaderClient_Internal$UrlLoaderClientOnReceiveRedirectParams params =
                            UrlLoaderClient_Internal$UrlLoaderClientOnReceiveRedirectParams.deserialize(
                                    servicemessage.getPayload());
                    Interface$AbstractProxy proxy = (UrlLoaderClient_Internal$Proxy) mImpl;
                    UrlRequestRedirectInfo redirectInfo = params.redirectInfo;
                    UrlLoaderClient_Internal$UrlLoaderClientOnReceiveRedirectParams forwarded =
                            new UrlLoaderClient_Internal$UrlLoaderClientOnReceiveRedirectParams(0);
                    forwarded.redirectInfo = redirectInfo;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(2)));
                    return true;
                }
                case 4: {
                    // Type 4 is decoded by hand rather than through deserialize.
                    // readAndValidateDataHeader checks the payload's data header against
                    // VERSION_ARRAY, and its elementsOrVersion result becomes the version of the
                    // params object before the single int field is read.
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = UrlLoaderClient_Internal$UrlLoaderClientOnTransferSizeUpdatedParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    // The depth raised here is lowered again in the finally block. That keeps it
                    // balanced even when validation or the read throws and control jumps to the
                    // catch.
                    decoder.increaseStackDepth();
                    UrlLoaderClient_Internal$UrlLoaderClientOnTransferSizeUpdatedParams params;
                    try {
                        params = new UrlLoaderClient_Internal$UrlLoaderClientOnTransferSizeUpdatedParams(
                                decoder.readAndValidateDataHeader(versionArray).elementsOrVersion);
                        // The signed 32-bit diff is read at offset 8, right after the data header.
                        // A negative value passes through unchanged, because nothing here checks
                        // its sign or range.
                        params.transferSizeDiff = decoder.readInt(8);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    Interface$AbstractProxy proxy = (UrlLoaderClient_Internal$Proxy) mImpl;
                    int transferSizeDiff = params.transferSizeDiff;
                    // The copy uses version 0 whatever version the incoming header reported. Only
                    // transferSizeDiff is carried into it.
                    UrlLoaderClient_Internal$UrlLoaderClientOnTransferSizeUpdatedParams forwarded =
                            new UrlLoaderClient_Internal$UrlLoaderClientOnTransferSizeUpdatedParams(0);
                    forwarded.transferSizeDiff = transferSizeDiff;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(4)));
                    return true;
                }
                case 5: {
                    // Type 5 relays the completion status struct under header type 5. It is the
                    // highest type this helper knows; the gap at 3 belongs to the reply-carrying
                    // upload progress call in acceptWithResponder's classId 9 branch.
                    UrlLoaderClient_Internal$UrlLoaderClientOnCompleteParams params =
                            UrlLoaderClient_Internal$UrlLoaderClientOnCompleteParams.deserialize(
                                    servicemessage.getPayload());
                    Interface$AbstractProxy proxy = (UrlLoaderClient_Internal$Proxy) mImpl;
                    UrlLoaderCompletionStatus status = params.status;
                    UrlLoaderClient_Internal$UrlLoaderClientOnCompleteParams forwarded =
                            new UrlLoaderClient_Internal$UrlLoaderClientOnCompleteParams(0);
                    forwarded.status = status;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(5)));
                    return true;
                }
                // Unknown type numbers, including 3 when it arrives without a responder, are
                // refused with false, and nothing from their payload is read.
                default:
                    return false;
            }
        } catch (DeserializationException deserializationexception) {
            // Only DeserializationException is handled: it is printed to System.err and reported
            // as false. Other runtime exceptions, such as a failed cast of mImpl, leave the
            // method.
            System.err.println(deserializationexception.toString());
            return false;
        }

    }

    /**
     * Serves classId 11, relaying NeuroEditor messages of types 0 to 29 to a
     * NeuroEditor_Internal$Proxy through its handler. Three decoding shapes appear. Structs with
     * nested or several fields go through deserialize. Single-field structs are read inline with a
     * Decoder. Empty structs only have their data header checked, and a new empty params object is
     * then serialized. In each case the outgoing header reuses the incoming type number.
     */
    private final boolean acceptNeuroEditor(Message message) {
        try {
            ServiceMessage servicemessage = message.asServiceMessage();
            MessageHeader messageheader = servicemessage.mHeader;
            int i;
            if (messageheader.hasFlag(4)) {
                i = 4;
            } else {
                i = 0;
            }
            if (!messageheader.validateHeader(i)) {
                return false;
            }
            int type = messageheader.mType;
            // The flag check above matches the one in acceptUrlLoaderClient. From here on only the
            // type number decides what happens.
            Interface mImpl = this.mImpl;
            switch (type) {
                // Here the -2 control message is a switch case rather than an early test, with the
                // same effect: BindingsHelper answers it with NeuroEditor_Internal.MANAGER, and
                // mImpl is not cast.
                case -2:
                    return BindingsHelper.handleRunOrClosePipe(
                            NeuroEditor_Internal.MANAGER, servicemessage);
                case 0: {
                    // Type 0 forwards an updated preview document. If deserialize rejects the
                    // payload, the case is abandoned and the method returns false from the catch.
                    NeuroEditor_Internal$NeuroEditorDocumentUpdatedParams params =
                            NeuroEditor_Internal$NeuroEditorDocumentUpdatedParams.deserialize(
                                    servicemessage.getPayload());
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    PreviewDocument previewDocument = params.previewDocument;
                    NeuroEditor_Internal$NeuroEditorDocumentUpdatedParams forwarded =
                            new NeuroEditor_Internal$NeuroEditorDocumentUpdatedParams(0);
                    forwarded.previewDocument = previewDocument;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(0)));
                    return true;
                }
                case 1: {
                    // Type 1 carries two fields, the diffed change array and the raw text. Both
                    // are copied into the new struct before it is sent on with header type 1.
                    NeuroEditor_Internal$NeuroEditorOnAppendProcessedTextParams params =
                            NeuroEditor_Internal$NeuroEditorOnAppendProcessedTextParams.deserialize(
                                    servicemessage.getPayload());
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    NeuroeditDiffedChange[] diffedText = params.diffedText;
                    String rawText = params.rawText;
                    NeuroEditor_Internal$NeuroEditorOnAppendProcessedTextParams forwarded =
                            new NeuroEditor_Internal$NeuroEditorOnAppendProcessedTextParams(0);
                    forwarded.diffedText = diffedText;
                    forwarded.rawText = rawText;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(1)));
                    return true;
                }
                case 2: {
                    // Type 2 pairs page text with an int improveAction. The int is copied as is,
                    // so this code applies no range check to it.
                    NeuroEditor_Internal$NeuroEditorOnAppendTextAndRequestImprovementParams params =
                            NeuroEditor_Internal$NeuroEditorOnAppendTextAndRequestImprovementParams.deserialize(
                                    servicemessage.getPayload());
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    PageText pageText = params.pageText;
                    int improveAction = params.improveAction;
                    NeuroEditor_Internal$NeuroEditorOnAppendTextAndRequestImprovementParams forwarded =
                            new NeuroEditor_Internal$NeuroEditorOnAppendTextAndRequestImprovementParams(0);
                    forwarded.pageText = pageText;
                    forwarded.improveAction = improveAction;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(2)));
                    return true;
                }
                case 3: {
                    // Types 3 and 4 both carry only pageText. They differ just in the params class
                    // and in the header type, 3 or 4, used for the outgoing message.
                    NeuroEditor_Internal$NeuroEditorOnAppendTextWithoutImprovementParams params =
                            NeuroEditor_Internal$NeuroEditorOnAppendTextWithoutImprovementParams.deserialize(
                                    servicemessage.getPayload());
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    PageText pageText = params.pageText;
                    NeuroEditor_Internal$NeuroEditorOnAppendTextWithoutImprovementParams forwarded =
                            new NeuroEditor_Internal$NeuroEditorOnAppendTextWithoutImprovementParams(0);
                    forwarded.pageText = pageText;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(3)));
                    return true;
                }
                case 4: {
                    // Same shape as type 3. The copy is sent on with header type 4.
                    NeuroEditor_Internal$NeuroEditorOnAppendTextAndShowPromptsParams params =
                            NeuroEditor_Internal$NeuroEditorOnAppendTextAndShowPromptsParams.deserialize(
                                    servicemessage.getPayload());
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    PageText pageText = params.pageText;
                    NeuroEditor_Internal$NeuroEditorOnAppendTextAndShowPromptsParams forwarded =
                            new NeuroEditor_Internal$NeuroEditorOnAppendTextAndShowPromptsParams(0);
                    forwarded.pageText = pageText;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(4)));
                    return true;
                }
                case 5: {
                    // Type 5 relays a single int editableState under header type 5, again without
                    // checking its value.
                    NeuroEditor_Internal$NeuroEditorOnTabEditableStateChangedParams params =
                            NeuroEditor_Internal$NeuroEditorOnTabEditableStateChangedParams.deserialize(
                                    servicemessage.getPayload());
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    int editableState = params.editableState;
                    NeuroEditor_Internal$NeuroEditorOnTabEditableStateChangedParams forwarded =
                            new NeuroEditor_Internal$NeuroEditorOnTabEditableStateChangedParams(0);
                    forwarded.editableState = editableState;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(5)));
                    return true;
                }
                case 6: {
                    // Type 6 is decoded by hand. After the header check, readBoolean(8, 0) reads
                    // bit 0 of the byte at offset 8 as isSplitView.
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = NeuroEditor_Internal$NeuroEditorOnCurrentModeChangedParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    // The decoder belongs to this case alone. As in every hand-decoded case of
                    // this class, its depth is raised before the try and lowered in the finally.
                    decoder.increaseStackDepth();
                    NeuroEditor_Internal$NeuroEditorOnCurrentModeChangedParams params;
                    try {
                        params = new NeuroEditor_Internal$NeuroEditorOnCurrentModeChangedParams(
                                decoder.readAndValidateDataHeader(versionArray).elementsOrVersion);
                        params.isSplitView = decoder.readBoolean(8, 0);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    boolean isSplitView = params.isSplitView;
                    NeuroEditor_Internal$NeuroEditorOnCurrentModeChangedParams forwarded =
                            new NeuroEditor_Internal$NeuroEditorOnCurrentModeChangedParams(0);
                    forwarded.isSplitView = isSplitView;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(6)));
                    return true;
                }
                case 7: {
                    // Type 7 relays the array of language pairs. This code checks no length, so an
                    // empty array is sent on as it arrived.
                    NeuroEditor_Internal$NeuroEditorOnLanguageListAvailableParams params =
                            NeuroEditor_Internal$NeuroEditorOnLanguageListAvailableParams.deserialize(
                                    servicemessage.getPayload());
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    LanguagePair[] languageList = params.languageList;
                    NeuroEditor_Internal$NeuroEditorOnLanguageListAvailableParams forwarded =
                            new NeuroEditor_Internal$NeuroEditorOnLanguageListAvailableParams(0);
                    forwarded.languageList = languageList;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(7)));
                    return true;
                }
                case 8: {
                    // Type 8 relays two string arrays, the generation prompts and the rewrite
                    // prompts, each into its own field of the new struct.
                    NeuroEditor_Internal$NeuroEditorOnPromptsAvailableParams params =
                            NeuroEditor_Internal$NeuroEditorOnPromptsAvailableParams.deserialize(
                                    servicemessage.getPayload());
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    String[] generationPrompts = params.generationPrompts;
                    String[] rewritePrompts = params.rewritePrompts;
                    NeuroEditor_Internal$NeuroEditorOnPromptsAvailableParams forwarded =
                            new NeuroEditor_Internal$NeuroEditorOnPromptsAvailableParams(0);
                    forwarded.generationPrompts = generationPrompts;
                    forwarded.rewritePrompts = rewritePrompts;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(8)));
                    return true;
                }
                case 9: {
                    // Types 9 and 10 share the shape of type 6: a boolean isVisible read from bit
                    // 0 at offset 8, then relayed with the matching header type.
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = NeuroEditor_Internal$NeuroEditorOnHistoryVisibleChangedParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    NeuroEditor_Internal$NeuroEditorOnHistoryVisibleChangedParams params;
                    try {
                        params = new NeuroEditor_Internal$NeuroEditorOnHistoryVisibleChangedParams(
                                decoder.readAndValidateDataHeader(versionArray).elementsOrVersion);
                        params.isVisible = decoder.readBoolean(8, 0);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    boolean isVisible = params.isVisible;
                    NeuroEditor_Internal$NeuroEditorOnHistoryVisibleChangedParams forwarded =
                            new NeuroEditor_Internal$NeuroEditorOnHistoryVisibleChangedParams(0);
                    forwarded.isVisible = isVisible;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(9)));
                    return true;
                }
                case 10: {
                    // Same single-boolean decoding as type 9. Only the params class and the
                    // outgoing header type, 10, differ.
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = NeuroEditor_Internal$NeuroEditorOnMainActionButtonVisibilityChangedParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    NeuroEditor_Internal$NeuroEditorOnMainActionButtonVisibilityChangedParams params;
                    try {
                        params = new NeuroEditor_Internal$NeuroEditorOnMainActionButtonVisibilityChangedParams(
                                decoder.readAndValidateDataHeader(versionArray).elementsOrVersion);
                        params.isVisible = decoder.readBoolean(8, 0);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    boolean isVisible = params.isVisible;
                    NeuroEditor_Internal$NeuroEditorOnMainActionButtonVisibilityChangedParams forwarded =
                            new NeuroEditor_Internal$NeuroEditorOnMainActionButtonVisibilityChangedParams(0);
                    forwarded.isVisible = isVisible;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(10)));
                    return true;
                }
                case 11: {
                    // Types 11 and 12 read documentId with readString(8, false). The false
                    // argument marks the string as not nullable, so a null pointer in the payload
                    // throws DeserializationException, and the method returns false without
                    // relaying anything.
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = NeuroEditor_Internal$NeuroEditorOnOpenDocumentParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    NeuroEditor_Internal$NeuroEditorOnOpenDocumentParams params;
                    try {
                        params = new NeuroEditor_Internal$NeuroEditorOnOpenDocumentParams(
                                decoder.readAndValidateDataHeader(versionArray).elementsOrVersion);
                        params.documentId = decoder.readString(8, false);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    String documentId = params.documentId;
                    NeuroEditor_Internal$NeuroEditorOnOpenDocumentParams forwarded =
                            new NeuroEditor_Internal$NeuroEditorOnOpenDocumentParams(0);
                    forwarded.documentId = documentId;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(11)));
                    return true;
                }
                case 12: {
                    // Type 12 decodes like type 11 and sends the id on with header type 12.
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = NeuroEditor_Internal$NeuroEditorOnRemoveDocumentParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    NeuroEditor_Internal$NeuroEditorOnRemoveDocumentParams params;
                    try {
                        params = new NeuroEditor_Internal$NeuroEditorOnRemoveDocumentParams(
                                decoder.readAndValidateDataHeader(versionArray).elementsOrVersion);
                        params.documentId = decoder.readString(8, false);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    String documentId = params.documentId;
                    NeuroEditor_Internal$NeuroEditorOnRemoveDocumentParams forwarded =
                            new NeuroEditor_Internal$NeuroEditorOnRemoveDocumentParams(0);
                    forwarded.documentId = documentId;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(12)));
                    return true;
                }
                case 13: {
                    // Type 13 has an empty params struct. The payload is read only to check its
                    // data header, nothing from it is kept, and a fresh version-0 struct is sent
                    // on with header type 13.
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = NeuroEditor_Internal$NeuroEditorOnSetSyncPromoShownParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    // Held as a plain Struct because no field is set on it; calling
                    // serializeWithHeader is the only step needed.
                    Struct struct = new NeuroEditor_Internal$NeuroEditorOnSetSyncPromoShownParams(0);
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            struct.serializeWithHeader(handler.mCore, new MessageHeader(13)));
                    return true;
                }
                case 14: {
                    // Types 14, 15 and 16 repeat the empty-struct relay of type 13. Each uses its
                    // own params class for the header check and its own number for the outgoing
                    // header.
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = NeuroEditor_Internal$NeuroEditorOnSetSyncPromoAcceptedParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    Struct struct = new NeuroEditor_Internal$NeuroEditorOnSetSyncPromoAcceptedParams(0);
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            struct.serializeWithHeader(handler.mCore, new MessageHeader(14)));
                    return true;
                }
                case 15: {
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = NeuroEditor_Internal$NeuroEditorOnShowSyncPromoParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    Struct struct = new NeuroEditor_Internal$NeuroEditorOnShowSyncPromoParams(0);
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            struct.serializeWithHeader(handler.mCore, new MessageHeader(15)));
                    return true;
                }
                case 16: {
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = NeuroEditor_Internal$NeuroEditorOnShowPromptsParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    Struct struct = new NeuroEditor_Internal$NeuroEditorOnShowPromptsParams(0);
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            struct.serializeWithHeader(handler.mCore, new MessageHeader(16)));
                    return true;
                }
                case 17: {
                    // Type 17 relays a single int action, passed through with no range check.
                    NeuroEditor_Internal$NeuroEditorOnPromptShownWithModeParams params =
                            NeuroEditor_Internal$NeuroEditorOnPromptShownWithModeParams.deserialize(
                                    servicemessage.getPayload());
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    int action = params.action;
                    NeuroEditor_Internal$NeuroEditorOnPromptShownWithModeParams forwarded =
                            new NeuroEditor_Internal$NeuroEditorOnPromptShownWithModeParams(0);
                    forwarded.action = action;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(17)));
                    return true;
                }
                case 18: {
                    // Types 18 and 19 are empty-struct relays as well. They are validated only by
                    // their data headers and sent on under header types 18 and 19.
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = NeuroEditor_Internal$NeuroEditorOnPromptHiddenParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    Struct struct = new NeuroEditor_Internal$NeuroEditorOnPromptHiddenParams(0);
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            struct.serializeWithHeader(handler.mCore, new MessageHeader(18)));
                    return true;
                }
                case 19: {
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = NeuroEditor_Internal$NeuroEditorOnShowTutorialParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    Struct struct = new NeuroEditor_Internal$NeuroEditorOnShowTutorialParams(0);
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            struct.serializeWithHeader(handler.mCore, new MessageHeader(19)));
                    return true;
                }
                case 20: {
                    // Type 20 carries an int action together with a prompt string. Both are copied
                    // into the new struct and sent with header type 20.
                    NeuroEditor_Internal$NeuroEditorOnApplyPromptToCurrentTextParams params =
                            NeuroEditor_Internal$NeuroEditorOnApplyPromptToCurrentTextParams.deserialize(
                                    servicemessage.getPayload());
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    int action = params.action;
                    String prompt = params.prompt;
                    NeuroEditor_Internal$NeuroEditorOnApplyPromptToCurrentTextParams forwarded =
                            new NeuroEditor_Internal$NeuroEditorOnApplyPromptToCurrentTextParams(0);
                    forwarded.action = action;
                    forwarded.prompt = prompt;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(20)));
                    return true;
                }
                case 21: {
                    // Type 21 decodes a non-nullable documentId by hand, as types 11 and 12 do,
                    // and relays it under header type 21.
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = NeuroEditor_Internal$NeuroEditorOnSyncStartedParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    NeuroEditor_Internal$NeuroEditorOnSyncStartedParams params;
                    try {
                        params = new NeuroEditor_Internal$NeuroEditorOnSyncStartedParams(
                                decoder.readAndValidateDataHeader(versionArray).elementsOrVersion);
                        params.documentId = decoder.readString(8, false);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    String documentId = params.documentId;
                    NeuroEditor_Internal$NeuroEditorOnSyncStartedParams forwarded =
                            new NeuroEditor_Internal$NeuroEditorOnSyncStartedParams(0);
                    forwarded.documentId = documentId;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(21)));
                    return true;
                }
                case 22: {
                    // Type 22 goes through deserialize because it has two fields, documentId and
                    // an int status. Both are copied into the relayed struct.
                    NeuroEditor_Internal$NeuroEditorOnSyncCompletedParams params =
                            NeuroEditor_Internal$NeuroEditorOnSyncCompletedParams.deserialize(
                                    servicemessage.getPayload());
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    String documentId = params.documentId;
                    int status = params.status;
                    NeuroEditor_Internal$NeuroEditorOnSyncCompletedParams forwarded =
                            new NeuroEditor_Internal$NeuroEditorOnSyncCompletedParams(0);
                    forwarded.documentId = documentId;
                    forwarded.status = status;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(22)));
                    return true;
                }
                case 23: {
                    // Types 23, 24 and 25 are empty-struct relays. Each checks only its data
                    // header against its own VERSION_ARRAY before a new empty struct is sent with
                    // the same type number.
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = NeuroEditor_Internal$NeuroEditorOnUpdateHistoryParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    Struct struct = new NeuroEditor_Internal$NeuroEditorOnUpdateHistoryParams(0);
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            struct.serializeWithHeader(handler.mCore, new MessageHeader(23)));
                    return true;
                }
                case 24: {
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = NeuroEditor_Internal$NeuroEditorOnSyncStatusChangedParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    Struct struct = new NeuroEditor_Internal$NeuroEditorOnSyncStatusChangedParams(0);
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            struct.serializeWithHeader(handler.mCore, new MessageHeader(24)));
                    return true;
                }
                case 25: {
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = NeuroEditor_Internal$NeuroEditorOnHistoryChangedParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    Struct struct = new NeuroEditor_Internal$NeuroEditorOnHistoryChangedParams(0);
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            struct.serializeWithHeader(handler.mCore, new MessageHeader(25)));
                    return true;
                }
                case 26: {
                    // Types 26 to 29 relay summarization results: an info struct, a string array
                    // of theses, an array of chapters, and finally an int status with a
                    // description string.
                    NeuroEditor_Internal$NeuroEditorOnSummarizationInfoParams params =
                            NeuroEditor_Internal$NeuroEditorOnSummarizationInfoParams.deserialize(
                                    servicemessage.getPayload());
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    SummarizationInfo info = params.info;
                    NeuroEditor_Internal$NeuroEditorOnSummarizationInfoParams forwarded =
                            new NeuroEditor_Internal$NeuroEditorOnSummarizationInfoParams(0);
                    forwarded.info = info;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(26)));
                    return true;
                }
                case 27: {
                    NeuroEditor_Internal$NeuroEditorOnSummarizationGotSomeThesesParams params =
                            NeuroEditor_Internal$NeuroEditorOnSummarizationGotSomeThesesParams.deserialize(
                                    servicemessage.getPayload());
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    String[] theses = params.theses;
                    NeuroEditor_Internal$NeuroEditorOnSummarizationGotSomeThesesParams forwarded =
                            new NeuroEditor_Internal$NeuroEditorOnSummarizationGotSomeThesesParams(0);
                    forwarded.theses = theses;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(27)));
                    return true;
                }
                case 28: {
                    NeuroEditor_Internal$NeuroEditorOnSummarizationGotSomeChaptersParams params =
                            NeuroEditor_Internal$NeuroEditorOnSummarizationGotSomeChaptersParams.deserialize(
                                    servicemessage.getPayload());
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    SummarizationChapter[] chapters = params.chapters;
                    NeuroEditor_Internal$NeuroEditorOnSummarizationGotSomeChaptersParams forwarded =
                            new NeuroEditor_Internal$NeuroEditorOnSummarizationGotSomeChaptersParams(0);
                    forwarded.chapters = chapters;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(28)));
                    return true;
                }
                case 29: {
                    // Type 29 is the highest type this helper knows. Any larger number, or a
                    // negative one other than -2, falls through to the default.
                    NeuroEditor_Internal$NeuroEditorOnSummarizationDoneParams params =
                            NeuroEditor_Internal$NeuroEditorOnSummarizationDoneParams.deserialize(
                                    servicemessage.getPayload());
                    Interface$AbstractProxy proxy = (NeuroEditor_Internal$Proxy) mImpl;
                    int status = params.status;
                    String description = params.description;
                    NeuroEditor_Internal$NeuroEditorOnSummarizationDoneParams forwarded =
                            new NeuroEditor_Internal$NeuroEditorOnSummarizationDoneParams(0);
                    forwarded.status = status;
                    forwarded.description = description;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(29)));
                    return true;
                }
                default:
                    // An unknown type number returns false, and no field of its payload is read.
                    return false;
            }
        } catch (DeserializationException deserializationexception) {
            // Prints the decode failure and returns false. Relays already sent by earlier messages
            // are not affected.
            System.err.println(deserializationexception.toString());
            return false;
        }

    }

    /**
     * Serves no-reply PaymentRequestClient messages for classId 13, with mImpl cast to
     * PaymentRequestClient_Internal$Proxy. Two styles are mixed here. Types 0, 1, 2, 3, 7, 9 and
     * 10 are rebuilt and sent on through the proxy's handler. Types 4, 5, 6 and 8 call the proxy's
     * own methods (onPaymentResponse, onError, onComplete, onCanMakePayment) with the decoded
     * values. Type 11 expects a reply and is handled by acceptWithResponderPaymentRequestClient.
     */
    private final boolean acceptPaymentRequestClient(Message message) {
        try {
            ServiceMessage servicemessage = message.asServiceMessage();
            MessageHeader messageheader = servicemessage.mHeader;
            int i;
            if (messageheader.hasFlag(4)) {
                i = 4;
            } else {
                i = 0;
            }
            if (!messageheader.validateHeader(i)) {
                return false;
            }
            int type = messageheader.mType;
            Interface mImpl = this.mImpl;
            switch (type) {
                case -2:
                    // The -2 control message is answered with PaymentRequest_Internal.MANAGER$1,
                    // the same manager that acceptWithResponderPaymentRequestClient passes for its
                    // -1 control message.
                    return BindingsHelper.handleRunOrClosePipe(
                            PaymentRequest_Internal.MANAGER$1, servicemessage);
                case 0: {
                    // Type 0 relays a payment method change as two strings: the method name and
                    // its details in string form.
                    PaymentRequestClient_Internal$PaymentRequestClientOnPaymentMethodChangeParams params =
                            PaymentRequestClient_Internal$PaymentRequestClientOnPaymentMethodChangeParams.deserialize(
                                    servicemessage.getPayload());
                    Interface$AbstractProxy proxy = (PaymentRequestClient_Internal$Proxy) mImpl;
                    String methodName = params.methodName;
                    String stringifiedDetails = params.stringifiedDetails;
                    PaymentRequestClient_Internal$PaymentRequestClientOnPaymentMethodChangeParams forwarded =
                            new PaymentRequestClient_Internal$PaymentRequestClientOnPaymentMethodChangeParams(0);
                    forwarded.methodName = methodName;
                    forwarded.stringifiedDetails = stringifiedDetails;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(0)));
                    return true;
                }
                case 1: {
                    // Type 1 relays the new shipping address struct under header type 1.
                    PaymentRequestClient_Internal$PaymentRequestClientOnShippingAddressChangeParams params =
                            PaymentRequestClient_Internal$PaymentRequestClientOnShippingAddressChangeParams.deserialize(
                                    servicemessage.getPayload());
                    Interface$AbstractProxy proxy = (PaymentRequestClient_Internal$Proxy) mImpl;
                    PaymentAddress address = params.address;
                    PaymentRequestClient_Internal$PaymentRequestClientOnShippingAddressChangeParams forwarded =
                            new PaymentRequestClient_Internal$PaymentRequestClientOnShippingAddressChangeParams(0);
                    forwarded.address = address;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(1)));
                    return true;
                }
                case 2: {
                    // Type 2 reads the shipping option id by hand as a non-nullable string at
                    // offset 8, so a null id ends in false before any relay.
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = PaymentRequestClient_Internal$PaymentRequestClientOnShippingOptionChangeParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    PaymentRequestClient_Internal$PaymentRequestClientOnShippingOptionChangeParams params;
                    try {
                        params = new PaymentRequestClient_Internal$PaymentRequestClientOnShippingOptionChangeParams(
                                decoder.readAndValidateDataHeader(versionArray).elementsOrVersion);
                        params.shippingOptionId = decoder.readString(8, false);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    Interface$AbstractProxy proxy = (PaymentRequestClient_Internal$Proxy) mImpl;
                    String shippingOptionId = params.shippingOptionId;
                    PaymentRequestClient_Internal$PaymentRequestClientOnShippingOptionChangeParams forwarded =
                            new PaymentRequestClient_Internal$PaymentRequestClientOnShippingOptionChangeParams(0);
                    forwarded.shippingOptionId = shippingOptionId;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(2)));
                    return true;
                }
                case 3: {
                    // Type 3 relays a payer detail change struct.
                    PaymentRequestClient_Internal$PaymentRequestClientOnPayerDetailChangeParams params =
                            PaymentRequestClient_Internal$PaymentRequestClientOnPayerDetailChangeParams.deserialize(
                                    servicemessage.getPayload());
                    Interface$AbstractProxy proxy = (PaymentRequestClient_Internal$Proxy) mImpl;
                    PayerDetail detail = params.detail;
                    PaymentRequestClient_Internal$PaymentRequestClientOnPayerDetailChangeParams forwarded =
                            new PaymentRequestClient_Internal$PaymentRequestClientOnPayerDetailChangeParams(0);
                    forwarded.detail = detail;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(3)));
                    return true;
                }
                // Types 4 and 8 call the proxy method directly, with one field taken straight from
                // the decoded struct. No copy of the params struct is built for them.
                case 4:
                    ((PaymentRequestClient_Internal$Proxy) mImpl).onPaymentResponse(
                            PaymentRequestClient_Internal$PaymentRequestClientOnPaymentResponseParams.deserialize(
                                    servicemessage.getPayload()).response);
                    return true;
                case 5: {
                    // Type 5 passes the error value and its message to onError, in that order.
                    PaymentRequestClient_Internal$PaymentRequestClientOnErrorParams params =
                            PaymentRequestClient_Internal$PaymentRequestClientOnErrorParams.deserialize(
                                    servicemessage.getPayload());
                    ((PaymentRequestClient_Internal$Proxy) mImpl).onError(
                            params.error,
                            params.errorMessage);
                    return true;
                }
                case 6: {
                    // Type 6 checks only the data header of its empty struct. If that passes,
                    // onComplete is called with no arguments.
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = PaymentRequestClient_Internal$PaymentRequestClientOnCompleteParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    ((PaymentRequestClient_Internal$Proxy) mImpl).onComplete();
                    return true;
                }
                case 7: {
                    // Type 7 reads the abortedSuccessfully flag from bit 0 at offset 8 and relays
                    // it under header type 7.
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = PaymentRequestClient_Internal$PaymentRequestClientOnAbortParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    PaymentRequestClient_Internal$PaymentRequestClientOnAbortParams params;
                    try {
                        params = new PaymentRequestClient_Internal$PaymentRequestClientOnAbortParams(
                                decoder.readAndValidateDataHeader(versionArray).elementsOrVersion);
                        params.abortedSuccessfully = decoder.readBoolean(8, 0);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    Interface$AbstractProxy proxy = (PaymentRequestClient_Internal$Proxy) mImpl;
                    boolean abortedSuccessfully = params.abortedSuccessfully;
                    PaymentRequestClient_Internal$PaymentRequestClientOnAbortParams forwarded =
                            new PaymentRequestClient_Internal$PaymentRequestClientOnAbortParams(0);
                    forwarded.abortedSuccessfully = abortedSuccessfully;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(7)));
                    return true;
                }
                case 8:
                    ((PaymentRequestClient_Internal$Proxy) mImpl).onCanMakePayment(
                            PaymentRequestClient_Internal$PaymentRequestClientOnCanMakePaymentParams.deserialize(
                                    servicemessage.getPayload()).result);
                    return true;
                case 9: {
                    // Type 9 relays an int result through the handler, while type 8 just above
                    // calls onCanMakePayment on the proxy directly.
                    PaymentRequestClient_Internal$PaymentRequestClientOnHasEnrolledInstrumentParams params =
                            PaymentRequestClient_Internal$PaymentRequestClientOnHasEnrolledInstrumentParams.deserialize(
                                    servicemessage.getPayload());
                    Interface$AbstractProxy proxy = (PaymentRequestClient_Internal$Proxy) mImpl;
                    int result = params.result;
                    PaymentRequestClient_Internal$PaymentRequestClientOnHasEnrolledInstrumentParams forwarded =
                            new PaymentRequestClient_Internal$PaymentRequestClientOnHasEnrolledInstrumentParams(0);
                    forwarded.result = result;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(9)));
                    return true;
                }
                case 10: {
                    // Type 10 relays an empty struct. Its params object is built with the
                    // two-argument constructor (8, 0) rather than the version-only form used by
                    // most other relays here.
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = PaymentRequestClient_Internal$PaymentRequestClientWarnNoFaviconParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    Interface$AbstractProxy proxy = (PaymentRequestClient_Internal$Proxy) mImpl;
                    Struct struct = new PaymentRequestClient_Internal$PaymentRequestClientWarnNoFaviconParams(8, 0);
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            struct.serializeWithHeader(handler.mCore, new MessageHeader(10)));
                    return true;
                }
                default:
                    return false;
            }
        } catch (DeserializationException deserializationexception) {
            System.err.println(deserializationexception.toString());
            return false;
        }

    }

    /**
     * Serves classId 14. mImpl is a PaymentRequest implementation, and each decoded call goes
     * straight to one of its methods; nothing is relayed. Types 0 to 8 are handled. The types with
     * empty params (3, 4, 7, 8) still check their data header, so a malformed payload ends in
     * false before the method runs. For this classId, acceptWithResponder answers only the -1
     * control message.
     */
    private final boolean acceptPaymentRequest(Message message) {
        try {
            ServiceMessage servicemessage = message.asServiceMessage();
            MessageHeader messageheader = servicemessage.mHeader;
            int i;
            if (messageheader.hasFlag(4)) {
                i = 4;
            } else {
                i = 0;
            }
            if (!messageheader.validateHeader(i)) {
                return false;
            }
            int type = messageheader.mType;
            Interface mImpl = this.mImpl;
            switch (type) {
                case -2:
                    return BindingsHelper.handleRunOrClosePipe(
                            PaymentRequest_Internal.MANAGER, servicemessage);
                case 0: {
                    // Type 0 is init: client, method data, details and options are passed in that
                    // order, exactly as decoded.
                    PaymentRequest_Internal$PaymentRequestInitParams params =
                            PaymentRequest_Internal$PaymentRequestInitParams.deserialize(
                                    servicemessage.getPayload());
                    ((PaymentRequest) mImpl).init(
                            params.client,
                            params.methodData,
                            params.details,
                            params.options);
                    return true;
                }
                case 1: {
                    // Type 1, show, passes two decoded values, waitForUpdatedDetails and
                    // hadUserActivation.
                    PaymentRequest_Internal$PaymentRequestShowParams params =
                            PaymentRequest_Internal$PaymentRequestShowParams.deserialize(
                                    servicemessage.getPayload());
                    ((PaymentRequest) mImpl).show(
                            params.waitForUpdatedDetails,
                            params.hadUserActivation);
                    return true;
                }
                // Types 2, 5 and 6 each pass one decoded field: the updated details, the
                // completion result and the retry errors.
                case 2:
                    ((PaymentRequest) mImpl).updateWith(
                            PaymentRequest_Internal$PaymentRequestUpdateWithParams.deserialize(
                                    servicemessage.getPayload()).details);
                    return true;
                case 3: {
                    // Type 3 has no arguments. Decoding the header first means a bad payload never
                    // reaches onPaymentDetailsNotUpdated.
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = PaymentRequest_Internal$PaymentRequestOnPaymentDetailsNotUpdatedParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    ((PaymentRequest) mImpl).onPaymentDetailsNotUpdated();
                    return true;
                }
                case 4: {
                    // Type 4 calls abort only after the header of its empty struct validates.
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = PaymentRequest_Internal$PaymentRequestAbortParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    ((PaymentRequest) mImpl).abort();
                    return true;
                }
                case 5:
                    ((PaymentRequest) mImpl).complete(
                            PaymentRequest_Internal$PaymentRequestCompleteParams.deserialize(
                                    servicemessage.getPayload()).result);
                    return true;
                case 6:
                    ((PaymentRequest) mImpl).retry(
                            PaymentRequest_Internal$PaymentRequestRetryParams.deserialize(
                                    servicemessage.getPayload()).errors);
                    return true;
                case 7: {
                    // Types 7 and 8 call canMakePayment and hasEnrolledInstrument. Neither call
                    // gets arguments or a responder object.
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = PaymentRequest_Internal$PaymentRequestCanMakePaymentParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    ((PaymentRequest) mImpl).canMakePayment();
                    return true;
                }
                case 8: {
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = PaymentRequest_Internal$PaymentRequestHasEnrolledInstrumentParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    ((PaymentRequest) mImpl).hasEnrolledInstrument();
                    return true;
                }
                default:
                    return false;
            }
        } catch (DeserializationException deserializationexception) {
            System.err.println(deserializationexception.toString());
            return false;
        }

    }

    /**
     * Serves classId 15 on the no-reply path, with mImpl as a
     * PersonalDataPageHandler_Internal$Proxy. Only types 0 and 7 are handled here; types 1 to 6
     * carry a responder and belong to acceptWithResponderPersonalDataPageHandler. Both known types
     * are relayed through the proxy's handler rather than handled locally.
     */
    private final boolean acceptPersonalDataPageHandler(Message message) {
        try {
            ServiceMessage servicemessage = message.asServiceMessage();
            MessageHeader messageheader = servicemessage.mHeader;
            int i;
            if (messageheader.hasFlag(4)) {
                i = 4;
            } else {
                i = 0;
            }
            if (!messageheader.validateHeader(i)) {
                return false;
            }
            int type = messageheader.mType;
            if (type == -2) {
                // The -2 control message is answered with SecureOperationStatus.MANAGER, the
                // manager that this classId's responder helper also uses for -1.
                return BindingsHelper.handleRunOrClosePipe(
                        SecureOperationStatus.MANAGER, servicemessage);
            }
            Interface mImpl = this.mImpl;
            switch (type) {
                case 0: {
                    // Type 0 relays the client page. The new struct holds the same
                    // PersonalDataPage object that was decoded.
                    PersonalDataPageHandler_Internal$PersonalDataPageHandlerSetClientPageParams params =
                            PersonalDataPageHandler_Internal$PersonalDataPageHandlerSetClientPageParams.deserialize(
                                    servicemessage.getPayload());
                    Interface$AbstractProxy proxy = (PersonalDataPageHandler_Internal$Proxy) mImpl;
                    PersonalDataPage page = params.page;
                    PersonalDataPageHandler_Internal$PersonalDataPageHandlerSetClientPageParams forwarded =
                            new PersonalDataPageHandler_Internal$PersonalDataPageHandlerSetClientPageParams(0);
                    forwarded.page = page;
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            forwarded.serializeWithHeader(handler.mCore, new MessageHeader(0)));
                    return true;
                }
                case 7: {
                    // Type 7 relays an empty struct built with (8, 0), after only the incoming
                    // data header has been checked.
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = PersonalDataPageHandler_Internal$PersonalDataPageHandlerPongForTestParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    Interface$AbstractProxy proxy = (PersonalDataPageHandler_Internal$Proxy) mImpl;
                    Struct struct = new PersonalDataPageHandler_Internal$PersonalDataPageHandlerPongForTestParams(8, 0);
                    Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                    handler.mMessageReceiver.accept(
                            struct.serializeWithHeader(handler.mCore, new MessageHeader(7)));
                    return true;
                }
                default:
                    // Every type other than 0 and 7 returns false here, including 1 to 6 when they
                    // arrive without a responder.
                    return false;
            }
        } catch (DeserializationException deserializationexception) {
            System.err.println(deserializationexception.toString());
            return false;
        }

    }

    /**
     * Serves classId 17. Besides the -2 control message, only type 0, getInterface, is known. It
     * calls the InterfaceProvider implementation directly with the decoded interfaceName and pipe.
     */
    private final boolean acceptInterfaceProvider(Message message) {
        try {
            ServiceMessage servicemessage = message.asServiceMessage();
            MessageHeader messageheader = servicemessage.mHeader;
            int i;
            if (messageheader.hasFlag(4)) {
                i = 4;
            } else {
                i = 0;
            }
            if (!messageheader.validateHeader(i)) {
                return false;
            }
            int type = messageheader.mType;
            if (type == -2) {
                return BindingsHelper.handleRunOrClosePipe(
                        InterfaceProvider_Internal.MANAGER, servicemessage);
            }
            // Both fields come from one deserialize call. A malformed payload stops before
            // getInterface is called, and the method returns false.
            if (type == 0) {
                InterfaceProvider_Internal$InterfaceProviderGetInterfaceParams params =
                        InterfaceProvider_Internal$InterfaceProviderGetInterfaceParams.deserialize(
                                servicemessage.getPayload());
                ((InterfaceProvider) mImpl).getInterface(
                        params.interfaceName,
                        params.pipe);
                return true;
            }
            // Every other type number is refused.
            return false;
        } catch (DeserializationException deserializationexception) {
            System.err.println(deserializationexception.toString());
            return false;
        }

    }

    /**
     * Serves classId 18 on the no-reply path. Type 0 passes the decoded receiver and options to
     * createBarcodeDetection, and the -2 control message uses BarcodeDetection_Internal.MANAGER$1.
     * Type 1, enumerateSupportedFormats, is served by the responder helper instead.
     */
    private final boolean acceptBarcodeDetectionProvider(Message message) {
        try {
            ServiceMessage servicemessage = message.asServiceMessage();
            MessageHeader messageheader = servicemessage.mHeader;
            int i;
            if (messageheader.hasFlag(4)) {
                i = 4;
            } else {
                i = 0;
            }
            if (!messageheader.validateHeader(i)) {
                return false;
            }
            int type = messageheader.mType;
            if (type == -2) {
                return BindingsHelper.handleRunOrClosePipe(
                        BarcodeDetection_Internal.MANAGER$1, servicemessage);
            }
            // createBarcodeDetection is called on the implementation itself with both decoded
            // values; no relay happens.
            if (type == 0) {
                BarcodeDetectionProvider_Internal$BarcodeDetectionProviderCreateBarcodeDetectionParams params =
                        BarcodeDetectionProvider_Internal$BarcodeDetectionProviderCreateBarcodeDetectionParams.deserialize(
                                servicemessage.getPayload());
                ((BarcodeDetectionProvider) mImpl).createBarcodeDetection(
                        params.receiver,
                        params.options);
                return true;
            }
            return false;
        } catch (DeserializationException deserializationexception) {
            System.err.println(deserializationexception.toString());
            return false;
        }

    }

    /**
     * Serves classId 19 on the no-reply path. Only the -2 control message is accepted, and it is
     * answered with BarcodeDetection_Internal.MANAGER. detect expects a reply and comes through
     * acceptWithResponderBarcodeDetection.
     */
    private final boolean acceptBarcodeDetection(Message message) {
        try {
            ServiceMessage servicemessage = message.asServiceMessage();
            MessageHeader messageheader = servicemessage.mHeader;
            int i;
            if (messageheader.hasFlag(4)) {
                i = 4;
            } else {
                i = 0;
            }
            // The header check and the type test share one condition. Failing either one returns
            // false, so only a valid -2 message reaches BindingsHelper.
            if (!messageheader.validateHeader(i) || messageheader.mType != -2) {
                return false;
            }
            return BindingsHelper.handleRunOrClosePipe(
                    BarcodeDetection_Internal.MANAGER, servicemessage);
        } catch (DeserializationException deserializationexception) {
            System.err.println(deserializationexception.toString());
            return false;
        }

    }

    /**
     * Serves classId 13 when a reply is expected. Control type -1 goes to BindingsHelper.handleRun
     * together with core and the receiver for the reply. Type 11, allowConnectToSource, is the
     * only method handled here. Its reply goes out through a responder object, not through this
     * method's return value.
     */
    private final boolean acceptWithResponderPaymentRequestClient(Message message, MessageReceiver messagereceiver) {
        try {
            ServiceMessage servicemessage = message.asServiceMessage();
            MessageHeader messageheader = servicemessage.mHeader;
            int i;
            // Flag 4 is mirrored as on the no-reply path, with 1 added: 5 when flag 4 is set, 1
            // otherwise.
            if (messageheader.hasFlag(4)) {
                i = 5;
            } else {
                i = 1;
            }
            if (!messageheader.validateHeader(i)) {
                return false;
            }
            int type = messageheader.mType;
            Core core = this.mCore;
            Interface mImpl = this.mImpl;
            switch (type) {
                case -1:
                    // handleRun also gets core and messagereceiver, which gives it the receiver to
                    // answer the -1 control message through; the -2 path has no such receiver.
                    return BindingsHelper.handleRun(core, PaymentRequest_Internal.MANAGER$1,
                            servicemessage, messagereceiver);
                case 11: {
                    // Type 11 passes the url, the url before redirects and whether a redirect was
                    // followed. Alongside these goes a
                    // ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder built
                    // from core, the reply receiver and this header's request id, with 2 as its
                    // last argument. The reply travels through that object.
                    PaymentRequestClient_Internal$PaymentRequestClientAllowConnectToSourceParams params =
                            PaymentRequestClient_Internal$PaymentRequestClientAllowConnectToSourceParams.deserialize(
                                    servicemessage.getPayload());
                    ((PaymentRequestClient_Internal$Proxy) mImpl).allowConnectToSource(
                            params.url,
                            params.urlBeforeRedirects,
                            params.didFollowRedirect,
                            new ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder(
                                    core, messagereceiver, messageheader.mRequestId, 2));
                    return true;
                }
                default:
                    return false;
            }
        } catch (DeserializationException deserializationexception) {
            System.err.println(deserializationexception.toString());
            return false;
        }

    }

    /**
     * Serves classId 15 when a reply is expected. Types 1 to 6 each call the proxy with a
     * ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder that captures core,
     * the reply receiver and the request id. The last constructor argument differs per type: 3, 8,
     * 7, 4, 5 and 6 for types 1 to 6. Control type -1 goes to handleRun with
     * SecureOperationStatus.MANAGER.
     */
    private final boolean acceptWithResponderPersonalDataPageHandler(Message message, MessageReceiver messagereceiver) {
        try {
            ServiceMessage servicemessage = message.asServiceMessage();
            MessageHeader messageheader = servicemessage.mHeader;
            int i;
            if (messageheader.hasFlag(4)) {
                i = 5;
            } else {
                i = 1;
            }
            if (!messageheader.validateHeader(i)) {
                return false;
            }
            int type = messageheader.mType;
            Interface mImpl = this.mImpl;
            Core core = this.mCore;
            switch (type) {
                case -1:
                    return BindingsHelper.handleRun(core, SecureOperationStatus.MANAGER, servicemessage, messagereceiver);
                case 1: {
                    // Type 1 creates a contact: the decoded Contact goes to createContact together
                    // with a responder given 3.
                    PersonalDataPageHandler_Internal$PersonalDataPageHandlerCreateContactParams params =
                            PersonalDataPageHandler_Internal$PersonalDataPageHandlerCreateContactParams.deserialize(
                                    servicemessage.getPayload());
                    PersonalDataPageHandler_Internal$Proxy proxy = (PersonalDataPageHandler_Internal$Proxy) mImpl;
                    Contact contact = params.contact;
                    proxy.createContact(
                            contact,
                            new ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder(
                                    core, messagereceiver, messageheader.mRequestId, 3));
                    return true;
                }
                case 2: {
                    // Type 2 updates a contact with the same shape as type 1, using a responder
                    // given 8.
                    PersonalDataPageHandler_Internal$PersonalDataPageHandlerUpdateContactParams params =
                            PersonalDataPageHandler_Internal$PersonalDataPageHandlerUpdateContactParams.deserialize(
                                    servicemessage.getPayload());
                    PersonalDataPageHandler_Internal$Proxy proxy = (PersonalDataPageHandler_Internal$Proxy) mImpl;
                    Contact contact = params.contact;
                    proxy.updateContact(
                            contact,
                            new ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder(
                                    core, messagereceiver, messageheader.mRequestId, 8));
                    return true;
                }
                case 3: {
                    // Type 3 reads the contact guid by hand as a non-nullable string at offset 8.
                    // A null guid ends in DeserializationException and false, before removeContact
                    // runs.
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = PersonalDataPageHandler_Internal$PersonalDataPageHandlerRemoveContactParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    PersonalDataPageHandler_Internal$PersonalDataPageHandlerRemoveContactParams params;
                    try {
                        params = new PersonalDataPageHandler_Internal$PersonalDataPageHandlerRemoveContactParams(
                                decoder.readAndValidateDataHeader(versionArray).elementsOrVersion);
                        params.guid = decoder.readString(8, false);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    PersonalDataPageHandler_Internal$Proxy proxy =
                            (PersonalDataPageHandler_Internal$Proxy) mImpl;
                    String removecontactparamsguid = params.guid;
                    // The request id comes from this message's header, so the responder's reply is
                    // tied to the request that asked for it.
                    long mrequestid = messageheader.mRequestId;
                    ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder proxytoresponder3 =
                            new ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder(
                                    core, messagereceiver, mrequestid, 7);
                    proxy.removeContact(removecontactparamsguid,
                            proxytoresponder3);
                    return true;
                }
                case 4: {
                    // Type 4 decodes the guid the same way as type 3 and passes it to getContact
                    // with a responder given 4.
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = PersonalDataPageHandler_Internal$PersonalDataPageHandlerGetContactParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    PersonalDataPageHandler_Internal$PersonalDataPageHandlerGetContactParams params;
                    try {
                        params = new PersonalDataPageHandler_Internal$PersonalDataPageHandlerGetContactParams(
                                decoder.readAndValidateDataHeader(versionArray).elementsOrVersion);
                        params.guid = decoder.readString(8, false);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    PersonalDataPageHandler_Internal$Proxy proxy2 =
                            (PersonalDataPageHandler_Internal$Proxy) mImpl;
                    String getcontactparamsguid = params.guid;
                    long mrequestid2 = messageheader.mRequestId;
                    ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder proxytoresponder4 =
                            new ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder(
                                    core, messagereceiver, mrequestid2, 4);
                    proxy2.getContact(getcontactparamsguid,
                            proxytoresponder4);
                    return true;
                }
                case 5: {
                    // Types 5 and 6 have empty params. After the header check, getContacts or
                    // reloadIdProfiles is called with only the responder.
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = PersonalDataPageHandler_Internal$PersonalDataPageHandlerGetContactsParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    ((PersonalDataPageHandler_Internal$Proxy) mImpl).getContacts(
                            new ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder(
                                    core, messagereceiver, messageheader.mRequestId, 5));
                    return true;
                }
                case 6: {
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = PersonalDataPageHandler_Internal$PersonalDataPageHandlerReloadIdProfilesParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    ((PersonalDataPageHandler_Internal$Proxy) mImpl).reloadIdProfiles(
                            new ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder(
                                    core, messagereceiver, messageheader.mRequestId, 6));
                    return true;
                }
                default:
                    // Types 0 and 7 expect no reply and return false here; they are served by
                    // acceptPersonalDataPageHandler.
                    return false;
            }
        } catch (DeserializationException deserializationexception) {
            System.err.println(deserializationexception.toString());
            return false;
        }

    }

    /**
     * Serves classId 16 when a reply is expected. No method of this branch takes a responder, so
     * only the -1 control message is accepted, answered with SecureOperationStatus.MANAGER$1.
     */
    private final boolean acceptWithResponderPersonalDataPage(Message message, MessageReceiver messagereceiver) {
        try {
            ServiceMessage servicemessage = message.asServiceMessage();
            MessageHeader messageheader = servicemessage.mHeader;
            int i;
            if (messageheader.hasFlag(4)) {
                i = 5;
            } else {
                i = 1;
            }
            // Written as one negated condition: a failed header check or any type other than -1
            // returns false.
            if (!messageheader.validateHeader(i) || messageheader.mType != -1) {
                return false;
            }
            return BindingsHelper.handleRun(mCore, SecureOperationStatus.MANAGER$1,
                    servicemessage, messagereceiver);
        } catch (DeserializationException deserializationexception) {
            System.err.println(deserializationexception.toString());
            return false;
        }

    }

    /**
     * Serves classId 17 when a reply is expected. Only the -1 control message is accepted, with
     * InterfaceProvider_Internal.MANAGER, because getInterface is served on the no-reply path.
     */
    private final boolean acceptWithResponderInterfaceProvider(Message message, MessageReceiver messagereceiver) {
        try {
            ServiceMessage servicemessage = message.asServiceMessage();
            MessageHeader messageheader = servicemessage.mHeader;
            int i;
            if (messageheader.hasFlag(4)) {
                i = 5;
            } else {
                i = 1;
            }
            if (!messageheader.validateHeader(i) || messageheader.mType != -1) {
                return false;
            }
            return BindingsHelper.handleRun(mCore, InterfaceProvider_Internal.MANAGER,
                    servicemessage, messagereceiver);
        } catch (DeserializationException deserializationexception) {
            System.err.println(deserializationexception.toString());
            return false;
        }

    }

    /**
     * Serves classId 18 when a reply is expected. -1 goes to handleRun with
     * BarcodeDetection_Internal.MANAGER$1. Type 1 first checks the header of its empty struct,
     * then calls enumerateSupportedFormats with a responder given 9.
     */
    private final boolean acceptWithResponderBarcodeDetectionProvider(Message message, MessageReceiver messagereceiver) {
        try {
            ServiceMessage servicemessage = message.asServiceMessage();
            MessageHeader messageheader = servicemessage.mHeader;
            int i;
            if (messageheader.hasFlag(4)) {
                i = 5;
            } else {
                i = 1;
            }
            if (!messageheader.validateHeader(i)) {
                return false;
            }
            int type = messageheader.mType;
            Core core = this.mCore;
            switch (type) {
                case -1:
                    return BindingsHelper.handleRun(core,
                            BarcodeDetection_Internal.MANAGER$1, servicemessage, messagereceiver);
                case 1: {
                    Message payload = servicemessage.getPayload();
                    DataHeader[] versionArray = BarcodeDetectionProvider_Internal$BarcodeDetectionProviderEnumerateSupportedFormatsParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    ((BarcodeDetectionProvider) mImpl).enumerateSupportedFormats(
                            new ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder(
                                    core, messagereceiver, messageheader.mRequestId, 9));
                    return true;
                }
                default:
                    return false;
            }
        } catch (DeserializationException deserializationexception) {
            System.err.println(deserializationexception.toString());
            return false;
        }

    }

    /**
     * Serves classId 19 when a reply is expected. Type 0 decodes bitmapData and passes it to
     * detect along with a responder given 10; -1 uses BarcodeDetection_Internal.MANAGER.
     */
    private final boolean acceptWithResponderBarcodeDetection(Message message, MessageReceiver messagereceiver) {
        try {
            ServiceMessage servicemessage = message.asServiceMessage();
            MessageHeader messageheader = servicemessage.mHeader;
            int i;
            if (messageheader.hasFlag(4)) {
                i = 5;
            } else {
                i = 1;
            }
            if (!messageheader.validateHeader(i)) {
                return false;
            }
            int type = messageheader.mType;
            Core core = this.mCore;
            Interface mImpl = this.mImpl;
            switch (type) {
                case -1:
                    return BindingsHelper.handleRun(core, BarcodeDetection_Internal.MANAGER,
                            servicemessage, messagereceiver);
                // The bitmap field is taken straight from deserialize. If the payload is rejected,
                // detect never runs and the method returns false.
                case 0:
                    ((BarcodeDetection) mImpl).detect(
                            BarcodeDetection_Internal$BarcodeDetectionDetectParams.deserialize(
                                    servicemessage.getPayload()).bitmapData,
                            new ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder(
                                    core, messagereceiver, messageheader.mRequestId, 10));
                    return true;
                default:
                    return false;
            }
        } catch (DeserializationException deserializationexception) {
            System.err.println(deserializationexception.toString());
            return false;
        }

    }

    /**
     * Entry point for messages that expect no reply. Some classIds delegate to a private helper
     * (9, 11, 13, 14, 15, 17, 18, 19). The rest run an inline branch with the same steps: convert
     * the message, validate against flags 4 or 0, answer type -2 through BindingsHelper, decode
     * the known types, and return false for everything else. A branch returns true once it has
     * dispatched the message; it does not report what the implementation did with it.
     */
    @Override // org.chromium.mojo.bindings.Interface$Stub
    public final boolean accept(Message message) {
        switch (classId) {
            // Branch 0 serves Nfc. Types 0, 2, 4 and 6 need no reply and call the implementation
            // directly; types 1, 3 and 5 are left to acceptWithResponder.
            case 0:
                try {
                    ServiceMessage servicemessage = message.asServiceMessage();
                    MessageHeader messageheader = servicemessage.mHeader;
                    int i;
                    if (messageheader.hasFlag(4)) {
                        i = 4;
                    } else {
                        i = 0;
                    }
                    if (!messageheader.validateHeader(i)) {
                        return false;
                    }
                    int type = messageheader.mType;
                    if (type == -2) {
                        // The -2 control message for Nfc uses Nfc_Internal.MANAGER. Branches 3, 4
                        // and 5 use MANAGER$1, MANAGER$2 and MANAGER$3 from the same class.
                        return BindingsHelper.handleRunOrClosePipe(
                                Nfc_Internal.MANAGER, servicemessage);
                    }
                    Interface mImpl = this.mImpl;
                    // Type 0 passes the decoded client to setClient.
                    if (type == 0) {
                        ((Nfc) mImpl).setClient(
                                Nfc_Internal$NfcSetClientParams.deserialize(
                                        servicemessage.getPayload()).client);
                        return true;
                    }
                    if (type == 2) {
                        // Types 2 and 4 carry empty structs. Only the data header is validated
                        // before cancelPush or cancelMakeReadOnly runs, so a malformed header
                        // stops the call.
                        Message payload2 = servicemessage.getPayload();
                        DataHeader[] cancelPushVersionArray = Nfc_Internal$NfcCancelPushParams.VERSION_ARRAY;
                        Decoder decoder2 = new Decoder(payload2);
                        decoder2.increaseStackDepth();
                        try {
                            decoder2.readAndValidateDataHeader(
                                    cancelPushVersionArray);
                        } finally {
                            decoder2.decreaseStackDepth();
                        }
                        ((Nfc) mImpl).cancelPush();
                        return true;
                    }
                    if (type == 4) {
                        Message payload3 = servicemessage.getPayload();
                        DataHeader[] cancelMakeReadOnlyVersionArray = Nfc_Internal$NfcCancelMakeReadOnlyParams.VERSION_ARRAY;
                        Decoder decoder3 = new Decoder(payload3);
                        decoder3.increaseStackDepth();
                        try {
                            decoder3.readAndValidateDataHeader(
                                    cancelMakeReadOnlyVersionArray);
                        } finally {
                            decoder3.decreaseStackDepth();
                        }
                        ((Nfc) mImpl).cancelMakeReadOnly();
                        return true;
                    }
                    if (type == 6) {
                        // Type 6 reads the watch id as a 32-bit int at offset 8 and passes it to
                        // cancelWatch as read. This code does not compare it with any id given to
                        // watch.
                        Message payload4 = servicemessage.getPayload();
                        DataHeader[] cancelWatchVersionArray = Nfc_Internal$NfcCancelWatchParams.VERSION_ARRAY;
                        Decoder decoder4 = new Decoder(payload4);
                        decoder4.increaseStackDepth();
                        Nfc_Internal$NfcCancelWatchParams params;
                        try {
                            params = new Nfc_Internal$NfcCancelWatchParams(
                                    decoder4.readAndValidateDataHeader(cancelWatchVersionArray).elementsOrVersion);
                            params.id = decoder4.readInt(8);
                        } finally {
                            decoder4.decreaseStackDepth();
                        }
                        ((Nfc) mImpl).cancelWatch(params.id);
                        return true;
                    }
                    // Any other type returns false on this path, including odd ones that arrive
                    // without a responder.
                    return false;
                } catch (DeserializationException deserializationexception) {
                    // Each inline branch has its own catch with the same effect: the decode
                    // failure is printed and the message is refused.
                    System.err.println(deserializationexception.toString());
                    return false;
                }
            // Branch 1 serves ImeRenderWidgetHost: -2 is answered with Blob_Internal.MANAGER_2,
            // and type 0 passes the decoded cursorAnchorInfo to updateCursorAnchorInfo.
            case 1:
                try {
                    ServiceMessage servicemessage2 = message.asServiceMessage();
                    MessageHeader messageheader2 = servicemessage2.mHeader;
                    int i2;
                    if (messageheader2.hasFlag(4)) {
                        i2 = 4;
                    } else {
                        i2 = 0;
                    }
                    if (!messageheader2.validateHeader(i2)) {
                        return false;
                    }
                    int type1 = messageheader2.mType;
                    if (type1 == -2) {
                        return BindingsHelper.handleRunOrClosePipe(
                                Blob_Internal.MANAGER_2, servicemessage2);
                    }
                    if (type1 == 0) {
                        ((ImeRenderWidgetHost) this.mImpl).updateCursorAnchorInfo(
                                ImeRenderWidgetHost_Internal$ImeRenderWidgetHostUpdateCursorAnchorInfoParams.deserialize(
                                        servicemessage2.getPayload()).cursorAnchorInfo);
                        return true;
                    }
                    return false;
                } catch (DeserializationException deserializationexception2) {
                    System.err.println(deserializationexception2.toString());
                    return false;
                }
            // Branch 2 serves TextFragmentReceiver through a proxy. Types 0 and 2 are empty-struct
            // relays sent on through the proxy's handler, while types 1, 3, 4 and 5 need replies
            // and go through acceptWithResponder. The -2 control message uses
            // Blob_Internal.MANAGER$1_2.
            case 2:
                try {
                    ServiceMessage servicemessage3 = message.asServiceMessage();
                    MessageHeader messageheader3 = servicemessage3.mHeader;
                    int i3;
                    if (messageheader3.hasFlag(4)) {
                        i3 = 4;
                    } else {
                        i3 = 0;
                    }
                    if (!messageheader3.validateHeader(i3)) {
                        return false;
                    }
                    int type2 = messageheader3.mType;
                    if (type2 == -2) {
                        return BindingsHelper.handleRunOrClosePipe(
                                Blob_Internal.MANAGER$1_2, servicemessage3);
                    }
                    Interface mImpl2 = this.mImpl;
                    if (type2 == 0) {
                        Message payload5 = servicemessage3.getPayload();
                        DataHeader[] cancelVersionArray = TextFragmentReceiver_Internal$TextFragmentReceiverCancelParams.VERSION_ARRAY;
                        Decoder decoder5 = new Decoder(payload5);
                        decoder5.increaseStackDepth();
                        try {
                            decoder5.readAndValidateDataHeader(
                                    cancelVersionArray);
                        } finally {
                            decoder5.decreaseStackDepth();
                        }
                        Interface$AbstractProxy proxy = (TextFragmentReceiver_Internal$Proxy) mImpl2;
                        // Built with (8, 0) and serialized under header type 0, matching the
                        // incoming cancel message.
                        Struct struct = new TextFragmentReceiver_Internal$TextFragmentReceiverCancelParams(8, 0);
                        Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                        handler.mMessageReceiver.accept(
                                struct.serializeWithHeader(handler.mCore, new MessageHeader(0)));
                        return true;
                    } else {
                        if (type2 == 2) {
                            Message payload6 = servicemessage3.getPayload();
                            DataHeader[] removeFragmentsVersionArray = TextFragmentReceiver_Internal$TextFragmentReceiverRemoveFragmentsParams.VERSION_ARRAY;
                            Decoder decoder6 = new Decoder(payload6);
                            decoder6.increaseStackDepth();
                            try {
                                decoder6.readAndValidateDataHeader(
                                        removeFragmentsVersionArray);
                            } finally {
                                decoder6.decreaseStackDepth();
                            }
                            Interface$AbstractProxy proxy = (TextFragmentReceiver_Internal$Proxy) mImpl2;
                            // The same relay for type 2, remove fragments, with header type 2.
                            Struct struct = new TextFragmentReceiver_Internal$TextFragmentReceiverRemoveFragmentsParams(8, 0);
                            Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                            handler.mMessageReceiver.accept(
                                    struct.serializeWithHeader(handler.mCore, new MessageHeader(2)));
                            return true;
                        }
                        return false;
                    }
                } catch (DeserializationException deserializationexception3) {
                    System.err.println(deserializationexception3.toString());
                    return false;
                }
            // Branch 3 accepts only the -2 control message, answered with Nfc_Internal.MANAGER$1.
            // The one method it serves, queryNextStatus, needs a reply and is on the responder
            // path.
            case 3:
                try {
                    ServiceMessage servicemessage4 = message.asServiceMessage();
                    MessageHeader messageheader4 = servicemessage4.mHeader;
                    int i4;
                    if (messageheader4.hasFlag(4)) {
                        i4 = 4;
                    } else {
                        i4 = 0;
                    }
                    if (!messageheader4.validateHeader(i4)) {
                        return false;
                    }
                    if (messageheader4.mType == -2) {
                        return BindingsHelper.handleRunOrClosePipe(
                                Nfc_Internal.MANAGER$1, servicemessage4);
                    }
                    return false;
                } catch (DeserializationException deserializationexception4) {
                    System.err.println(deserializationexception4.toString());
                    return false;
                }
            // Branch 4 serves an NfcClient proxy. Type 0 calls onWatch directly with the watch
            // ids, serial number and message, while type 1 relays the NdefError through the
            // proxy's handler.
            case 4:
                try {
                    ServiceMessage servicemessage5 = message.asServiceMessage();
                    MessageHeader messageheader5 = servicemessage5.mHeader;
                    int i5;
                    if (messageheader5.hasFlag(4)) {
                        i5 = 4;
                    } else {
                        i5 = 0;
                    }
                    if (!messageheader5.validateHeader(i5)) {
                        return false;
                    }
                    int type3 = messageheader5.mType;
                    if (type3 == -2) {
                        return BindingsHelper.handleRunOrClosePipe(
                                Nfc_Internal.MANAGER$2, servicemessage5);
                    }
                    Interface mImpl3 = this.mImpl;
                    if (type3 == 0) {
                        NfcClient_Internal$NfcClientOnWatchParams params =
                                NfcClient_Internal$NfcClientOnWatchParams.deserialize(
                                        servicemessage5.getPayload());
                        ((NfcClient_Internal$Proxy) mImpl3).onWatch(
                                params.watchIds,
                                params.serialNumber,
                                params.message);
                        return true;
                    } else if (type3 == 1) {
                        NfcClient_Internal$NfcClientOnErrorParams params =
                                NfcClient_Internal$NfcClientOnErrorParams.deserialize(
                                        servicemessage5.getPayload());
                        Interface$AbstractProxy proxy = (NfcClient_Internal$Proxy) mImpl3;
                        // Only the error struct is carried into the new version-0 params object
                        // sent under header type 1.
                        NdefError error = params.error;
                        NfcClient_Internal$NfcClientOnErrorParams forwarded =
                                new NfcClient_Internal$NfcClientOnErrorParams(0);
                        forwarded.error = error;
                        Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                        handler.mMessageReceiver.accept(
                                forwarded.serializeWithHeader(handler.mCore, new MessageHeader(1)));
                        return true;
                    } else {
                        return false;
                    }
                } catch (DeserializationException deserializationexception5) {
                    System.err.println(deserializationexception5.toString());
                    return false;
                }
            // Branch 5 serves NfcProvider with three direct calls: getNfcForHost with a host id
            // and receiver, then suspendNfcOperations and resumeNfcOperations, which take no
            // arguments but still validate their empty structs first.
            case 5:
                try {
                    ServiceMessage servicemessage6 = message.asServiceMessage();
                    MessageHeader messageheader6 = servicemessage6.mHeader;
                    int i6;
                    if (messageheader6.hasFlag(4)) {
                        i6 = 4;
                    } else {
                        i6 = 0;
                    }
                    if (!messageheader6.validateHeader(i6)) {
                        return false;
                    }
                    int type4 = messageheader6.mType;
                    if (type4 == -2) {
                        return BindingsHelper.handleRunOrClosePipe(
                                Nfc_Internal.MANAGER$3, servicemessage6);
                    }
                    Interface mImpl4 = this.mImpl;
                    if (type4 == 0) {
                        NfcProvider_Internal$NfcProviderGetNfcForHostParams params =
                                NfcProvider_Internal$NfcProviderGetNfcForHostParams.deserialize(
                                        servicemessage6.getPayload());
                        ((NfcProvider) mImpl4).getNfcForHost(
                                params.hostId,
                                params.receiver);
                        return true;
                    } else if (type4 == 1) {
                        Message payload7 = servicemessage6.getPayload();
                        DataHeader[] suspendVersionArray = NfcProvider_Internal$NfcProviderSuspendNfcOperationsParams.VERSION_ARRAY;
                        Decoder decoder7 = new Decoder(payload7);
                        decoder7.increaseStackDepth();
                        try {
                            decoder7.readAndValidateDataHeader(
                                    suspendVersionArray);
                        } finally {
                            decoder7.decreaseStackDepth();
                        }
                        ((NfcProvider) mImpl4).suspendNfcOperations();
                        return true;
                    } else {
                        if (type4 == 2) {
                            Message payload8 = servicemessage6.getPayload();
                            DataHeader[] resumeVersionArray = NfcProvider_Internal$NfcProviderResumeNfcOperationsParams.VERSION_ARRAY;
                            Decoder decoder8 = new Decoder(payload8);
                            decoder8.increaseStackDepth();
                            try {
                                decoder8.readAndValidateDataHeader(
                                        resumeVersionArray);
                            } finally {
                                decoder8.decreaseStackDepth();
                            }
                            ((NfcProvider) mImpl4).resumeNfcOperations();
                            return true;
                        }
                        return false;
                    }
                } catch (DeserializationException deserializationexception6) {
                    System.err.println(deserializationexception6.toString());
                    return false;
                }
            // Branch 6 serves an AndroidOverlayClient proxy. Types 3 and 0 are relayed, type 1
            // calls onDestroyed directly, and type 2 needs a reply and is handled by
            // acceptWithResponder. The order of the tests does not matter, because each compares a
            // different value.
            case 6:
                try {
                    ServiceMessage servicemessage7 = message.asServiceMessage();
                    MessageHeader messageheader7 = servicemessage7.mHeader;
                    int i7;
                    if (messageheader7.hasFlag(4)) {
                        i7 = 4;
                    } else {
                        i7 = 0;
                    }
                    if (!messageheader7.validateHeader(i7)) {
                        return false;
                    }
                    int type5 = messageheader7.mType;
                    if (type5 == -2) {
                        return BindingsHelper.handleRunOrClosePipe(
                                AndroidOverlay_Internal.MANAGER$1, servicemessage7);
                    }
                    Interface mImpl5 = this.mImpl;
                    if (type5 == 3) {
                        Message payload = servicemessage7.getPayload();
                        DataHeader[] versionArray = AndroidOverlayClient_Internal$AndroidOverlayClientOnPowerEfficientStateParams.VERSION_ARRAY;
                        Decoder decoder = new Decoder(payload);
                        decoder.increaseStackDepth();
                        AndroidOverlayClient_Internal$AndroidOverlayClientOnPowerEfficientStateParams params;
                        try {
                            params = new AndroidOverlayClient_Internal$AndroidOverlayClientOnPowerEfficientStateParams(
                                    decoder.readAndValidateDataHeader(versionArray).elementsOrVersion);
                            // isPowerEfficient is bit 0 of the byte at offset 8.
                            params.isPowerEfficient = decoder.readBoolean(8, 0);
                        } finally {
                            decoder.decreaseStackDepth();
                        }
                        Interface$AbstractProxy proxy = (AndroidOverlayClient_Internal$Proxy) mImpl5;
                        boolean isPowerEfficient = params.isPowerEfficient;
                        AndroidOverlayClient_Internal$AndroidOverlayClientOnPowerEfficientStateParams forwarded =
                                new AndroidOverlayClient_Internal$AndroidOverlayClientOnPowerEfficientStateParams(0);
                        forwarded.isPowerEfficient = isPowerEfficient;
                        Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                        handler.mMessageReceiver.accept(
                                forwarded.serializeWithHeader(handler.mCore, new MessageHeader(3)));
                        return true;
                    } else if (type5 == 0) {
                        Message payload = servicemessage7.getPayload();
                        DataHeader[] versionArray = AndroidOverlayClient_Internal$AndroidOverlayClientOnSurfaceReadyParams.VERSION_ARRAY;
                        Decoder decoder = new Decoder(payload);
                        decoder.increaseStackDepth();
                        AndroidOverlayClient_Internal$AndroidOverlayClientOnSurfaceReadyParams params;
                        try {
                            params = new AndroidOverlayClient_Internal$AndroidOverlayClientOnSurfaceReadyParams(
                                    decoder.readAndValidateDataHeader(versionArray).elementsOrVersion);
                            // surfaceKey is a 64-bit value read at offset 8 and copied unchanged
                            // into the relayed struct.
                            params.surfaceKey = decoder.readLong(8);
                        } finally {
                            decoder.decreaseStackDepth();
                        }
                        Interface$AbstractProxy proxy = (AndroidOverlayClient_Internal$Proxy) mImpl5;
                        long surfaceKey = params.surfaceKey;
                        AndroidOverlayClient_Internal$AndroidOverlayClientOnSurfaceReadyParams forwarded =
                                new AndroidOverlayClient_Internal$AndroidOverlayClientOnSurfaceReadyParams(0);
                        forwarded.surfaceKey = surfaceKey;
                        Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                        handler.mMessageReceiver.accept(
                                forwarded.serializeWithHeader(handler.mCore, new MessageHeader(0)));
                        return true;
                    } else if (type5 == 1) {
                        // Type 1 has an empty struct. onDestroyed is called on the proxy itself
                        // rather than sent on through its handler.
                        Message payload = servicemessage7.getPayload();
                        DataHeader[] versionArray = AndroidOverlayClient_Internal$AndroidOverlayClientOnDestroyedParams.VERSION_ARRAY;
                        Decoder decoder = new Decoder(payload);
                        decoder.increaseStackDepth();
                        try {
                            decoder.readAndValidateDataHeader(versionArray);
                        } finally {
                            decoder.decreaseStackDepth();
                        }
                        ((AndroidOverlayClient_Internal$Proxy) mImpl5).onDestroyed();
                        return true;
                    } else {
                        return false;
                    }
                } catch (DeserializationException deserializationexception7) {
                    System.err.println(deserializationexception7.toString());
                    return false;
                }
            // Branch 7 serves AndroidOverlayProvider: type 0 passes overlay, client and config, as
            // decoded, to createOverlay.
            case 7:
                try {
                    ServiceMessage servicemessage8 = message.asServiceMessage();
                    MessageHeader messageheader8 = servicemessage8.mHeader;
                    int i8;
                    if (messageheader8.hasFlag(4)) {
                        i8 = 4;
                    } else {
                        i8 = 0;
                    }
                    if (!messageheader8.validateHeader(i8)) {
                        return false;
                    }
                    int type6 = messageheader8.mType;
                    if (type6 == -2) {
                        return BindingsHelper.handleRunOrClosePipe(
                                AndroidOverlay_Internal.MANAGER$2, servicemessage8);
                    }
                    if (type6 == 0) {
                        AndroidOverlayProvider_Internal$AndroidOverlayProviderCreateOverlayParams params =
                                AndroidOverlayProvider_Internal$AndroidOverlayProviderCreateOverlayParams.deserialize(
                                        servicemessage8.getPayload());
                        ((AndroidOverlayProvider) this.mImpl).createOverlay(
                                params.overlay,
                                params.client,
                                params.config);
                        return true;
                    }
                    return false;
                } catch (DeserializationException deserializationexception8) {
                    System.err.println(deserializationexception8.toString());
                    return false;
                }
            // Branch 8 serves AndroidOverlay: type 0 passes the decoded rect to scheduleLayout.
            case 8:
                try {
                    ServiceMessage servicemessage9 = message.asServiceMessage();
                    MessageHeader messageheader9 = servicemessage9.mHeader;
                    int i9;
                    if (messageheader9.hasFlag(4)) {
                        i9 = 4;
                    } else {
                        i9 = 0;
                    }
                    if (!messageheader9.validateHeader(i9)) {
                        return false;
                    }
                    int type7 = messageheader9.mType;
                    if (type7 == -2) {
                        return BindingsHelper.handleRunOrClosePipe(
                                AndroidOverlay_Internal.MANAGER, servicemessage9);
                    }
                    if (type7 == 0) {
                        ((AndroidOverlay) this.mImpl).scheduleLayout(
                                AndroidOverlay_Internal$AndroidOverlayScheduleLayoutParams.deserialize(
                                        servicemessage9.getPayload()).rect);
                        return true;
                    }
                    return false;
                } catch (DeserializationException deserializationexception9) {
                    System.err.println(deserializationexception9.toString());
                    return false;
                }
            // Branch 9's no-reply types are handled by acceptUrlLoaderClient.
            case 9:
                return acceptUrlLoaderClient(message);
            // Branch 10 relays the NeuroEditorHandlerMobileFactory create call. The page proxy and
            // the handler InterfaceRequest are copied into a fresh version-0 struct and sent on
            // with header type 0 through the factory proxy's handler. -2 uses
            // NeuroEditor_Internal.MANAGER$1.
            case 10:
                try {
                    ServiceMessage servicemessage10 = message.asServiceMessage();
                    MessageHeader messageheader10 = servicemessage10.mHeader;
                    int i10;
                    if (messageheader10.hasFlag(4)) {
                        i10 = 4;
                    } else {
                        i10 = 0;
                    }
                    if (!messageheader10.validateHeader(i10)) {
                        return false;
                    }
                    int type8 = messageheader10.mType;
                    if (type8 == -2) {
                        return BindingsHelper.handleRunOrClosePipe(
                                NeuroEditor_Internal.MANAGER$1, servicemessage10);
                    }
                    if (type8 == 0) {
                        NeuroEditorHandlerMobileFactory_Internal$NeuroEditorHandlerMobileFactoryCreateNeuroEditorHandlerMobileParams params =
                                NeuroEditorHandlerMobileFactory_Internal$NeuroEditorHandlerMobileFactoryCreateNeuroEditorHandlerMobileParams.deserialize(
                                        servicemessage10.getPayload());
                        Interface$AbstractProxy proxy = (NeuroEditorHandlerMobileFactory_Internal$Proxy) this.mImpl;
                        NeuroEditor_Internal$Proxy page = params.page;
                        // The request object is the same one that was decoded, so the outgoing
                        // message carries the request decoded from the incoming one.
                        InterfaceRequest handlerRequest = params.handler;
                        NeuroEditorHandlerMobileFactory_Internal$NeuroEditorHandlerMobileFactoryCreateNeuroEditorHandlerMobileParams forwarded =
                                new NeuroEditorHandlerMobileFactory_Internal$NeuroEditorHandlerMobileFactoryCreateNeuroEditorHandlerMobileParams(0);
                        forwarded.page = page;
                        forwarded.handler = handlerRequest;
                        Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                        handler.mMessageReceiver.accept(
                                forwarded.serializeWithHeader(handler.mCore, new MessageHeader(0)));
                        return true;
                    }
                    return false;
                } catch (DeserializationException deserializationexception10) {
                    System.err.println(deserializationexception10.toString());
                    return false;
                }
            // Branch 11 delegates to acceptNeuroEditor.
            case 11:
                return acceptNeuroEditor(message);
            // Branch 12 accepts only the -2 control message, with
            // PassportApiService_Internal.MANAGER. openAuthDialog needs a reply and goes through
            // acceptWithResponder.
            case 12:
                try {
                    ServiceMessage servicemessage11 = message.asServiceMessage();
                    MessageHeader messageheader11 = servicemessage11.mHeader;
                    int i11;
                    if (messageheader11.hasFlag(4)) {
                        i11 = 4;
                    } else {
                        i11 = 0;
                    }
                    if (!messageheader11.validateHeader(i11) || messageheader11.mType != -2) {
                        return false;
                    }
                    return BindingsHelper.handleRunOrClosePipe(
                            PassportApiService_Internal.MANAGER, servicemessage11);
                } catch (DeserializationException deserializationexception11) {
                    System.err.println(deserializationexception11.toString());
                    return false;
                }
            // Branches 13, 14 and 15 delegate to their helpers.
            case 13:
                return acceptPaymentRequestClient(message);
            case 14:
                return acceptPaymentRequest(message);
            case 15:
                return acceptPersonalDataPageHandler(message);
            // Branch 16 serves PersonalDataPage. Type 0 passes the contacts to onContactsChanged,
            // and type 1 validates an empty struct and calls pingForTest; -2 uses
            // SecureOperationStatus.MANAGER$1.
            case 16:
                try {
                    ServiceMessage servicemessage12 = message.asServiceMessage();
                    MessageHeader messageheader12 = servicemessage12.mHeader;
                    int i12;
                    if (messageheader12.hasFlag(4)) {
                        i12 = 4;
                    } else {
                        i12 = 0;
                    }
                    if (!messageheader12.validateHeader(i12)) {
                        return false;
                    }
                    int type9 = messageheader12.mType;
                    if (type9 == -2) {
                        return BindingsHelper.handleRunOrClosePipe(
                                SecureOperationStatus.MANAGER$1, servicemessage12);
                    }
                    Interface mImpl6 = this.mImpl;
                    if (type9 == 0) {
                        PersonalDataPage_Internal$PersonalDataPageOnContactsChangedParams params =
                                PersonalDataPage_Internal$PersonalDataPageOnContactsChangedParams.deserialize(
                                        servicemessage12.getPayload());
                        ((PersonalDataPage) mImpl6).onContactsChanged(
                                params.contacts);
                        return true;
                    } else if (type9 == 1) {
                        Message payload = servicemessage12.getPayload();
                        DataHeader[] versionArray = PersonalDataPage_Internal$PersonalDataPagePingForTestParams.VERSION_ARRAY;
                        Decoder decoder = new Decoder(payload);
                        decoder.increaseStackDepth();
                        try {
                            decoder.readAndValidateDataHeader(versionArray);
                        } finally {
                            decoder.decreaseStackDepth();
                        }
                        ((PersonalDataPage) mImpl6).pingForTest();
                        return true;
                    } else {
                        return false;
                    }
                } catch (DeserializationException deserializationexception12) {
                    System.err.println(deserializationexception12.toString());
                    return false;
                }
            // Branches 17, 18 and 19 delegate to their helpers.
            case 17:
                return acceptInterfaceProvider(message);
            case 18:
                return acceptBarcodeDetectionProvider(message);
            case 19:
                return acceptBarcodeDetection(message);
            // Any classId outside 0 to 19 lands here and serves ShareService. Only -2 is accepted,
            // with ShareService_Internal.MANAGER; share needs a reply and is handled in the
            // default branch of acceptWithResponder.
            default:
                try {
                    ServiceMessage servicemessage13 = message.asServiceMessage();
                    MessageHeader messageheader13 = servicemessage13.mHeader;
                    int i13;
                    if (messageheader13.hasFlag(4)) {
                        i13 = 4;
                    } else {
                        i13 = 0;
                    }
                    if (!messageheader13.validateHeader(i13) || messageheader13.mType != -2) {
                        return false;
                    }
                    return BindingsHelper.handleRunOrClosePipe(
                            ShareService_Internal.MANAGER, servicemessage13);
                } catch (DeserializationException deserializationexception13) {
                    System.err.println(deserializationexception13.toString());
                    return false;
                }

        }
    }

    /**
     * Entry point for messages that expect a reply. The flags given to validateHeader are the
     * no-reply values plus 1. Control type -1 goes to BindingsHelper.handleRun with core and the
     * reply receiver, and each known method receives a responder built from core, the receiver and
     * the header's request id. Branches 13 and 15 to 19 delegate to helpers; the others run
     * inline.
     */
    @Override // org.chromium.mojo.bindings.Interface$Stub
    public final boolean acceptWithResponder(Message message, MessageReceiver messagereceiver) {
        switch (classId) {
            // Branch 0 serves the Nfc methods that reply: push (type 1), makeReadOnly (3) and
            // watch (5). Each receives an Nfc_Internal$NfcPushResponseParamsProxyToResponder,
            // constructed with 0, 26 and 27 respectively.
            case 0:
                try {
                    ServiceMessage servicemessage = message.asServiceMessage();
                    MessageHeader messageheader = servicemessage.mHeader;
                    int i;
                    if (messageheader.hasFlag(4)) {
                        i = 5;
                    } else {
                        i = 1;
                    }
                    if (!messageheader.validateHeader(i)) {
                        return false;
                    }
                    int type = messageheader.mType;
                    Core core = this.mCore;
                    Interface mImpl = this.mImpl;
                    switch (type) {
                        case -1:
                            return BindingsHelper.handleRun(core,
                                    Nfc_Internal.MANAGER, servicemessage, messagereceiver);
                        case 1: {
                            // push gets the decoded message and write options. The responder
                            // carries this header's request id, which ties the reply to this
                            // request.
                            Nfc_Internal$NfcPushParams params = Nfc_Internal$NfcPushParams.deserialize(
                                    servicemessage.getPayload());
                            Nfc nfc = (Nfc) mImpl;
                            NdefMessage pushMessage = params.message;
                            NdefWriteOptions options = params.options;
                            nfc.push(
                                    pushMessage,
                                    options,
                                    new Nfc_Internal$NfcPushResponseParamsProxyToResponder(
                                            core, messagereceiver, messageheader.mRequestId, 0));
                            return true;
                        }
                        case 3: {
                            // makeReadOnly takes no argument besides the responder, but the header
                            // of its empty struct is still checked first.
                            Message payload2 = servicemessage.getPayload();
                            DataHeader[] makeReadOnlyVersionArray = Nfc_Internal$NfcMakeReadOnlyParams.VERSION_ARRAY;
                            Decoder decoder2 = new Decoder(payload2);
                            decoder2.increaseStackDepth();
                            try {
                                decoder2.readAndValidateDataHeader(makeReadOnlyVersionArray);
                            } finally {
                                decoder2.decreaseStackDepth();
                            }
                            ((Nfc) mImpl).makeReadOnly(
                                    new Nfc_Internal$NfcPushResponseParamsProxyToResponder(core, messagereceiver, messageheader.mRequestId, 26));
                            return true;
                        }
                        case 5: {
                            Message payload3 = servicemessage.getPayload();
                            // The watch id is read as an int at offset 8 and passed to watch with
                            // a responder constructed with 27.
                            DataHeader[] watchVersionArray = Nfc_Internal$NfcWatchParams.VERSION_ARRAY;
                            Decoder decoder3 = new Decoder(payload3);
                            decoder3.increaseStackDepth();
                            Nfc_Internal$NfcWatchParams params;
                            try {
                                params = new Nfc_Internal$NfcWatchParams(
                                        decoder3.readAndValidateDataHeader(watchVersionArray).elementsOrVersion);
                                params.id = decoder3.readInt(8);
                            } finally {
                                decoder3.decreaseStackDepth();
                            }
                            ((Nfc) mImpl).watch(params.id,
                                    new Nfc_Internal$NfcPushResponseParamsProxyToResponder(core,
                                            messagereceiver, messageheader.mRequestId, 27));
                            return true;
                        }
                        default:
                            return false;
                    }
                } catch (DeserializationException deserializationexception) {
                    System.err.println(deserializationexception.toString());
                    return false;
                }
            // Branch 1 accepts only the -1 control message, with Blob_Internal.MANAGER_2.
            case 1:
                try {
                    ServiceMessage servicemessage2 = message.asServiceMessage();
                    MessageHeader messageheader2 = servicemessage2.mHeader;
                    int i2;
                    if (messageheader2.hasFlag(4)) {
                        i2 = 5;
                    } else {
                        i2 = 1;
                    }
                    if (!messageheader2.validateHeader(i2) || messageheader2.mType != -1) {
                        return false;
                    }
                    return BindingsHelper.handleRun(this.mCore,
                            Blob_Internal.MANAGER_2, servicemessage2, messagereceiver);
                } catch (DeserializationException deserializationexception2) {
                    System.err.println(deserializationexception2.toString());
                    return false;
                }
            // Branch 2 serves TextFragmentReceiver calls that reply. Type 1 calls requestSelector
            // on the proxy directly with a responder. Types 3, 4 and 5 are sent on through the
            // proxy's handler with acceptWithResponder, so the far side's reply comes back through
            // a callback object.
            case 2:
                try {
                    ServiceMessage servicemessage3 = message.asServiceMessage();
                    MessageHeader messageheader3 = servicemessage3.mHeader;
                    int i3;
                    if (messageheader3.hasFlag(4)) {
                        i3 = 5;
                    } else {
                        i3 = 1;
                    }
                    if (!messageheader3.validateHeader(i3)) {
                        return false;
                    }
                    int type2 = messageheader3.mType;
                    Core core2 = this.mCore;
                    if (type2 == -1) {
                        return BindingsHelper.handleRun(core2,
                                Blob_Internal.MANAGER$1_2, servicemessage3, messagereceiver);
                    }
                    if (type2 == 1) {
                        Message payload4 = servicemessage3.getPayload();
                        DataHeader[] requestSelectorVersionArray = TextFragmentReceiver_Internal$TextFragmentReceiverRequestSelectorParams.VERSION_ARRAY;
                        Decoder decoder4 = new Decoder(payload4);
                        decoder4.increaseStackDepth();
                        try {
                            decoder4.readAndValidateDataHeader(
                                    requestSelectorVersionArray);
                        } finally {
                            decoder4.decreaseStackDepth();
                        }
                        ((TextFragmentReceiver_Internal$Proxy) this.mImpl).requestSelector(
                                new Nfc_Internal$NfcPushResponseParamsProxyToResponder(
                                        core2, messagereceiver, messageheader3.mRequestId, 24));
                        return true;
                    } else if (type2 == 3) {
                        Message payload5 = servicemessage3.getPayload();
                        DataHeader[] extractMatchesVersionArray = TextFragmentReceiver_Internal$TextFragmentReceiverExtractTextFragmentsMatchesParams.VERSION_ARRAY;
                        Decoder decoder5 = new Decoder(payload5);
                        decoder5.increaseStackDepth();
                        try {
                            decoder5.readAndValidateDataHeader(
                                    extractMatchesVersionArray);
                        } finally {
                            decoder5.decreaseStackDepth();
                        }
                        // A relayed call builds two objects. One is a ProxyToResponder holding the
                        // original request id; the other is a ForwardToCallback wrapping it, and
                        // both get the same value (22 here). The outgoing header is
                        // MessageHeader(3, 1, 0L): type 3, flags 1 and request id 0, so the
                        // original request id survives only inside the responder.
                        Interface$AbstractProxy proxy = (TextFragmentReceiver_Internal$Proxy) this.mImpl;
                        Nfc_Internal$NfcPushResponseParamsProxyToResponder responder =
                                new Nfc_Internal$NfcPushResponseParamsProxyToResponder(
                                        core2, messagereceiver, messageheader3.mRequestId, 22);
                        Struct struct = new TextFragmentReceiver_Internal$TextFragmentReceiverExtractTextFragmentsMatchesParams(8, 0);
                        Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                        // acceptWithResponder is used rather than accept, so the handler's
                        // receiver gets the callback that will take the far side's reply.
                        handler.mMessageReceiver.acceptWithResponder(
                                struct.serializeWithHeader(handler.mCore, new MessageHeader(3, 1, 0L)),
                                new Nfc_Internal$NfcPushResponseParamsForwardToCallback(responder, 22));
                        return true;
                    } else if (type2 == 4) {
                        Message payload6 = servicemessage3.getPayload();
                        DataHeader[] existingSelectorsVersionArray = TextFragmentReceiver_Internal$TextFragmentReceiverGetExistingSelectorsParams.VERSION_ARRAY;
                        Decoder decoder6 = new Decoder(payload6);
                        decoder6.increaseStackDepth();
                        try {
                            decoder6.readAndValidateDataHeader(
                                    existingSelectorsVersionArray);
                        } finally {
                            decoder6.decreaseStackDepth();
                        }
                        // Type 4 repeats the relay with 23 and header type 4.
                        Interface$AbstractProxy proxy = (TextFragmentReceiver_Internal$Proxy) this.mImpl;
                        Nfc_Internal$NfcPushResponseParamsProxyToResponder responder =
                                new Nfc_Internal$NfcPushResponseParamsProxyToResponder(
                                        core2, messagereceiver, messageheader3.mRequestId, 23);
                        Struct struct = new TextFragmentReceiver_Internal$TextFragmentReceiverGetExistingSelectorsParams(8, 0);
                        Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                        handler.mMessageReceiver.acceptWithResponder(
                                struct.serializeWithHeader(handler.mCore, new MessageHeader(4, 1, 0L)),
                                new Nfc_Internal$NfcPushResponseParamsForwardToCallback(responder, 23));
                        return true;
                    } else if (type2 == 5) {
                        Message payload7 = servicemessage3.getPayload();
                        DataHeader[] firstFragmentRectVersionArray = TextFragmentReceiver_Internal$TextFragmentReceiverExtractFirstFragmentRectParams.VERSION_ARRAY;
                        Decoder decoder7 = new Decoder(payload7);
                        decoder7.increaseStackDepth();
                        try {
                            decoder7.readAndValidateDataHeader(
                                    firstFragmentRectVersionArray);
                        } finally {
                            decoder7.decreaseStackDepth();
                        }
                        // Type 5 repeats it with 21 and header type 5.
                        Interface$AbstractProxy proxy = (TextFragmentReceiver_Internal$Proxy) this.mImpl;
                        Nfc_Internal$NfcPushResponseParamsProxyToResponder responder =
                                new Nfc_Internal$NfcPushResponseParamsProxyToResponder(
                                        core2, messagereceiver, messageheader3.mRequestId, 21);
                        Struct struct = new TextFragmentReceiver_Internal$TextFragmentReceiverExtractFirstFragmentRectParams(8, 0);
                        Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                        handler.mMessageReceiver.acceptWithResponder(
                                struct.serializeWithHeader(handler.mCore, new MessageHeader(5, 1, 0L)),
                                new Nfc_Internal$NfcPushResponseParamsForwardToCallback(responder, 21));
                        return true;
                    } else {
                        return false;
                    }
                } catch (DeserializationException deserializationexception3) {
                    System.err.println(deserializationexception3.toString());
                    return false;
                }
            // Branch 3 serves BatteryMonitor. -1 uses Nfc_Internal.MANAGER$1, and type 0, after
            // its empty struct is checked, calls queryNextStatus with a responder constructed with
            // 25.
            case 3:
                try {
                    ServiceMessage servicemessage4 = message.asServiceMessage();
                    MessageHeader messageheader4 = servicemessage4.mHeader;
                    int i4;
                    if (messageheader4.hasFlag(4)) {
                        i4 = 5;
                    } else {
                        i4 = 1;
                    }
                    if (!messageheader4.validateHeader(i4)) {
                        return false;
                    }
                    int type3 = messageheader4.mType;
                    if (type3 == -1) {
                        return BindingsHelper.handleRun(this.mCore,
                                Nfc_Internal.MANAGER$1, servicemessage4, messagereceiver);
                    }
                    if (type3 == 0) {
                        Message payload8 = servicemessage4.getPayload();
                        DataHeader[] queryNextStatusVersionArray = BatteryMonitor_Internal$BatteryMonitorQueryNextStatusParams.VERSION_ARRAY;
                        Decoder decoder8 = new Decoder(payload8);
                        decoder8.increaseStackDepth();
                        try {
                            decoder8.readAndValidateDataHeader(
                                    queryNextStatusVersionArray);
                        } finally {
                            decoder8.decreaseStackDepth();
                        }
                        ((BatteryMonitor) this.mImpl).queryNextStatus(
                                new Nfc_Internal$NfcPushResponseParamsProxyToResponder(
                                        this.mCore, messagereceiver,
                                        messageheader4.mRequestId, 25));
                        return true;
                    }
                    return false;
                } catch (DeserializationException deserializationexception4) {
                    System.err.println(deserializationexception4.toString());
                    return false;
                }
            // Branches 4 and 5 accept only -1 control messages, with Nfc_Internal.MANAGER$2 and
            // MANAGER$3 respectively. Their methods are all served on the no-reply path.
            case 4:
                try {
                    ServiceMessage servicemessage5 = message.asServiceMessage();
                    MessageHeader messageheader5 = servicemessage5.mHeader;
                    int i5;
                    if (messageheader5.hasFlag(4)) {
                        i5 = 5;
                    } else {
                        i5 = 1;
                    }
                    // Written as a positive condition: a valid header with type -1 is handled, and
                    // everything else falls to the false below.
                    if (messageheader5.validateHeader(i5) && messageheader5.mType == -1) {
                        return BindingsHelper.handleRun(this.mCore,
                                Nfc_Internal.MANAGER$2, servicemessage5, messagereceiver);
                    }
                    return false;
                } catch (DeserializationException deserializationexception5) {
                    System.err.println(deserializationexception5.toString());
                    return false;
                }
            case 5:
                try {
                    ServiceMessage servicemessage6 = message.asServiceMessage();
                    MessageHeader messageheader6 = servicemessage6.mHeader;
                    int i6;
                    if (messageheader6.hasFlag(4)) {
                        i6 = 5;
                    } else {
                        i6 = 1;
                    }
                    if (!messageheader6.validateHeader(i6) || messageheader6.mType != -1) {
                        return false;
                    }
                    return BindingsHelper.handleRun(this.mCore,
                            Nfc_Internal.MANAGER$3, servicemessage6, messagereceiver);
                } catch (DeserializationException deserializationexception6) {
                    System.err.println(deserializationexception6.toString());
                    return false;
                }
            // Branch 6 relays type 2 through the AndroidOverlayClient proxy with
            // acceptWithResponder. It uses a header of type 2 with flags 1 and a responder pair
            // constructed with 28, and the far side's reply goes to the ForwardToCallback. -1 uses
            // AndroidOverlay_Internal.MANAGER$1.
            case 6:
                try {
                    ServiceMessage servicemessage7 = message.asServiceMessage();
                    MessageHeader messageheader7 = servicemessage7.mHeader;
                    int i7;
                    if (messageheader7.hasFlag(4)) {
                        i7 = 5;
                    } else {
                        i7 = 1;
                    }
                    if (!messageheader7.validateHeader(i7)) {
                        return false;
                    }
                    int type4 = messageheader7.mType;
                    if (type4 == -1) {
                        return BindingsHelper.handleRun(this.mCore,
                                AndroidOverlay_Internal.MANAGER$1, servicemessage7, messagereceiver);
                    }
                    if (type4 == 2) {
                        Message payload9 = servicemessage7.getPayload();
                        DataHeader[] synchronouslyDestroyedVersionArray = AndroidOverlayClient_Internal$AndroidOverlayClientOnSynchronouslyDestroyedParams.VERSION_ARRAY;
                        Decoder decoder9 = new Decoder(payload9);
                        decoder9.increaseStackDepth();
                        try {
                            decoder9.readAndValidateDataHeader(
                                    synchronouslyDestroyedVersionArray);
                        } finally {
                            decoder9.decreaseStackDepth();
                        }
                        Interface$AbstractProxy proxy = (AndroidOverlayClient_Internal$Proxy) this.mImpl;
                        Nfc_Internal$NfcPushResponseParamsProxyToResponder responder =
                                new Nfc_Internal$NfcPushResponseParamsProxyToResponder(
                                        this.mCore, messagereceiver,
                                        messageheader7.mRequestId, 28);
                        Struct struct = new AndroidOverlayClient_Internal$AndroidOverlayClientOnSynchronouslyDestroyedParams(8, 0);
                        Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                        handler.mMessageReceiver.acceptWithResponder(
                                struct.serializeWithHeader(handler.mCore, new MessageHeader(2, 1, 0L)),
                                new Nfc_Internal$NfcPushResponseParamsForwardToCallback(responder, 28));
                        return true;
                    } else {
                        return false;
                    }
                } catch (DeserializationException deserializationexception7) {
                    System.err.println(deserializationexception7.toString());
                    return false;
                }
            // Branches 7 and 8 accept only -1 control messages, with
            // AndroidOverlay_Internal.MANAGER$2 and MANAGER.
            case 7:
                try {
                    ServiceMessage servicemessage8 = message.asServiceMessage();
                    MessageHeader messageheader8 = servicemessage8.mHeader;
                    int i8;
                    if (messageheader8.hasFlag(4)) {
                        i8 = 5;
                    } else {
                        i8 = 1;
                    }
                    if (messageheader8.validateHeader(i8) && messageheader8.mType == -1) {
                        return BindingsHelper.handleRun(this.mCore,
                                AndroidOverlay_Internal.MANAGER$2, servicemessage8, messagereceiver);
                    }
                    return false;
                } catch (DeserializationException deserializationexception8) {
                    System.err.println(deserializationexception8.toString());
                    return false;
                }
            case 8:
                try {
                    ServiceMessage servicemessage9 = message.asServiceMessage();
                    MessageHeader messageheader9 = servicemessage9.mHeader;
                    int i9;
                    if (messageheader9.hasFlag(4)) {
                        i9 = 5;
                    } else {
                        i9 = 1;
                    }
                    if (messageheader9.validateHeader(i9) && messageheader9.mType == -1) {
                        return BindingsHelper.handleRun(this.mCore,
                                AndroidOverlay_Internal.MANAGER, servicemessage9, messagereceiver);
                    }
                    return false;
                } catch (DeserializationException deserializationexception9) {
                    System.err.println(deserializationexception9.toString());
                    return false;
                }
            // Branch 9 relays upload progress, type 3. currentPosition and totalSize are copied as
            // 64-bit values into a new struct and sent with acceptWithResponder, with a responder
            // pair constructed with 29; -1 uses UrlLoaderClient_Internal.MANAGER.
            case 9:
                try {
                    ServiceMessage servicemessage10 = message.asServiceMessage();
                    MessageHeader messageheader10 = servicemessage10.mHeader;
                    int i10;
                    if (messageheader10.hasFlag(4)) {
                        i10 = 5;
                    } else {
                        i10 = 1;
                    }
                    if (!messageheader10.validateHeader(i10)) {
                        return false;
                    }
                    int type5 = messageheader10.mType;
                    if (type5 == -1) {
                        return BindingsHelper.handleRun(this.mCore,
                                UrlLoaderClient_Internal.MANAGER,
                                servicemessage10, messagereceiver);
                    }
                    if (type5 == 3) {
                        UrlLoaderClient_Internal$UrlLoaderClientOnUploadProgressParams params =
                                UrlLoaderClient_Internal$UrlLoaderClientOnUploadProgressParams.deserialize(
                                        servicemessage10.getPayload());
                        Interface$AbstractProxy proxy = (UrlLoaderClient_Internal$Proxy) this.mImpl;
                        long currentPosition = params.currentPosition;
                        long totalSize = params.totalSize;
                        Nfc_Internal$NfcPushResponseParamsProxyToResponder responder =
                                new Nfc_Internal$NfcPushResponseParamsProxyToResponder(
                                        this.mCore, messagereceiver, messageheader10.mRequestId, 29);
                        UrlLoaderClient_Internal$UrlLoaderClientOnUploadProgressParams forwarded =
                                new UrlLoaderClient_Internal$UrlLoaderClientOnUploadProgressParams(0);
                        forwarded.currentPosition = currentPosition;
                        forwarded.totalSize = totalSize;
                        Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                        handler.mMessageReceiver.acceptWithResponder(
                                forwarded.serializeWithHeader(handler.mCore, new MessageHeader(3, 1, 0L)),
                                new Nfc_Internal$NfcPushResponseParamsForwardToCallback(responder, 29));
                        return true;
                    } else {
                        return false;
                    }
                } catch (DeserializationException deserializationexception10) {
                    System.err.println(deserializationexception10.toString());
                    return false;
                }
            // Branches 10 and 11 accept only -1, with NeuroEditor_Internal.MANAGER$1 and MANAGER;
            // their methods are served on the no-reply path.
            case 10:
                try {
                    ServiceMessage servicemessage11 = message.asServiceMessage();
                    MessageHeader messageheader11 = servicemessage11.mHeader;
                    int i11;
                    if (messageheader11.hasFlag(4)) {
                        i11 = 5;
                    } else {
                        i11 = 1;
                    }
                    if (messageheader11.validateHeader(i11) && messageheader11.mType == -1) {
                        return BindingsHelper.handleRun(this.mCore,
                                NeuroEditor_Internal.MANAGER$1, servicemessage11, messagereceiver);
                    }
                    return false;
                } catch (DeserializationException deserializationexception11) {
                    System.err.println(deserializationexception11.toString());
                    return false;
                }
            case 11:
                try {
                    ServiceMessage servicemessage12 = message.asServiceMessage();
                    MessageHeader messageheader12 = servicemessage12.mHeader;
                    int i12;
                    if (messageheader12.hasFlag(4)) {
                        i12 = 5;
                    } else {
                        i12 = 1;
                    }
                    if (messageheader12.validateHeader(i12) && messageheader12.mType == -1) {
                        return BindingsHelper.handleRun(this.mCore, NeuroEditor_Internal.MANAGER,
                                servicemessage12, messagereceiver);
                    }
                    return false;
                } catch (DeserializationException deserializationexception12) {
                    System.err.println(deserializationexception12.toString());
                    return false;
                }
            // Branch 12 serves PassportApiService: type 0 passes theme and source to
            // openAuthDialog, with a ShareService responder constructed with 1.
            case 12:
                try {
                    ServiceMessage servicemessage13 = message.asServiceMessage();
                    MessageHeader messageheader13 = servicemessage13.mHeader;
                    int i13;
                    if (messageheader13.hasFlag(4)) {
                        i13 = 5;
                    } else {
                        i13 = 1;
                    }
                    if (!messageheader13.validateHeader(i13)) {
                        return false;
                    }
                    int type6 = messageheader13.mType;
                    if (type6 == -1) {
                        return BindingsHelper.handleRun(this.mCore,
                                PassportApiService_Internal.MANAGER,
                                servicemessage13,
                                messagereceiver);
                    }
                    if (type6 == 0) {
                        PassportApiService_Internal$PassportApiServiceOpenAuthDialogParams params =
                                PassportApiService_Internal$PassportApiServiceOpenAuthDialogParams.deserialize(
                                        servicemessage13.getPayload());
                        ((PassportApiService) this.mImpl).openAuthDialog(
                                params.theme,
                                params.source,
                                new ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder(
                                        this.mCore, messagereceiver, messageheader13.mRequestId, 1));
                        return true;
                    } else {
                        return false;
                    }
                } catch (DeserializationException deserializationexception13) {
                    System.err.println(deserializationexception13.toString());
                    return false;
                }
            // Branch 13 delegates. Branch 14 accepts only -1 with PaymentRequest_Internal.MANAGER,
            // because every PaymentRequest method this stub knows is on the no-reply path.
            case 13:
                return acceptWithResponderPaymentRequestClient(message, messagereceiver);
            case 14:
                try {
                    ServiceMessage servicemessage14 = message.asServiceMessage();
                    MessageHeader messageheader14 = servicemessage14.mHeader;
                    int i14;
                    if (messageheader14.hasFlag(4)) {
                        i14 = 5;
                    } else {
                        i14 = 1;
                    }
                    if (messageheader14.validateHeader(i14) && messageheader14.mType == -1) {
                        return BindingsHelper.handleRun(this.mCore,
                                PaymentRequest_Internal.MANAGER, servicemessage14, messagereceiver);
                    }
                    return false;
                } catch (DeserializationException deserializationexception14) {
                    System.err.println(deserializationexception14.toString());
                    return false;
                }
            // Branches 15 to 19 delegate to their responder helpers.
            case 15:
                return acceptWithResponderPersonalDataPageHandler(message, messagereceiver);
            case 16:
                return acceptWithResponderPersonalDataPage(message, messagereceiver);
            case 17:
                return acceptWithResponderInterfaceProvider(message, messagereceiver);
            case 18:
                return acceptWithResponderBarcodeDetectionProvider(message, messagereceiver);
            case 19:
                return acceptWithResponderBarcodeDetection(message, messagereceiver);
            // Any classId outside 0 to 19 serves ShareService here. Type 0 decodes title, text,
            // url and the file array, then calls share with a responder constructed with 0; -1
            // uses ShareService_Internal.MANAGER.
            default:
                try {
                    ServiceMessage servicemessage15 = message.asServiceMessage();
                    MessageHeader messageheader15 = servicemessage15.mHeader;
                    int i15;
                    if (messageheader15.hasFlag(4)) {
                        i15 = 5;
                    } else {
                        i15 = 1;
                    }
                    if (!messageheader15.validateHeader(i15)) {
                        return false;
                    }
                    int type7 = messageheader15.mType;
                    if (type7 == -1) {
                        return BindingsHelper.handleRun(this.mCore,
                                ShareService_Internal.MANAGER,
                                servicemessage15, messagereceiver);
                    }
                    if (type7 == 0) {
                        ShareService_Internal$ShareServiceShareParams params =
                                ShareService_Internal$ShareServiceShareParams.deserialize(
                                        servicemessage15.getPayload());
                        // All four fields come from one deserialize call, so a malformed payload
                        // stops before share runs and the method returns false.
                        String title = params.title;
                        String text = params.text;
                        Url url = params.url;
                        SharedFile[] files = params.files;
                        ((ShareService) this.mImpl).share(
                                title,
                                text,
                                url,
                                files,
                                new ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder(
                                        this.mCore, messagereceiver, messageheader15.mRequestId, 0));
                        return true;
                    } else {
                        return false;
                    }
                } catch (DeserializationException deserializationexception15) {
                    System.err.println(deserializationexception15.toString());
                    return false;
                }

        }
    }
}
