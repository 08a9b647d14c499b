/*
 * Mojo union whose two slots hold different payload types depending on classId: 0 means an
 * assertion response or credential info, 1 means QueryVersion or FlushForTesting control structs,
 * and any other value means string arrays. Each of the three static decoders builds an instance
 * with its own classId and sets tag to 0 or 1 from the union header, storing the payload in the
 * matching slot. encode switches on classId to pick its casts and layout, so an instance must be
 * encoded under the classId whose payload types it holds, or a cast fails. The tag field is
 * inherited from Union.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.MessageDecoderFactory;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.interfacecontrol.FlushForTesting;
import org.chromium.mojo.bindings.interfacecontrol.QueryVersion;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.url.mojom.SchemeHostPort;
import org.chromium.url.mojom.Url;

import org.chromium.mojo.bindings.Union;

public final class GetCredentialResponse extends Union {
/**
 * Payload for tag 0. Its runtime type follows classId: GetAssertionResponse, QueryVersion or
 * String[].
 */
public Object mGetAssertionResponse;
/**
 * Payload for tag 1. Its runtime type follows classId: CredentialInfo, FlushForTesting or
 * String[].
 */
public Object mPasswordResponse;
// Selects which union layout encode() writes.
public final int classId;
/**
 * The caller fixes the layout here. The tag is set separately, either by the decoders or by the
 * caller before encode.
 */
public GetCredentialResponse(int i) {
    this.classId = i;
}
/**
 * Reads a union header at offset 8 and uses its elementsOrVersion as the tag. Tag 0 decodes a
 * GetAssertionResponse inline, and tag 1 decodes a CredentialInfo inline. Any other tag returns an
 * instance with classId 0, both slots null and tag not set here.
 */
public static final GetCredentialResponse decode(Decoder decoder) {
    GetAssertionResponse decode;
    CredentialInfo decode2;
    DataHeader readDataHeaderForUnion = decoder.readDataHeaderForUnion(8);
    // A union header with size 0 encodes an absent union, so the result is null rather than an
    // empty instance.
    if (readDataHeaderForUnion.size == 0) {
        return null;
    }
    GetCredentialResponse getCredentialResponse = new GetCredentialResponse(0);
    int i = readDataHeaderForUnion.elementsOrVersion;
    if (i == 0) {
        // The payload pointer sits at offset 16, after the union's size word at 8 and tag word at
        // 12.
        Decoder readPointer = decoder.readPointer(16, false);
        DataHeader[] dataHeaderArr = GetAssertionResponse.VERSION_ARRAY;
        if (readPointer != null) {
            // Depth is raised for the nested struct and lowered in finally, so a throw during
            // validation still leaves the decoder's depth balanced.
            readPointer.increaseStackDepth();
            try {
                GetAssertionResponse getAssertionResponse = new GetAssertionResponse(readPointer.readAndValidateDataHeader(GetAssertionResponse.VERSION_ARRAY).elementsOrVersion);
                int readInt = readPointer.readInt(8);
                getAssertionResponse.status = readInt;
                // Status must lie in 0..30 inclusive. For example, 31 or -1 throws.
                if (readInt < 0 || readInt > 30) {
                    throw new DeserializationException("Invalid enum value.");
                }
                getAssertionResponse.status = readInt;
                // The credential and the exception details are both nullable pointers, so either
                // may be null in a valid message.
                getAssertionResponse.credential = GetAssertionAuthenticatorResponse.decode(readPointer.readPointer(16, true));
                getAssertionResponse.domExceptionDetails = WebAuthnDomExceptionDetails.decode(readPointer.readPointer(24, true));
                decode = getAssertionResponse;
            } finally {
                readPointer.decreaseStackDepth();
            }
        } else {
            decode = null;
        }
        getCredentialResponse.mGetAssertionResponse = decode;
        getCredentialResponse.tag = 0;
        return getCredentialResponse;
    }
    if (i != 1) {
        return getCredentialResponse;
    }
    // Tag 1 reads the CredentialInfo pointer from the same offset 16 that tag 0 uses.
    Decoder readPointer2 = decoder.readPointer(16, false);
    DataHeader[] dataHeaderArr2 = CredentialInfo.VERSION_ARRAY;
    if (readPointer2 != null) {
        readPointer2.increaseStackDepth();
        try {
            CredentialInfo credentialInfo = new CredentialInfo(readPointer2.readAndValidateDataHeader(CredentialInfo.VERSION_ARRAY).elementsOrVersion);
            int readInt2 = readPointer2.readInt(8);
            credentialInfo.type = readInt2;
            // The credential type accepts only 0, 1 or 2.
            if (readInt2 < 0 || readInt2 > 2) {
                throw new DeserializationException("Invalid enum value.");
            }
            credentialInfo.type = readInt2;
            credentialInfo.id = String16.decode(readPointer2.readPointer(16, true));
            credentialInfo.name = String16.decode(readPointer2.readPointer(24, true));
            // icon and federation are read as non-nullable pointers, unlike id, name and password.
            credentialInfo.icon = Url.decode(readPointer2.readPointer(32, false));
            credentialInfo.password = String16.decode(readPointer2.readPointer(40, true));
            credentialInfo.federation = SchemeHostPort.decode(readPointer2.readPointer(48, false));
            decode2 = credentialInfo;
        } finally {
            readPointer2.decreaseStackDepth();
        }
    } else {
        decode2 = null;
    }
    getCredentialResponse.mPasswordResponse = decode2;
    getCredentialResponse.tag = 1;
    return getCredentialResponse;
}
/**
 * Uses the same union framing as decode, but the payloads are interface-control structs. Tag 0
 * yields a QueryVersion stored in mGetAssertionResponse, tag 1 yields a FlushForTesting stored in
 * mPasswordResponse, and the instance carries classId 1, so encode casts back to those types.
 */
public static final GetCredentialResponse decodeFlushForTesting(Decoder decoder) {
    QueryVersion decode;
    FlushForTesting decode2;
    DataHeader readDataHeaderForUnion = decoder.readDataHeaderForUnion(8);
    if (readDataHeaderForUnion.size == 0) {
        return null;
    }
    GetCredentialResponse getCredentialResponse = new GetCredentialResponse(1);
    int i = readDataHeaderForUnion.elementsOrVersion;
    if (i == 0) {
        Decoder readPointer = decoder.readPointer(16, false);
        DataHeader[] dataHeaderArr = QueryVersion.VERSION_ARRAY;
        if (readPointer != null) {
            readPointer.increaseStackDepth();
            try {
                // Only the header is validated. The struct is built with size 8 and the decoded
                // version, and no fields are read.
                decode = new QueryVersion(8, readPointer.readAndValidateDataHeader(QueryVersion.VERSION_ARRAY).elementsOrVersion);
            } finally {
                readPointer.decreaseStackDepth();
            }
        } else {
            decode = null;
        }
        getCredentialResponse.mGetAssertionResponse = decode;
        getCredentialResponse.tag = 0;
        return getCredentialResponse;
    }
    if (i != 1) {
        return getCredentialResponse;
    }
    Decoder readPointer2 = decoder.readPointer(16, false);
    DataHeader[] dataHeaderArr2 = FlushForTesting.VERSION_ARRAY;
    if (readPointer2 != null) {
        readPointer2.increaseStackDepth();
        try {
            // As with tag 0, only the header is checked before the struct is built.
            decode2 = new FlushForTesting(8, readPointer2.readAndValidateDataHeader(FlushForTesting.VERSION_ARRAY).elementsOrVersion);
        } finally {
            readPointer2.decreaseStackDepth();
        }
    } else {
        decode2 = null;
    }
    getCredentialResponse.mPasswordResponse = decode2;
    getCredentialResponse.tag = 1;
    return getCredentialResponse;
}
/**
 * Decodes a union where each arm is an array of strings. classId 2 sends encode to its default
 * branch, which writes String[] payloads.
 */
public static final GetCredentialResponse decodeStrings(Decoder decoder) {
    String[] strArr;
    DataHeader readDataHeaderForUnion = decoder.readDataHeaderForUnion(8);
    if (readDataHeaderForUnion.size == 0) {
        return null;
    }
    GetCredentialResponse getCredentialResponse = new GetCredentialResponse(2);
    int i = readDataHeaderForUnion.elementsOrVersion;
    if (i == 0) {
        Decoder readPointer = decoder.readPointer(16, false);
        // The element count comes from the array header, and each element is an 8-byte pointer. An
        // empty array therefore yields a zero-length String[] rather than null.
        DataHeader readDataHeaderForArray = readPointer.readDataHeaderForArray(-1, 8L);
        int i2 = readDataHeaderForArray.elementsOrVersion;
        strArr = new String[i2];
        for (int i3 = 0; i3 < i2; i3++) {
            // Elements are read as non-nullable strings.
            strArr[i3] = MessageDecoderFactory.readElementString(i3, 8, 8, readPointer, false);
        }
        getCredentialResponse.mGetAssertionResponse = strArr;
        getCredentialResponse.tag = 0;
        return getCredentialResponse;
    }
    if (i != 1) {
        return getCredentialResponse;
    }
    Decoder readPointer2 = decoder.readPointer(16, false);
    // Tag 1 reads its array from the same offset 16 and in the same way as tag 0.
    DataHeader readDataHeaderForArray2 = readPointer2.readDataHeaderForArray(-1, 8L);
    int i4 = readDataHeaderForArray2.elementsOrVersion;
    strArr = new String[i4];
    for (int i5 = 0; i5 < i4; i5++) {
        strArr[i5] = MessageDecoderFactory.readElementString(i5, 8, 8, readPointer2, false);
    }
    getCredentialResponse.mPasswordResponse = strArr;
    getCredentialResponse.tag = 1;
    return getCredentialResponse;
}
@Override
public final void encode(Encoder encoder, int i) {
    switch (this.classId) {
        case 0:
            encoder.encode(16, i);
            encoder.encode(this.tag, i + 4);
            int i2 = this.tag;
            if (i2 == 0) {
                // The non-nullable flag applies to the nested struct pointer written at i+8.
                encoder.encode((GetAssertionResponse) this.mGetAssertionResponse, i + 8, false);
                return;
            } else {
                if (i2 == 1) {
                    encoder.encode((CredentialInfo) this.mPasswordResponse, i + 8, false);
                    return;
                }
                return;
            }
        case 1:
            encoder.encode(16, i);
            encoder.encode(this.tag, i + 4);
            int i3 = this.tag;
            if (i3 == 0) {
                encoder.encode((QueryVersion) this.mGetAssertionResponse, i + 8, false);
                return;
            } else {
                if (i3 == 1) {
                    encoder.encode((FlushForTesting) this.mPasswordResponse, i + 8, false);
                    return;
                }
                return;
            }
        default:
            encoder.encode(16, i);
            encoder.encode(this.tag, i + 4);
            int i4 = this.tag;
            if (i4 == 0) {
                // A null array is written as a null pointer at i+8 instead of an array header.
                if (((String[]) this.mGetAssertionResponse) != null) {
                    // The array block holds one 8-byte pointer per string. For example, three
                    // strings take 24 bytes after the array header.
                    Encoder encoderForArray = encoder.encoderForArray(8, ((String[]) this.mGetAssertionResponse).length, i + 8, -1);
                    int i5 = 0;
                    while (true) {
                        Object obj = this.mGetAssertionResponse;
                        if (i5 < ((String[]) obj).length) {
                            // The loop index moves forward only through the value that
                            // encodeElementString returns.
                            i5 = MessageDecoderFactory.encodeElementString(i5 * 8, 8, encoderForArray, ((String[]) obj)[i5], false, i5, 1);
                        } else {
                            return;
                        }
                    }
                } else {
                    encoder.encodeNullPointer(i + 8, false);
                    return;
                }
            } else {
                if (i4 != 1) {
                    return;
                }
                // This repeats the tag-0 array encoding for mPasswordResponse at the same offset
                // i+8.
                if (((String[]) this.mPasswordResponse) != null) {
                    Encoder encoderForArray2 = encoder.encoderForArray(8, ((String[]) this.mPasswordResponse).length, i + 8, -1);
                    int i6 = 0;
                    while (true) {
                        Object obj2 = this.mPasswordResponse;
                        if (i6 < ((String[]) obj2).length) {
                            i6 = MessageDecoderFactory.encodeElementString(i6 * 8, 8, encoderForArray2, ((String[]) obj2)[i6], false, i6, 1);
                        } else {
                            return;
                        }
                    }
                } else {
                    encoder.encodeNullPointer(i + 8, false);
                    return;
                }
            }
    }
}
}
