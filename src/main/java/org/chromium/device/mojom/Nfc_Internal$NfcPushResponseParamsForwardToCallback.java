/*
 * Routes one incoming Mojo response message to a callback, and the classId given at construction
 * fixes which branch handles it. Each branch turns the Message into a ServiceMessage and checks
 * that its header carries the expected type and flags. It then decodes the payload into the
 * matching response-params struct. After that it either hands the decoded fields to a call method
 * on mCallback, or copies them into a fresh struct and sends that through the responder's mCore
 * and mMessageReceiver under the responder's request id. accept reports true only when a branch
 * delivered the message; a header mismatch or a DeserializationException gives false. Each branch
 * casts mCallback to the type it expects, so the object supplied must suit the chosen classId.
 */
package org.chromium.device.mojom;

import com.yandex.browser.turboapps.api.mojom.UserBackend_Internal$UserBackendGetDeviceIdResponseParams;
import com.yandex.browser.turboapps.api.mojom.UserBackend_Internal$UserBackendGetRegionResponseParams;
import com.yandex.browser.turboapps.api.mojom.UserBackend_Internal$UserBackendGetUuidResponseParams;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatInfoCallback$GetChatInfo_Response;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatInfoCallback_Internal$YazekaChatInfoCallbackGetChatInfoResponseParams;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatLoadDialogCallback$LoadDialogById_Response;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatLoadDialogCallback_Internal$YazekaChatLoadDialogCallbackLoadDialogByIdResponseParams;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatRequestCallback$ChangeChatRequest_Response;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatRequestCallback_Internal$YazekaChatRequestCallbackChangeChatRequestResponseParams;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatStreamingStatusCallback_Internal$YazekaChatStreamingStatusCallbackIsStreamingInProgressResponseParams;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatStreamingStopCallback$StopStreaming_Response;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatStreamingStopCallback_Internal$YazekaChatStreamingStopCallbackStopStreamingResponseParams;

import java.util.Map;

import org.chromium.blink.mojom.AndroidFontLookup_Internal$AndroidFontLookupFetchAllFontFilesResponseParams;
import org.chromium.blink.mojom.AndroidFontLookup_Internal$AndroidFontLookupGetUniqueNameLookupTableResponseParams;
import org.chromium.blink.mojom.AndroidFontLookup_Internal$AndroidFontLookupMatchLocalFontByUniqueNameResponseParams;
import org.chromium.blink.mojom.Authenticator_Internal$AuthenticatorGetClientCapabilitiesResponseParams;
import org.chromium.blink.mojom.Authenticator_Internal$AuthenticatorGetCredentialResponseParams;
import org.chromium.blink.mojom.Authenticator_Internal$AuthenticatorIsConditionalMediationAvailableResponseParams;
import org.chromium.blink.mojom.Authenticator_Internal$AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableResponseParams;
import org.chromium.blink.mojom.Authenticator_Internal$AuthenticatorMakeCredentialResponseParams;
import org.chromium.blink.mojom.Authenticator_Internal$AuthenticatorReportResponseParams;
import org.chromium.blink.mojom.Blob_Internal$BlobCaptureSnapshotResponseParams;
import org.chromium.blink.mojom.Blob_Internal$BlobGetInternalUuidResponseParams;
import org.chromium.blink.mojom.Blob_Internal$BlobReadSideDataResponseParams;
import org.chromium.blink.mojom.GetCredentialResponse;
import org.chromium.blink.mojom.TextFragmentReceiver$RequestSelector_Response;
import org.chromium.blink.mojom.TextFragmentReceiver_Internal$TextFragmentReceiverExtractFirstFragmentRectResponseParams;
import org.chromium.blink.mojom.TextFragmentReceiver_Internal$TextFragmentReceiverExtractTextFragmentsMatchesResponseParams;
import org.chromium.blink.mojom.TextFragmentReceiver_Internal$TextFragmentReceiverGetExistingSelectorsResponseParams;
import org.chromium.blink.mojom.TextFragmentReceiver_Internal$TextFragmentReceiverRequestSelectorResponseParams;
import org.chromium.gfx.mojom.Rect;
import org.chromium.media.mojom.AndroidOverlayClient_Internal$AndroidOverlayClientOnSynchronouslyDestroyedResponseParams;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo_base.mojom.BigBuffer;
import org.chromium.mojo_base.mojom.Time;
import org.chromium.network.mojom.UrlLoaderClient_Internal$UrlLoaderClientOnUploadProgressResponseParams;

/**
 * Implements MessageReceiver, so an instance can stand wherever a response receiver is expected.
 * Both fields are final, so a given instance always takes the same branch with the same callback
 * for every message it is handed.
 */
public final class Nfc_Internal$NfcPushResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
    /**
     * The callback to which to forward any received messages.
     */
    public final Object mCallback;
    /**
     * Selects the branch of accept that runs. Values 0 through 28 each pick one response type. Any
     * other value, negatives included, falls to the last branch, which answers with an
     * upload-progress reply. Because the field is final, the choice cannot change after
     * construction.
     */
    public final int classId;

    /**
     * Nothing is checked here. A classId outside 0..28 is accepted, and the callback's runtime
     * type is only tested later by the cast in the chosen branch. A mismatch there throws
     * ClassCastException, which no branch catches, so it reaches the caller of accept.
     */
    public Nfc_Internal$NfcPushResponseParamsForwardToCallback(Object callback, int classId) {
        this.classId = classId;
        this.mCallback = callback;
    }



    /**
     * Returns whether the message was consumed. The if-else chain tests classId in order, so
     * exactly one branch runs per call. Branches 25 to 28 return their helper's result directly,
     * and the others store their outcome in received. Only DeserializationException is caught, so
     * any other exception from decoding, the cast or the callback propagates to the caller.
     */
    @Override
    public final boolean accept(Message message) {

        // Starts false. Every inline branch sets it on both the matching-header and the
        // mismatched-header path, or leaves through the return in its catch block.
        boolean received = false;

        // Branch 0 expects type 1 with flags 2, the library's response flag. For example, a
        // message whose header reads type 1, flags 2 is decoded and its error field passed on. The
        // same message with type 0 returns false without its payload being read.
        if (this.classId == 0) {
            try {
                ServiceMessage asServiceMessage = message.asServiceMessage();
                if (asServiceMessage.mHeader.validateHeader(1, 2)) {
                    // The struct's own deserialize reads and validates the whole payload. Only its
                    // error field is used afterwards.
                    Nfc_Internal$NfcPushResponseParams deserialize = Nfc_Internal$NfcPushResponseParams.deserialize(asServiceMessage.getPayload());
                    Nfc_Internal$NfcPushResponseParamsProxyToResponder responder = (Nfc_Internal$NfcPushResponseParamsProxyToResponder) mCallback;
                    // received becomes true only after the responder's call has returned. If call
                    // throws, the exception escapes and received is never set.
                    responder.call(deserialize.error);
                    received = true;
                } else {
                    received = false;
                }
            } catch (DeserializationException unused) {
                return false;
            }
        } else if (this.classId == 1) {
            try {
                ServiceMessage asServiceMessage = message.asServiceMessage();
                // Type 1, flags 2. Unlike branch 0, the payload is decoded inline with a Decoder
                // instead of through the struct's deserialize method. The decoded value is then
                // re-sent as a new message rather than passed to a call method.
                if (asServiceMessage.mHeader.validateHeader(1, 2)) {
                    Message payload = asServiceMessage.getPayload();
                    Decoder decoder = new Decoder(payload);
                    // Raises the decoder's nesting depth before the struct is read. The finally
                    // block lowers it again, so the count stays balanced even when a read throws.
                    decoder.increaseStackDepth();
                    UserBackend_Internal$UserBackendGetDeviceIdResponseParams deserialize;
                    try {
                        // Reads the data header at the start of the payload and checks its size
                        // and version against VERSION_ARRAY. The returned elementsOrVersion is the
                        // sender's struct version, which is stored in the decoded object.
                        int elementsOrVersion = decoder.readAndValidateDataHeader(UserBackend_Internal$UserBackendGetDeviceIdResponseParams.VERSION_ARRAY).elementsOrVersion;
                        deserialize = new UserBackend_Internal$UserBackendGetDeviceIdResponseParams(elementsOrVersion);
                        // The first field sits at offset 8, directly after the 8-byte data header.
                        // false marks the string as non-nullable, so a null pointer in that slot
                        // fails decoding with a DeserializationException.
                        deserialize.deviceId = decoder.readString(8, false);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    Nfc_Internal$NfcPushResponseParamsProxyToResponder responder = (Nfc_Internal$NfcPushResponseParamsProxyToResponder) mCallback;
                    String deviceId = deserialize.deviceId;
                    // A new struct is built with version argument 0 instead of forwarding the
                    // decoded one. The outgoing message therefore carries version 0 whatever
                    // version arrived: a payload decoded as version 1 is still sent out as version
                    // 0.
                    UserBackend_Internal$UserBackendGetDeviceIdResponseParams responseParams = new UserBackend_Internal$UserBackendGetDeviceIdResponseParams(0);
                    responseParams.deviceId = deviceId;
                    // The reply header repeats the checked type 1 and flags 2 and adds
                    // responder.mRequestId, which ties the reply to the request it answers.
                    // Serialization uses responder.mCore.
                    ServiceMessage serializeWithHeader = responseParams.serializeWithHeader(responder.mCore, new MessageHeader(1, 2, responder.mRequestId));
                    // The boolean returned by the inner accept is ignored. received is set to true
                    // once that call returns, whatever it reported.
                    responder.mMessageReceiver.accept(serializeWithHeader);
                    received = true;
                } else {
                    received = false;
                }
            } catch (DeserializationException unused) {
                return false;
            }
        } else if (this.classId == 2) {
            try {
                ServiceMessage asServiceMessage = message.asServiceMessage();
                // Type 2, flags 2. The two decoded fields, countryId and isGdpr, go to the
                // responder's call in that order.
                if (asServiceMessage.mHeader.validateHeader(2, 2)) {
                    UserBackend_Internal$UserBackendGetRegionResponseParams genDataDeserialize = UserBackend_Internal$UserBackendGetRegionResponseParams.deserialize(asServiceMessage.getPayload());
                    Nfc_Internal$NfcPushResponseParamsProxyToResponder responder = (Nfc_Internal$NfcPushResponseParamsProxyToResponder) mCallback;
                    responder.call(genDataDeserialize.countryId, genDataDeserialize.isGdpr);
                    received = true;
                } else {
                    received = false;
                }
            } catch (DeserializationException unused) {
                return false;
            }
        } else if (this.classId == 3) {
            try {
                ServiceMessage asServiceMessage = message.asServiceMessage();
                // Type 0, flags 2. Same inline decode and re-send pattern as branch 1, but the
                // field is a uuid string, again read as non-nullable at offset 8.
                if (asServiceMessage.mHeader.validateHeader(0, 2)) {
                    Message payload = asServiceMessage.getPayload();
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    UserBackend_Internal$UserBackendGetUuidResponseParams genDataDeserialize;
                    try {
                        int elementsOrVersion = decoder.readAndValidateDataHeader(UserBackend_Internal$UserBackendGetUuidResponseParams.VERSION_ARRAY).elementsOrVersion;
                        genDataDeserialize = new UserBackend_Internal$UserBackendGetUuidResponseParams(elementsOrVersion);
                        genDataDeserialize.uuid = decoder.readString(8, false);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    Nfc_Internal$NfcPushResponseParamsProxyToResponder responder = (Nfc_Internal$NfcPushResponseParamsProxyToResponder) mCallback;
                    String uuid = genDataDeserialize.uuid;
                    UserBackend_Internal$UserBackendGetUuidResponseParams responseParams = new UserBackend_Internal$UserBackendGetUuidResponseParams(0);
                    responseParams.uuid = uuid;
                    // The reply header repeats type 0 and flags 2 from the check above, together
                    // with the responder's request id.
                    ServiceMessage serializeWithHeader = responseParams.serializeWithHeader(responder.mCore, new MessageHeader(0, 2, responder.mRequestId));
                    responder.mMessageReceiver.accept(serializeWithHeader);
                    received = true;
                } else {
                    received = false;
                }
            } catch (DeserializationException unused) {
                return false;
            }
        } else if (this.classId == 4) {
            try {
                ServiceMessage asServiceMessage = message.asServiceMessage();
                // Type 0, flags 2. The decoded info string goes straight to a GetChatInfo_Response
                // callback, so here mCallback must be of that type rather than the responder type
                // most branches cast to.
                if (asServiceMessage.mHeader.validateHeader(0, 2)) {
                    Message payload = asServiceMessage.getPayload();
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    YazekaChatInfoCallback_Internal$YazekaChatInfoCallbackGetChatInfoResponseParams dataDeserialize;
                    try {
                        int elementsOrVersion = decoder.readAndValidateDataHeader(YazekaChatInfoCallback_Internal$YazekaChatInfoCallbackGetChatInfoResponseParams.VERSION_ARRAY).elementsOrVersion;
                        dataDeserialize = new YazekaChatInfoCallback_Internal$YazekaChatInfoCallbackGetChatInfoResponseParams(elementsOrVersion);
                        // Non-nullable string at offset 8. A null pointer there makes this branch
                        // return false through the catch below.
                        dataDeserialize.info = decoder.readString(8, false);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    YazekaChatInfoCallback$GetChatInfo_Response response = (YazekaChatInfoCallback$GetChatInfo_Response) mCallback;
                    response.call(dataDeserialize.info);
                    received = true;
                } else {
                    received = false;
                }
            } catch (DeserializationException unused) {
                return false;
            }
        } else if (this.classId == 5) {
            try {
                ServiceMessage asServiceMessage1 = message.asServiceMessage();
                // Type 0, flags 2. The single success flag is passed directly to a
                // LoadDialogById_Response callback.
                if (asServiceMessage1.mHeader.validateHeader(0, 2)) {
                    Message payload = asServiceMessage1.getPayload();
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    YazekaChatLoadDialogCallback_Internal$YazekaChatLoadDialogCallbackLoadDialogByIdResponseParams dataDeserialize;
                    try {
                        int elementsOrVersion = decoder.readAndValidateDataHeader(YazekaChatLoadDialogCallback_Internal$YazekaChatLoadDialogCallbackLoadDialogByIdResponseParams.VERSION_ARRAY).elementsOrVersion;
                        dataDeserialize = new YazekaChatLoadDialogCallback_Internal$YazekaChatLoadDialogCallbackLoadDialogByIdResponseParams(elementsOrVersion);
                        // readBoolean(8, 0) takes bit 0 of the byte at offset 8, the first byte
                        // after the data header.
                        dataDeserialize.success = decoder.readBoolean(8, 0);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    YazekaChatLoadDialogCallback$LoadDialogById_Response response = (YazekaChatLoadDialogCallback$LoadDialogById_Response) mCallback;
                    response.call(dataDeserialize.success);
                    received = true;
                } else {
                    received = false;
                }
            } catch (DeserializationException unused) {
                return false;
            }
        } else if (this.classId == 6) {
            try {
                ServiceMessage asServiceMessage1 = message.asServiceMessage();
                // Type 0, flags 2. Same shape as branch 5, but the callback is a
                // ChangeChatRequest_Response. It receives one success flag read from bit 0 at
                // offset 8.
                if (asServiceMessage1.mHeader.validateHeader(0, 2)) {
                    Message payload = asServiceMessage1.getPayload();
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    YazekaChatRequestCallback_Internal$YazekaChatRequestCallbackChangeChatRequestResponseParams dataDeserialize;
                    try {
                        int elementsOrVersion = decoder.readAndValidateDataHeader(YazekaChatRequestCallback_Internal$YazekaChatRequestCallbackChangeChatRequestResponseParams.VERSION_ARRAY).elementsOrVersion;
                        dataDeserialize = new YazekaChatRequestCallback_Internal$YazekaChatRequestCallbackChangeChatRequestResponseParams(elementsOrVersion);
                        dataDeserialize.success = decoder.readBoolean(8, 0);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    YazekaChatRequestCallback$ChangeChatRequest_Response response = (YazekaChatRequestCallback$ChangeChatRequest_Response) mCallback;
                    response.call(dataDeserialize.success);
                    received = true;
                } else {
                    received = false;
                }
            } catch (DeserializationException unused) {
                return false;
            }
        } else if (this.classId == 7) {
            try {
                ServiceMessage asServiceMessage = message.asServiceMessage();
                // Type 0, flags 2. The isStreaming flag is decoded, then copied into a new
                // version-0 struct and re-sent under the responder's request id instead of being
                // passed to a call method.
                if (asServiceMessage.mHeader.validateHeader(0, 2)) {
                    Message payload = asServiceMessage.getPayload();
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    YazekaChatStreamingStatusCallback_Internal$YazekaChatStreamingStatusCallbackIsStreamingInProgressResponseParams genDataDeserialize;
                    try {
                        int elementsOrVersion = decoder.readAndValidateDataHeader(YazekaChatStreamingStatusCallback_Internal$YazekaChatStreamingStatusCallbackIsStreamingInProgressResponseParams.VERSION_ARRAY).elementsOrVersion;
                        genDataDeserialize = new YazekaChatStreamingStatusCallback_Internal$YazekaChatStreamingStatusCallbackIsStreamingInProgressResponseParams(elementsOrVersion);
                        genDataDeserialize.isStreaming = decoder.readBoolean(8, 0);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    Nfc_Internal$NfcPushResponseParamsProxyToResponder responder = (Nfc_Internal$NfcPushResponseParamsProxyToResponder) mCallback;
                    boolean isStreaming = genDataDeserialize.isStreaming;
                    YazekaChatStreamingStatusCallback_Internal$YazekaChatStreamingStatusCallbackIsStreamingInProgressResponseParams responseParams = new YazekaChatStreamingStatusCallback_Internal$YazekaChatStreamingStatusCallbackIsStreamingInProgressResponseParams(0);
                    responseParams.isStreaming = isStreaming;
                    ServiceMessage serializeWithHeader = responseParams.serializeWithHeader(responder.mCore, new MessageHeader(0, 2, responder.mRequestId));
                    responder.mMessageReceiver.accept(serializeWithHeader);
                    received = true;
                } else {
                    received = false;
                }
            } catch (DeserializationException unused) {
                return false;
            }
        } else if (this.classId == 8) {
            try {
                ServiceMessage asServiceMessage = message.asServiceMessage();
                // Type 0, flags 2. success is handed directly to a StopStreaming_Response
                // callback, with no re-serialization.
                if (asServiceMessage.mHeader.validateHeader(0, 2)) {
                    Message payload = asServiceMessage.getPayload();
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    YazekaChatStreamingStopCallback_Internal$YazekaChatStreamingStopCallbackStopStreamingResponseParams dataDeserialize;
                    try {
                        int elementsOrVersion = decoder.readAndValidateDataHeader(YazekaChatStreamingStopCallback_Internal$YazekaChatStreamingStopCallbackStopStreamingResponseParams.VERSION_ARRAY).elementsOrVersion;
                        dataDeserialize = new YazekaChatStreamingStopCallback_Internal$YazekaChatStreamingStopCallbackStopStreamingResponseParams(elementsOrVersion);
                        dataDeserialize.success = decoder.readBoolean(8, 0);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    YazekaChatStreamingStopCallback$StopStreaming_Response response = (YazekaChatStreamingStopCallback$StopStreaming_Response) mCallback;
                    response.call(dataDeserialize.success);
                    received = true;
                } else {
                    received = false;
                }
            } catch (DeserializationException unused) {
                return false;
            }
        } else if (this.classId == 9) {
            try {
                ServiceMessage asServiceMessage = message.asServiceMessage();
                // Type 2, flags 2. The decoded struct comes from its own deserialize method, and
                // its fontFiles map is then assigned to the new outgoing struct.
                if (asServiceMessage.mHeader.validateHeader(2, 2)) {
                    AndroidFontLookup_Internal$AndroidFontLookupFetchAllFontFilesResponseParams genDataDeserialize = AndroidFontLookup_Internal$AndroidFontLookupFetchAllFontFilesResponseParams.deserialize(asServiceMessage.getPayload());
                    Nfc_Internal$NfcPushResponseParamsProxyToResponder responder = (Nfc_Internal$NfcPushResponseParamsProxyToResponder) mCallback;
                    Map map = genDataDeserialize.fontFiles;
                    AndroidFontLookup_Internal$AndroidFontLookupFetchAllFontFilesResponseParams responseParams = new AndroidFontLookup_Internal$AndroidFontLookupFetchAllFontFilesResponseParams(0);
                    responseParams.fontFiles = map;
                    // The map assigned above is serialized as part of the version-0 reply, whose
                    // header repeats type 2 and flags 2.
                    ServiceMessage serializeWithHeader = responseParams.serializeWithHeader(responder.mCore, new MessageHeader(2, 2, responder.mRequestId));
                    responder.mMessageReceiver.accept(serializeWithHeader);
                    received = true;
                } else {
                    received = false;
                }
            } catch (DeserializationException unused) {
                return false;
            }
        } else if (this.classId == 10) {
            try {
                ServiceMessage asServiceMessage = message.asServiceMessage();
                // Flags 6, not 2, are expected here and repeated in the reply header. In the
                // library's constants, 6 is the response flag (2) combined with the sync flag (4).
                if (asServiceMessage.mHeader.validateHeader(0, 6)) {
                    AndroidFontLookup_Internal$AndroidFontLookupGetUniqueNameLookupTableResponseParams deserialize = AndroidFontLookup_Internal$AndroidFontLookupGetUniqueNameLookupTableResponseParams.deserialize(asServiceMessage.getPayload());
                    Nfc_Internal$NfcPushResponseParamsProxyToResponder responder = (Nfc_Internal$NfcPushResponseParamsProxyToResponder) mCallback;
                    String[] uniqueFontNames = deserialize.uniqueFontNames;
                    AndroidFontLookup_Internal$AndroidFontLookupGetUniqueNameLookupTableResponseParams responseParams = new AndroidFontLookup_Internal$AndroidFontLookupGetUniqueNameLookupTableResponseParams(0);
                    // The uniqueFontNames array decoded above becomes the field of the new
                    // version-0 struct, which is then serialized under the responder's request id.
                    responseParams.uniqueFontNames = uniqueFontNames;
                    ServiceMessage serializeWithHeader = responseParams.serializeWithHeader(responder.mCore, new MessageHeader(0, 6, responder.mRequestId));
                    responder.mMessageReceiver.accept(serializeWithHeader);
                    received = true;
                } else {
                    received = false;
                }
            } catch (DeserializationException unused) {
                return false;
            }
        } else if (this.classId == 11) {
            try {
                ServiceMessage asServiceMessage = message.asServiceMessage();
                // Type 1, flags 6. The decoded fontFileHandle is passed to the responder's call
                // rather than re-sent.
                if (asServiceMessage.mHeader.validateHeader(1, 6)) {
                    AndroidFontLookup_Internal$AndroidFontLookupMatchLocalFontByUniqueNameResponseParams deserialize = AndroidFontLookup_Internal$AndroidFontLookupMatchLocalFontByUniqueNameResponseParams.deserialize(asServiceMessage.getPayload());
                    Nfc_Internal$NfcPushResponseParamsProxyToResponder responder = (Nfc_Internal$NfcPushResponseParamsProxyToResponder) mCallback;
                    responder.call(deserialize.fontFileHandle);
                    received = true;
                } else {
                    received = false;
                }
            } catch (DeserializationException unused) {
                return false;
            }
        } else if (this.classId == 12) {
            try {
                ServiceMessage asServiceMessage = message.asServiceMessage();
                // Type 5, flags 2. Only the capabilities field of the decoded struct reaches the
                // responder's call.
                if (asServiceMessage.mHeader.validateHeader(5, 2)) {
                    Authenticator_Internal$AuthenticatorGetClientCapabilitiesResponseParams deserialize = Authenticator_Internal$AuthenticatorGetClientCapabilitiesResponseParams.deserialize(asServiceMessage.getPayload());
                    Nfc_Internal$NfcPushResponseParamsProxyToResponder responder = (Nfc_Internal$NfcPushResponseParamsProxyToResponder) mCallback;
                    responder.call(deserialize.capabilities);
                    received = true;
                } else {
                    received = false;
                }
            } catch (DeserializationException unused) {
                return false;
            }
        } else if (this.classId == 13) {
            try {
                ServiceMessage asServiceMessage = message.asServiceMessage();
                // Type 1, flags 2. The nested GetCredentialResponse is read through the same
                // decoder, so its reads count toward the depth raised just below. Any failure
                // inside it also lands in this branch's DeserializationException catch.
                if (asServiceMessage.mHeader.validateHeader(1, 2)) {
                    Message payload = asServiceMessage.getPayload();
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    Authenticator_Internal$AuthenticatorGetCredentialResponseParams deserialize;
                    try {
                        int elementsOrVersion = decoder.readAndValidateDataHeader(Authenticator_Internal$AuthenticatorGetCredentialResponseParams.VERSION_ARRAY).elementsOrVersion;
                        deserialize = new Authenticator_Internal$AuthenticatorGetCredentialResponseParams(elementsOrVersion);
                        deserialize.response = GetCredentialResponse.decode(decoder);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    Nfc_Internal$NfcPushResponseParamsProxyToResponder responder = (Nfc_Internal$NfcPushResponseParamsProxyToResponder) mCallback;
                    responder.call(deserialize.response);
                    received = true;
                } else {
                    received = false;
                }
            } catch (DeserializationException unused) {
                return false;
            }
        } else if (this.classId == 14) {
            try {
                ServiceMessage asServiceMessage = message.asServiceMessage();
                // Type 3, flags 2. A single available flag is read from bit 0 at offset 8 and
                // passed to call. Branch 15 differs only in expecting type 2.
                if (asServiceMessage.mHeader.validateHeader(3, 2)) {
                    Message payload = asServiceMessage.getPayload();
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    Authenticator_Internal$AuthenticatorIsConditionalMediationAvailableResponseParams genDataDeserialize;
                    try {
                        int elementsOrVersion = decoder.readAndValidateDataHeader(Authenticator_Internal$AuthenticatorIsConditionalMediationAvailableResponseParams.VERSION_ARRAY).elementsOrVersion;
                        genDataDeserialize = new Authenticator_Internal$AuthenticatorIsConditionalMediationAvailableResponseParams(elementsOrVersion);
                        genDataDeserialize.available = decoder.readBoolean(8, 0);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    Nfc_Internal$NfcPushResponseParamsProxyToResponder responder = (Nfc_Internal$NfcPushResponseParamsProxyToResponder) mCallback;
                    responder.call(genDataDeserialize.available);
                    received = true;
                } else {
                    received = false;
                }
            } catch (DeserializationException unused) {
                return false;
            }
        } else if (this.classId == 15) {
            try {
                ServiceMessage asServiceMessage = message.asServiceMessage();
                // Type 2, flags 2. The struct is laid out the same way as in branch 14: one
                // boolean at offset 8, bit 0.
                if (asServiceMessage.mHeader.validateHeader(2, 2)) {
                    Message payload = asServiceMessage.getPayload();
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    Authenticator_Internal$AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableResponseParams genDataDeserialize;
                    try {
                        int elementsOrVersion = decoder.readAndValidateDataHeader(Authenticator_Internal$AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableResponseParams.VERSION_ARRAY).elementsOrVersion;
                        genDataDeserialize = new Authenticator_Internal$AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableResponseParams(elementsOrVersion);
                        genDataDeserialize.available = decoder.readBoolean(8, 0);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    Nfc_Internal$NfcPushResponseParamsProxyToResponder responder = (Nfc_Internal$NfcPushResponseParamsProxyToResponder) mCallback;
                    responder.call(genDataDeserialize.available);
                    received = true;
                } else {
                    received = false;
                }
            } catch (DeserializationException unused) {
                return false;
            }
        } else if (this.classId == 16) {
            try {
                ServiceMessage asServiceMessage = message.asServiceMessage();
                // Type 0, flags 2. Three decoded fields go to call in the order status,
                // credential, domExceptionDetails. The serviceMessage alias only renames
                // asServiceMessage.
                if (asServiceMessage.mHeader.validateHeader(0, 2)) {
                    ServiceMessage serviceMessage = asServiceMessage;
                    Authenticator_Internal$AuthenticatorMakeCredentialResponseParams deserialize = Authenticator_Internal$AuthenticatorMakeCredentialResponseParams.deserialize(serviceMessage.getPayload());
                    Nfc_Internal$NfcPushResponseParamsProxyToResponder responder = (Nfc_Internal$NfcPushResponseParamsProxyToResponder) mCallback;
                    responder.call(deserialize.status, deserialize.credential, deserialize.domExceptionDetails);
                    received = true;
                } else {
                    received = false;
                }
            } catch (DeserializationException unused) {
                return false;
            }
        } else if (this.classId == 17) {
            try {
                ServiceMessage asServiceMessage = message.asServiceMessage();
                // Type 4, flags 2. status and domExceptionDetails are passed to call in that
                // order.
                if (asServiceMessage.mHeader.validateHeader(4, 2)) {
                    ServiceMessage serviceMessage = asServiceMessage;
                    Authenticator_Internal$AuthenticatorReportResponseParams deserialize = Authenticator_Internal$AuthenticatorReportResponseParams.deserialize(serviceMessage.getPayload());
                    Nfc_Internal$NfcPushResponseParamsProxyToResponder responder = (Nfc_Internal$NfcPushResponseParamsProxyToResponder) mCallback;
                    responder.call(deserialize.status, deserialize.domExceptionDetails);
                    received = true;
                } else {
                    received = false;
                }
            } catch (DeserializationException unused) {
                return false;
            }
        } else if (this.classId == 18) {
            try {
                ServiceMessage asServiceMessage = message.asServiceMessage();
                // Both type and flags are 6 here. length and modificationTime are assigned one by
                // one into a version-0 struct, which is sent with the same type and flags and the
                // responder's request id.
                if (asServiceMessage.mHeader.validateHeader(6, 6)) {
                    Message payload = asServiceMessage.getPayload();
                    Blob_Internal$BlobCaptureSnapshotResponseParams deserialize = Blob_Internal$BlobCaptureSnapshotResponseParams.deserialize(payload);
                    Nfc_Internal$NfcPushResponseParamsProxyToResponder responder = (Nfc_Internal$NfcPushResponseParamsProxyToResponder) mCallback;
                    long length = deserialize.length;
                    Time time = deserialize.modificationTime;
                    Blob_Internal$BlobCaptureSnapshotResponseParams responseParams = new Blob_Internal$BlobCaptureSnapshotResponseParams(0);
                    responseParams.length = length;
                    responseParams.modificationTime = time;
                    ServiceMessage serializeWithHeader = responseParams.serializeWithHeader(responder.mCore, new MessageHeader(6, 6, responder.mRequestId));
                    responder.mMessageReceiver.accept(serializeWithHeader);
                    received = true;
                } else {
                    received = false;
                }
            } catch (DeserializationException unused) {
                return false;
            }
        } else if (this.classId == 19) {
            try {
                ServiceMessage asServiceMessage = message.asServiceMessage();
                // Type 7, flags 2. The uuid is read as a non-nullable string at offset 8, then
                // re-sent in a version-0 struct.
                if (asServiceMessage.mHeader.validateHeader(7, 2)) {
                    Message payload = asServiceMessage.getPayload();
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    Blob_Internal$BlobGetInternalUuidResponseParams genDataDeserialize;
                    try {
                        int elementsOrVersion = decoder.readAndValidateDataHeader(Blob_Internal$BlobGetInternalUuidResponseParams.VERSION_ARRAY).elementsOrVersion;
                        genDataDeserialize = new Blob_Internal$BlobGetInternalUuidResponseParams(elementsOrVersion);
                        genDataDeserialize.uuid = decoder.readString(8, false);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    Nfc_Internal$NfcPushResponseParamsProxyToResponder responder = (Nfc_Internal$NfcPushResponseParamsProxyToResponder) mCallback;
                    String uuid = genDataDeserialize.uuid;
                    Blob_Internal$BlobGetInternalUuidResponseParams responseParams = new Blob_Internal$BlobGetInternalUuidResponseParams(0);
                    responseParams.uuid = uuid;
                    ServiceMessage serializeWithHeader = responseParams.serializeWithHeader(responder.mCore, new MessageHeader(7, 2, responder.mRequestId));
                    responder.mMessageReceiver.accept(serializeWithHeader);
                    received = true;
                } else {
                    received = false;
                }
            } catch (DeserializationException unused) {
                return false;
            }
        } else if (this.classId == 20) {
            try {
                ServiceMessage asServiceMessage = message.asServiceMessage();
                // Type 5, flags 2. The data field is decoded inline and forwarded in a new
                // version-0 struct.
                if (asServiceMessage.mHeader.validateHeader(5, 2)) {
                    Message payload = asServiceMessage.getPayload();
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    Blob_Internal$BlobReadSideDataResponseParams genDataDeserialize;
                    try {
                        int elementsOrVersion = decoder.readAndValidateDataHeader(Blob_Internal$BlobReadSideDataResponseParams.VERSION_ARRAY).elementsOrVersion;
                        genDataDeserialize = new Blob_Internal$BlobReadSideDataResponseParams(elementsOrVersion);
                        // BigBuffer.decode reads the field at offset 8 with this same decoder. It
                        // therefore shares the depth bookkeeping and the exception path of the
                        // surrounding read.
                        genDataDeserialize.data = BigBuffer.decode(decoder, 8);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    Nfc_Internal$NfcPushResponseParamsProxyToResponder responder = (Nfc_Internal$NfcPushResponseParamsProxyToResponder) mCallback;
                    BigBuffer bigBuffer = genDataDeserialize.data;
                    Blob_Internal$BlobReadSideDataResponseParams responseParams = new Blob_Internal$BlobReadSideDataResponseParams(0);
                    responseParams.data = bigBuffer;
                    ServiceMessage serializeWithHeader = responseParams.serializeWithHeader(responder.mCore, new MessageHeader(5, 2, responder.mRequestId));
                    responder.mMessageReceiver.accept(serializeWithHeader);
                    received = true;
                } else {
                    received = false;
                }
            } catch (DeserializationException unused) {
                return false;
            }
        } else if (this.classId == 21) {
            try {
                ServiceMessage asServiceMessage = message.asServiceMessage();
                // Type 5, flags 2. The decoded bounds Rect is assigned to a new version-0 struct
                // and sent with the responder's request id.
                if (asServiceMessage.mHeader.validateHeader(5, 2)) {
                    TextFragmentReceiver_Internal$TextFragmentReceiverExtractFirstFragmentRectResponseParams deserialize = TextFragmentReceiver_Internal$TextFragmentReceiverExtractFirstFragmentRectResponseParams.deserialize(asServiceMessage.getPayload());
                    Nfc_Internal$NfcPushResponseParamsProxyToResponder responder = (Nfc_Internal$NfcPushResponseParamsProxyToResponder) mCallback;
                    Rect rect = deserialize.bounds;
                    TextFragmentReceiver_Internal$TextFragmentReceiverExtractFirstFragmentRectResponseParams responseParams = new TextFragmentReceiver_Internal$TextFragmentReceiverExtractFirstFragmentRectResponseParams(0);
                    responseParams.bounds = rect;
                    ServiceMessage serializeWithHeader = responseParams.serializeWithHeader(responder.mCore, new MessageHeader(5, 2, responder.mRequestId));
                    responder.mMessageReceiver.accept(serializeWithHeader);
                    received = true;
                } else {
                    received = false;
                }
            } catch (DeserializationException unused) {
                return false;
            }
        } else if (this.classId == 22) {
            try {
                ServiceMessage asServiceMessage = message.asServiceMessage();
                // Type 3, flags 2. The decoded text array is re-sent in a version-0 struct under a
                // header repeating type 3 and flags 2.
                if (asServiceMessage.mHeader.validateHeader(3, 2)) {
                    TextFragmentReceiver_Internal$TextFragmentReceiverExtractTextFragmentsMatchesResponseParams deserialize = TextFragmentReceiver_Internal$TextFragmentReceiverExtractTextFragmentsMatchesResponseParams.deserialize(asServiceMessage.getPayload());
                    Nfc_Internal$NfcPushResponseParamsProxyToResponder responder = (Nfc_Internal$NfcPushResponseParamsProxyToResponder) mCallback;
                    String[] text = deserialize.text;
                    TextFragmentReceiver_Internal$TextFragmentReceiverExtractTextFragmentsMatchesResponseParams responseParams = new TextFragmentReceiver_Internal$TextFragmentReceiverExtractTextFragmentsMatchesResponseParams(0);
                    responseParams.text = text;
                    ServiceMessage serializeWithHeader = responseParams.serializeWithHeader(responder.mCore, new MessageHeader(3, 2, responder.mRequestId));
                    responder.mMessageReceiver.accept(serializeWithHeader);
                    received = true;
                } else {
                    received = false;
                }
            } catch (DeserializationException unused) {
                return false;
            }
        } else if (this.classId == 23) {
            try {
                ServiceMessage asServiceMessage = message.asServiceMessage();
                // Type 4, flags 2. The selectors array is re-sent in the same way as the text
                // array in branch 22.
                if (asServiceMessage.mHeader.validateHeader(4, 2)) {
                    TextFragmentReceiver_Internal$TextFragmentReceiverGetExistingSelectorsResponseParams deserialize = TextFragmentReceiver_Internal$TextFragmentReceiverGetExistingSelectorsResponseParams.deserialize(asServiceMessage.getPayload());
                    Nfc_Internal$NfcPushResponseParamsProxyToResponder responder = (Nfc_Internal$NfcPushResponseParamsProxyToResponder) mCallback;
                    String[] selectors = deserialize.selectors;
                    TextFragmentReceiver_Internal$TextFragmentReceiverGetExistingSelectorsResponseParams responseParams = new TextFragmentReceiver_Internal$TextFragmentReceiverGetExistingSelectorsResponseParams(0);
                    responseParams.selectors = selectors;
                    ServiceMessage serializeWithHeader = responseParams.serializeWithHeader(responder.mCore, new MessageHeader(4, 2, responder.mRequestId));
                    responder.mMessageReceiver.accept(serializeWithHeader);
                    received = true;
                } else {
                    received = false;
                }
            } catch (DeserializationException unused) {
                return false;
            }
        } else if (this.classId == 24) {
            try {
                ServiceMessage asServiceMessage = message.asServiceMessage();
                // Type 1, flags 2. The callback here is a RequestSelector_Response. Its call
                // receives error, readyStatus and then selector, so the argument order differs
                // from the order in which the local selector is read.
                if (asServiceMessage.mHeader.validateHeader(1, 2)) {
                    TextFragmentReceiver_Internal$TextFragmentReceiverRequestSelectorResponseParams deserialize = TextFragmentReceiver_Internal$TextFragmentReceiverRequestSelectorResponseParams.deserialize(asServiceMessage.getPayload());
                    TextFragmentReceiver$RequestSelector_Response response = (TextFragmentReceiver$RequestSelector_Response) mCallback;
                    String selector = deserialize.selector;
                    response.call(deserialize.error, deserialize.readyStatus, selector);
                    received = true;
                } else {
                    received = false;
                }
            } catch (DeserializationException unused) {
                return false;
            }
        } else if (this.classId == 25) {
            // Branches 25 to 28 delegate to private helpers and return the helper's result at
            // once, bypassing received. Each helper keeps the same pattern: check the header,
            // decode, then deliver or re-send.
            return acceptBatteryMonitorQueryNextStatusResponseParams(message);
        } else if (this.classId == 26) {
            return acceptNfcMakeReadOnlyResponseParams(message);
        } else if (this.classId == 27) {
            return acceptNfcWatchResponseParams(message);
        } else if (this.classId == 28) {
            return acceptAndroidOverlayClientOnSynchronouslyDestroyedResponseParams(message);
        } else {
            // Reached for every classId outside 0..28, negatives included. The header must be type
            // 3 with flags 2, but the payload is never decoded. The reply is a fresh
            // UrlLoaderClientOnUploadProgressResponseParams built from the constructor arguments 8
            // and 0, sent with the responder's mCore and request id.
            try {
                ServiceMessage asServiceMessage = message.asServiceMessage();
                if (asServiceMessage.mHeader.validateHeader(3, 2)) {
                    ServiceMessage serializeWithHeader = new UrlLoaderClient_Internal$UrlLoaderClientOnUploadProgressResponseParams(8, 0).serializeWithHeader(((Nfc_Internal$NfcPushResponseParamsProxyToResponder) mCallback).mCore, new MessageHeader(3, 2, ((Nfc_Internal$NfcPushResponseParamsProxyToResponder) mCallback).mRequestId));
                    ((Nfc_Internal$NfcPushResponseParamsProxyToResponder) mCallback).mMessageReceiver.accept(serializeWithHeader);
                    received = true;
                } else {
                    received = false;
                }
            } catch (DeserializationException unused) {
                return false;
            }
        }
        // Only branches 0 to 24 and the last branch reach this return. true means the header
        // matched and delivery finished without a DeserializationException.
        return received;
    }



    /**
     * Handles classId 25. It expects type 0 with flags 2, decodes a battery status, and re-sends
     * it in a new version-0 struct under the responder's request id. It returns true only after
     * the send has returned.
     */
    private final boolean acceptBatteryMonitorQueryNextStatusResponseParams(Message message) {
        try {
            ServiceMessage asServiceMessage = message.asServiceMessage();
            if (asServiceMessage.mHeader.validateHeader(0, 2)) {
                ServiceMessage serviceMessage = asServiceMessage;
                BatteryMonitor_Internal$BatteryMonitorQueryNextStatusResponseParams deserialize = BatteryMonitor_Internal$BatteryMonitorQueryNextStatusResponseParams.deserialize(serviceMessage.getPayload());
                Nfc_Internal$NfcPushResponseParamsProxyToResponder responder = (Nfc_Internal$NfcPushResponseParamsProxyToResponder) mCallback;
                BatteryStatus batteryStatus = deserialize.status;
                BatteryMonitor_Internal$BatteryMonitorQueryNextStatusResponseParams responseParams = new BatteryMonitor_Internal$BatteryMonitorQueryNextStatusResponseParams(0);
                responseParams.status = batteryStatus;
                // The reply header repeats type 0 and flags 2, so it matches the message type that
                // was validated above.
                ServiceMessage serializeWithHeader = responseParams.serializeWithHeader(responder.mCore, new MessageHeader(0, 2, responder.mRequestId));
                responder.mMessageReceiver.accept(serializeWithHeader);
                return true;
            }
        } catch (DeserializationException unused) {
        }
        // Reached both when the header check fails and when the empty catch absorbs a
        // DeserializationException, so the caller cannot tell those two cases apart.
        return false;
    }

    /**
     * Handles classId 26. It expects type 3 with flags 2 and passes the decoded error to the
     * responder's call. A mismatch or decode failure returns false.
     */
    private final boolean acceptNfcMakeReadOnlyResponseParams(Message message) {
        try {
            ServiceMessage asServiceMessage = message.asServiceMessage();
            if (asServiceMessage.mHeader.validateHeader(3, 2)) {
                Nfc_Internal$NfcMakeReadOnlyResponseParams deserialize = Nfc_Internal$NfcMakeReadOnlyResponseParams.deserialize(asServiceMessage.getPayload());
                Nfc_Internal$NfcPushResponseParamsProxyToResponder responder = (Nfc_Internal$NfcPushResponseParamsProxyToResponder) mCallback;
                responder.call(deserialize.error);
                return true;
            }
        } catch (DeserializationException unused) {
        }
        return false;
    }

    /**
     * Handles classId 27. It expects type 5 with flags 2 and passes the decoded error to the
     * responder's call, the same way as the helper for classId 26.
     */
    private final boolean acceptNfcWatchResponseParams(Message message) {
        try {
            ServiceMessage asServiceMessage = message.asServiceMessage();
            if (asServiceMessage.mHeader.validateHeader(5, 2)) {
                Nfc_Internal$NfcWatchResponseParams deserialize = Nfc_Internal$NfcWatchResponseParams.deserialize(asServiceMessage.getPayload());
                Nfc_Internal$NfcPushResponseParamsProxyToResponder responder = (Nfc_Internal$NfcPushResponseParamsProxyToResponder) mCallback;
                responder.call(deserialize.error);
                return true;
            }
        } catch (DeserializationException unused) {
        }
        return false;
    }

    /**
     * Handles classId 28. It expects type 2 with flags 6 and never decodes the payload. It builds
     * a new AndroidOverlayClientOnSynchronouslyDestroyedResponseParams from the constructor
     * arguments 8 and 0 and sends it under the same type, flags and the responder's request id.
     */
    private final boolean acceptAndroidOverlayClientOnSynchronouslyDestroyedResponseParams(Message message) {
        try {
            ServiceMessage asServiceMessage = message.asServiceMessage();
            if (asServiceMessage.mHeader.validateHeader(2, 6)) {
                ServiceMessage serializeWithHeader = new AndroidOverlayClient_Internal$AndroidOverlayClientOnSynchronouslyDestroyedResponseParams(8, 0).serializeWithHeader(((Nfc_Internal$NfcPushResponseParamsProxyToResponder) mCallback).mCore, new MessageHeader(2, 6, ((Nfc_Internal$NfcPushResponseParamsProxyToResponder) mCallback).mRequestId));
                ((Nfc_Internal$NfcPushResponseParamsProxyToResponder) mCallback).mMessageReceiver.accept(serializeWithHeader);
                return true;
            }
        } catch (DeserializationException unused) {
        }
        // Reached on a header mismatch or a caught DeserializationException. Any other exception
        // from the cast or the send propagates instead.
        return false;
    }

}
