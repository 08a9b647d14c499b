/*
 * Mojo struct holding the arguments of reportMethodCall; encode writes it into a message and
 * deserialize reads it back. Its layout is an 8-byte header plus four 8-byte pointers, 8 + 4 × 8 =
 * 40 bytes. pageUrl sits at offset 8, appScope at 16, methodSignature at 24 and arguments at 32.
 * The three strings must be non-null, while the arguments array may be null.
 */
package com.yandex.browser.turboapps.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class RendererDelegateBackend_Internal$RendererDelegateBackendReportMethodCallParams extends Struct {
    /**
     * Only one version header is known, 40 bytes at version 0; deserialize validates incoming
     * headers against this array.
     */
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String appScope;
    public String[] arguments;
    public String methodSignature;
    public String pageUrl;

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderAtDataOffset.encode(8, this.pageUrl, false);
        encoderAtDataOffset.encode(16, this.appScope, false);
        encoderAtDataOffset.encode(24, this.methodSignature, false);
        String[] arguments = this.arguments;
        if (arguments == null) {
            // A null array is written as a null pointer at offset 32, which deserialize turns back
            // into null.
            encoderAtDataOffset.encodeNullPointer(32, true);
            return;
        }
        // Each element is an 8-byte string pointer; -1 sets no expected length, matching the -1
        // that deserialize passes.
        Encoder encoderForArray = encoderAtDataOffset.encoderForArray(8, arguments.length, 32, -1);
        // Element i is written at byte i * 8 of the array data, so the third argument, i = 2,
        // lands at 16.
        int i = 0;
        while (true) {
            String[] currentArguments = this.arguments;
            if (i >= currentArguments.length) {
                return;
            }
            // Encodes one string element and returns the next index
            i = MiscHelpers.encodeAndAdd(i * 8, 8, encoderForArray, currentArguments[i], false, i, 1);
        }
    }

    public RendererDelegateBackend_Internal$RendererDelegateBackendReportMethodCallParams(int version) {
        super(40, version);
    }

    public static RendererDelegateBackend_Internal$RendererDelegateBackendReportMethodCallParams deserialize(Message message) {
        Decoder decoder = MiscHelpers.createDecoder(message);
        try {
            // The version read from the validated header becomes the new struct's version.
            RendererDelegateBackend_Internal$RendererDelegateBackendReportMethodCallParams params = new RendererDelegateBackend_Internal$RendererDelegateBackendReportMethodCallParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            params.pageUrl = decoder.readString(8, false);
            params.appScope = decoder.readString(16, false);
            params.methodSignature = decoder.readString(24, false);
            Decoder argumentsDecoder = decoder.readPointer(32, true);
            if (argumentsDecoder == null) {
                params.arguments = null;
            } else {
                // The count comes from the array's own header, so an empty array becomes an empty,
                // non-null String[].
                int count = argumentsDecoder.readDataHeaderForArray(-1, 8L).elementsOrVersion;
                params.arguments = new String[count];
                for (int index = 0; index < count; index++) {
                    params.arguments[index] = MiscHelpers.readAndRecalculateIndex(index, 8, 8, argumentsDecoder, false);
                }
            }
            return params;
        } finally {
            // Runs in finally, so the decoder's stack depth is lowered whether decoding returns or
            // throws.
            decoder.decreaseStackDepth();
        }
    }
}
