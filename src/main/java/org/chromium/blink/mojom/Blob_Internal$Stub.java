/*
 * Routes incoming Mojo messages to one of several interfaces, picking the interface from classId
 * on every call. accept takes messages that need no reply, and acceptWithResponder takes those
 * that carry a MessageReceiver for the answer. Each path validates the header and sends control
 * types -2 or -1 to BindingsHelper with that interface's manager. Otherwise it decodes the payload
 * for the method number in mType and calls mImpl. For classId 0, mImpl is a Blob proxy, so most
 * calls are re-encoded and pushed into the proxy handler's message receiver. Each path returns
 * false on a failed header check, an unknown method number or a DeserializationException, which is
 * printed to standard error.
 */
package org.chromium.blink.mojom;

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
 * Dispatch state is just classId plus the core and implementation held by Interface$Stub, which
 * the branches read as mCore and mImpl; nothing changes after construction, so one instance can
 * serve each message of its pipe in turn.
 */
public final class Blob_Internal$Stub extends Interface$Stub {
    /**
     * Selects the interface: 0 Blob (1 to 26 have their own stubs now, in NeuroTranslateBackend_,
     * PayStickyButtonBackend_, AppBackend_, RendererDelegateBackend_ and
     * YazekaChatBackend_Internal$Stub), 27 AndroidFontLookup, 28 Authenticator. Any other value, negatives
     * included, is served as BlobReaderClient by the default branches. A number must mean the same
     * interface in both accept and acceptWithResponder. That is why each classId passes the same
     * manager to the control handlers on both paths.
     */
    public final int classId;

    /**
     * impl must be of the type that classId's branches cast mImpl to. That type is a proxy for
     * classId 0, and the interface itself for the rest. Nothing is
     * checked here, so a mismatch shows up as a ClassCastException on the first message that
     * reaches a cast.
     */
    public Blob_Internal$Stub(Core core, Interface impl, int classId) {
        // The branches read core back as mCore, for the responders and control handlers, and impl
        // back as mImpl, the target that every decoded call is made on.
        super(core, impl);
        this.classId = classId;
    }

    /**
     * Handles AndroidFontLookup messages that expect no reply. All three of its methods are served
     * in acceptWithResponder, so here only the -2 control message can succeed and any other method
     * number yields false.
     */
    private final boolean accept$org$chromium$blink$mojom$AndroidFontLookup_Internal$Stub(Message message) {
        try {
            ServiceMessage serviceMessage = message.asServiceMessage();
            MessageHeader header = serviceMessage.mHeader;
            byte flags;
            // Bit 4 is copied from the header into the expected flags, so validation passes
            // whether or not the sender set it; with it set flags is 4, without it 0.
            if (header.hasFlag(4)) {
                flags = 4;
            } else {
                flags = 0;
            }

            // A header that fails validation falls through to return false, and the message is not
            // handled.
            if (header.validateHeader(flags)) {
                if (header.mType == -2) {
                    // MANAGER$1 is the manager this stub uses for AndroidFontLookup, and
                    // acceptWithResponder passes the same one for control type -1, so both paths
                    // agree on the interface.
                    return BindingsHelper.handleRunOrClosePipe(Blob_Internal.MANAGER$1, serviceMessage);
                }
            }

            return false;
        } catch (DeserializationException e) {
            // A malformed message is logged and reported as unhandled rather than thrown to the
            // caller.
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * Handles Authenticator messages without a reply: control type -2 and method 6, cancel, which
     * is served only here and falls to the default false branch in acceptWithResponder.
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

                // Cancel has no arguments, so decoding only checks the data header against the
                // known versions before the call; a bad header throws before cancel runs.
                if (type == 6) {
                    Message payload = serviceMessage.getPayload();
                    DataHeader[] versionArray = Authenticator_Internal$AuthenticatorCancelParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    // The depth is raised before reading and lowered in finally, so it stays
                    // balanced even when readAndValidateDataHeader throws.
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
     * Handles AndroidFontLookup calls that return a result. Each method gets a responder built
     * from the core, the caller's receiver and the header's request id, and the implementation
     * answers through that responder.
     */
    private final boolean acceptWithResponder$org$chromium$blink$mojom$AndroidFontLookup_Internal$Stub(Message message, MessageReceiver receiver) {
        try {
            ServiceMessage serviceMessage = message.asServiceMessage();
            MessageHeader header = serviceMessage.mHeader;
            byte flags;
            // The responder path adds bit 1 to the expected flags: 5 when the header has bit 4,
            // else 1.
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
            // Control type -1 is handled before the cast below, so it works whatever type mImpl
            // has.
            if (type == -1) {
                return BindingsHelper.handleRun(core, Blob_Internal.MANAGER$1, serviceMessage, receiver);
            }

            AndroidFontLookup lookup = (AndroidFontLookup) this.mImpl;
            // GetUniqueNameLookupTable has no arguments; only its data header is validated.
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
                // The request id is carried into the responder so the reply can be matched to this
                // request.
                long requestId = header.mRequestId;
                // The trailing number is different for each method (10, 11 and 9 in this handler)
                // and goes unchanged into the responder, so it must stay paired with its method.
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
                    // The version read from the data header is the one stored in the params struct
                    // before its field is read.
                    int version = decoder.readAndValidateDataHeader(versionArray).elementsOrVersion;
                    params = new AndroidFontLookup_Internal$AndroidFontLookupMatchLocalFontByUniqueNameParams(version);
                    // The name is read at offset 8, just past the 8-byte data header, and the
                    // false argument marks it as not nullable, so a null string fails decoding
                    // instead of reaching the implementation.
                    params.fontUniqueName = decoder.readString(8, false);
                } finally {
                    decoder.decreaseStackDepth();
                }
                String fontUniqueName = params.fontUniqueName;
                long requestId = header.mRequestId;
                lookup.matchLocalFontByUniqueName(fontUniqueName, new Nfc_Internal$NfcPushResponseParamsProxyToResponder(core, receiver, requestId, 11));
                return true;
            }

            // FetchAllFontFiles, like method 0, carries no arguments beyond its header.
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

            // A method number not served by this interface yields false.
            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * Handles Authenticator calls that return a result, methods 0 to 5; each builds a responder
     * from the caller's receiver and request id and passes it to the implementation.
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
            // mImpl is cast once before dispatch and shared by every case below.
            Authenticator authenticator = (Authenticator) this.mImpl;
            switch (header.mType) {
                case -1:
                    return BindingsHelper.handleRun(core, Blob_Internal.MANAGER$2, serviceMessage, receiver);
                case 0: {
                    // Methods with arguments use the params class's own deserialize; any
                    // DeserializationException from it lands in the catch at the end.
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
                // Methods 2, 3 and 5 take no arguments and only validate their data header before
                // the call.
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
                    // Report passes 17 to its responder; the numbers for methods 0 to 5 are 16,
                    // 13, 15, 14, 17 and 12, each fixed to its method.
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
                // Any other number, including cancel's 6 when sent with a responder, is not
                // handled on this path.
                default:
                    return false;
            }
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * Dispatches by classId: 0 handles Blob calls without a reply, 27 and 28 go to the helpers
     * above, and every other value goes through the BlobReaderClient branch.
     */
    @Override
    public final boolean accept(Message message) {
        switch (this.classId) {
            case 0:
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    byte flags;
                    // Same flag rule as the helpers: bit 4 from the header is allowed, giving 4 or
                    // 0.
                    if (header.hasFlag(4)) {
                        flags = 4;
                    } else {
                        flags = 0;
                    }

                    if (header.validateHeader(flags)) {
                        int type = header.mType;
                        if (type == -2) {
                            // MANAGER is the Blob manager; acceptWithResponder uses it too for
                            // control type -1.
                            return BindingsHelper.handleRunOrClosePipe(Blob_Internal.MANAGER, serviceMessage);
                        }

                        // Clone carries one interface request at offset 8. It is decoded here and
                        // sent on through the Blob proxy.
                        if (type == 0) {
                            Message payload = serviceMessage.getPayload();
                            DataHeader[] versionArray = Blob_Internal$BlobCloneParams.VERSION_ARRAY;
                            Decoder decoder = new Decoder(payload);
                            decoder.increaseStackDepth();

                            Blob_Internal$BlobCloneParams params;
                            try {
                                // The incoming struct version only governs decoding; the outgoing
                                // struct below is always built as version 0, so only the blob
                                // field survives the trip.
                                int version = decoder.readAndValidateDataHeader(versionArray).elementsOrVersion;
                                params = new Blob_Internal$BlobCloneParams(version);
                                params.blob = decoder.readInterfaceRequest(8);
                            } finally {
                                decoder.decreaseStackDepth();
                            }

                            // For classId 0, mImpl must be a Blob_Internal$Proxy; the message goes
                            // out through its handler instead of to a local implementation.
                            Interface$AbstractProxy proxy = (Blob_Internal$Proxy) this.mImpl;
                            InterfaceRequest blob = params.blob;
                            Blob_Internal$BlobCloneParams forwarded = new Blob_Internal$BlobCloneParams(0);
                            forwarded.blob = blob;
                            Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                            // The outgoing header reuses method number 0, so the far side sees the
                            // same Clone call, serialized with the handler's own core.
                            handler.mMessageReceiver.accept(forwarded.serializeWithHeader(handler.mCore, new MessageHeader(0)));
                            return true;
                        }

                        if (type == 1) {
                            Message payload = serviceMessage.getPayload();
                            // AsDataPipeGetter follows the same decode-copy-send pattern as Clone,
                            // with header type 1.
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

                        if (type == 2) {
                            // ReadAll is passed to the proxy's own readAll method with the decoded
                            // pipe and client rather than being re-encoded here.
                            Blob_Internal$BlobReadAllParams params = Blob_Internal$BlobReadAllParams.deserialize(serviceMessage.getPayload());
                            ((Blob_Internal$Proxy) this.mImpl).readAll(params.pipe, params.client);
                            return true;
                        }

                        if (type == 3) {
                            // ReadRange copies all four decoded fields into a version 0 struct and
                            // sends it with type 3; e.g. offset 10 and length 5 reach the far side
                            // unchanged.
                            Blob_Internal$BlobReadRangeParams params = Blob_Internal$BlobReadRangeParams.deserialize(serviceMessage.getPayload());
                            Interface$AbstractProxy proxy = (Blob_Internal$Proxy) this.mImpl;
                            long offset = params.offset;
                            long length = params.length;
                            DataPipe$ProducerHandle pipe = params.pipe;
                            BlobReaderClient client = params.client;
                            Blob_Internal$BlobReadRangeParams forwarded = new Blob_Internal$BlobReadRangeParams(0);
                            forwarded.offset = offset;
                            forwarded.length = length;
                            forwarded.pipe = pipe;
                            forwarded.client = client;
                            Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                            handler.mMessageReceiver.accept(forwarded.serializeWithHeader(handler.mCore, new MessageHeader(3)));
                            return true;
                        }

                        if (type == 4) {
                            // Load copies loader, request method, headers and client into a fresh
                            // version 0 struct sent with type 4.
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
                    // A decode failure in any Blob method is logged and then reaches the false
                    // return below.
                    System.err.println(e.toString());
                }

                // Reached on a failed header check, an unknown Blob method number or a decoding
                // error.
                return false;
            // classIds 5 to 19 and 21 to 26 moved to AppBackend_Internal$Stub and YazekaChatBackend_Internal$Stub.
            case 27:
                return accept$org$chromium$blink$mojom$AndroidFontLookup_Internal$Stub(message);
            case 28:
                return accept$org$chromium$blink$mojom$Authenticator_Internal$Stub(message);
            default:
                // Any classId without its own case lands here and treats mImpl as a
                // BlobReaderClient.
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
                            // MANAGER$3 is the BlobReaderClient manager, shared with the default
                            // branch of acceptWithResponder.
                            return BindingsHelper.handleRunOrClosePipe(Blob_Internal.MANAGER$3, serviceMessage);
                        }

                        if (type == 0) {
                            // OnCalculatedSize passes its two decoded sizes straight to the
                            // client.
                            BlobReaderClient_Internal$BlobReaderClientOnCalculatedSizeParams params = BlobReaderClient_Internal$BlobReaderClientOnCalculatedSizeParams.deserialize(serviceMessage.getPayload());
                            ((BlobReaderClient) this.mImpl).onCalculatedSize(params.totalSize, params.expectedContentSize);
                            return true;
                        }

                        if (type == 1) {
                            // OnComplete passes the status and data length straight to the client.
                            BlobReaderClient_Internal$BlobReaderClientOnCompleteParams params = BlobReaderClient_Internal$BlobReaderClientOnCompleteParams.deserialize(serviceMessage.getPayload());
                            ((BlobReaderClient) this.mImpl).onComplete(params.status, params.dataLength);
                            return true;
                        }
                    }
                } catch (DeserializationException e) {
                    System.err.println(e.toString());
                }

                // As for Blob, false covers failed validation, unknown method numbers and decoding
                // errors.
                return false;
        }
    }

    @Override
    public final boolean acceptWithResponder(Message message, MessageReceiver receiver) {
        switch (this.classId) {
            case 0:
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    // Starts from bit 1 and raises it to 5 when the header carries bit 4, matching
                    // the helpers' rule.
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
                        // Control type -1 is answered with the Blob manager before any method
                        // decoding.
                        return BindingsHelper.handleRun(core, Blob_Internal.MANAGER, serviceMessage, receiver);
                    }

                    // ReadSideData takes no arguments. The call is re-sent through the proxy, and
                    // its reply comes back through a callback that wraps a responder for the
                    // original caller.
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
                        // The responder holds the caller's receiver and request id, so the reply
                        // travels back through it; 20 is used for both the responder and the
                        // callback below, and the pair must match.
                        Nfc_Internal$NfcPushResponseParamsProxyToResponder responder = new Nfc_Internal$NfcPushResponseParamsProxyToResponder(core, receiver, requestId, 20);
                        // The incoming payload has no fields, so a fresh params struct is
                        // serialized instead of copying anything decoded.
                        Struct struct = new Blob_Internal$BlobReadSideDataParams(8, 0);
                        Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                        // The outgoing header carries request id 0L; the caller's own id lives
                        // only in the responder, which the ForwardToCallback is given so that the
                        // proxy's reply reaches the original caller.
                        handler.mMessageReceiver.acceptWithResponder(struct.serializeWithHeader(handler.mCore, new MessageHeader(5, 1, 0L)), new Nfc_Internal$NfcPushResponseParamsForwardToCallback(responder, 20));
                        return true;
                    }

                    // CaptureSnapshot follows the ReadSideData pattern, with method number 6 and
                    // 18 for both responder and callback.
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

                    // GetInternalUuid follows the same pattern, with method number 7 and 19 for
                    // both responder and callback.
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

                    // Blob methods 0 to 4 expect no reply and are served only in accept, so they
                    // are refused here.
                    return false;
                } catch (DeserializationException e) {
                    System.err.println(e.toString());
                    return false;
                }
            // classIds 5 to 19 and 21 to 26 moved to AppBackend_Internal$Stub and YazekaChatBackend_Internal$Stub.
            case 27:
                return acceptWithResponder$org$chromium$blink$mojom$AndroidFontLookup_Internal$Stub(message, receiver);
            case 28:
                return acceptWithResponder$org$chromium$blink$mojom$Authenticator_Internal$Stub(message, receiver);
            default:
                // BlobReaderClient has no reply-carrying methods, so only control type -1 is
                // served; any other number gives false.
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    byte flags = 1;
                    if (header.hasFlag(4)) {
                        flags = 5;
                    }

                    // Both checks must hold: a valid header and type -1. For example, type 0 with
                    // a valid header still returns false.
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
