/*
 * Decodes bytes in two stages: first as a TAnyCapabilityHolder, then, after checking that the
 * holder's type is the expected one, its raw capability with the caller's adapter. A failure at
 * any stage becomes a CapabilityDecodingError inside Result.Failure, so callers see one error
 * family whatever went wrong. Success yields Result.Success holding the decoded message.
 */
package com.yandex.quark.platform.utils.capability;

import com.squareup.wire.ProtoAdapter;
import com.yandex.bricks.Hooks;
import com.yandex.quark.platform.utils.adapter.ProtoAdapterError;
import com.yandex.quark.utils.Result;

import java.io.IOException;

import ru.yandex.alice.protos.endpoint.platform.utils.TAnyCapabilityHolder;
import ru.yandex.alice.protos.endpoint.platform.utils.TCapability;

import yads.bl0$$ExternalSyntheticLambda0;

public abstract class CapabilityDecodingKt {
    public static final Result decodeAsCapabilityState(byte[] bytes, ProtoAdapter protoAdapter, TCapability.ECapabilityType type) {
        Result decodeSafely = Hooks.decodeSafely(TAnyCapabilityHolder.ADAPTER, bytes);
        if (decodeSafely instanceof Result.Success) {
            TAnyCapabilityHolder tAnyCapabilityHolder = (TAnyCapabilityHolder) ((Result.Success) decodeSafely).obj;
            // A type mismatch stops before the payload is decoded. For example, expecting X but
            // reading Y gives "Invalid capability type! Expected X, but actual Y".
            if (tAnyCapabilityHolder.getCapabilityType() != type) {
                StringBuilder sb = new StringBuilder("Invalid capability type! Expected ");
                sb.append(type);
                sb.append(", but actual ");
                sb.append(tAnyCapabilityHolder.getCapabilityType());
                return new Result.Failure(new CapabilityDecodingError$InvalidCapabilityType(sb.toString()));
            }
            Result decodeSafely2;
            try {
                decodeSafely2 = new Result.Success(protoAdapter.decode(tAnyCapabilityHolder.getRawCapability()));
            } catch (IOException e) {
                // An IOException without a message gets the fixed fallback text, so the
                // ProtoAdapterError message is never null.
                String message = e.getMessage();
                decodeSafely2 = new Result.Failure(new ProtoAdapterError(message == null ? "Failed to decode ByteString to proto" : message, e));
            }
            if (decodeSafely2 instanceof Result.Success) {
                return decodeSafely2;
            }
            if (decodeSafely2 instanceof Result.Failure) {
                // Only the message carries over; the IOException cause is dropped when the error
                // is rewrapped.
                String str = ((ProtoAdapterError) ((Result.Failure) decodeSafely2).error).message;
                return new Result.Failure(new CapabilityDecodingError$InvalidCapability(str));
            }
            // Reached only if Result has a case other than Success and Failure; the method then
            // returns null.
            bl0$$ExternalSyntheticLambda0.m();
            return null;
        } else if (decodeSafely instanceof Result.Failure) {
            return new Result.Failure(new CapabilityDecodingError$InvalidCapability(((ProtoAdapterError) ((Result.Failure) decodeSafely).error).message));
        } else {
            bl0$$ExternalSyntheticLambda0.m();
            return null;
        }
    }
}
