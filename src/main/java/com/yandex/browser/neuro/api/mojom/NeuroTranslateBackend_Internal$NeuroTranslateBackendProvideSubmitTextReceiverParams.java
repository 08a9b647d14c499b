/*
 * Mojo parameter struct carrying one interface for the submit-text receiver. deserialize validates
 * the header, then reads the receiver from the slot at offset 8 through
 * OMNIBOX_SUBMIT_TEXT_RECEIVER_MANAGER and casts it to the receiver proxy. encode writes the same
 * slot with the same manager, so both sides must agree on offset and nullability.
 */
package com.yandex.browser.neuro.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class NeuroTranslateBackend_Internal$NeuroTranslateBackendProvideSubmitTextReceiverParams extends Struct {
    /**
     * 16 bytes is the 8-byte struct header plus one 8-byte interface slot; version 0 is the only
     * layout listed.
     */
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public OmniboxSubmitTextReceiver_Internal$Proxy receiver;

    public static NeuroTranslateBackend_Internal$NeuroTranslateBackendProvideSubmitTextReceiverParams deserialize(Message message) {
        Decoder decoder = MiscHelpers.createDecoder(message);
        try {
            NeuroTranslateBackend_Internal$NeuroTranslateBackendProvideSubmitTextReceiverParams params = new NeuroTranslateBackend_Internal$NeuroTranslateBackendProvideSubmitTextReceiverParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            params.receiver = (OmniboxSubmitTextReceiver_Internal$Proxy) decoder.readServiceInterface(8, false, NeuroTranslateBackend_Internal.OMNIBOX_SUBMIT_TEXT_RECEIVER_MANAGER);
            return params;
        } finally {
            // Runs even when reading throws, so the decoder's stack depth is lowered on every
            // exit.
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.receiver, 8, false, NeuroTranslateBackend_Internal.OMNIBOX_SUBMIT_TEXT_RECEIVER_MANAGER);
    }

    public NeuroTranslateBackend_Internal$NeuroTranslateBackendProvideSubmitTextReceiverParams(int i) {
        super(16, i);
    }
}
