/*
 * Wraps an optional IdSyncBatch with an enabled flag as a protobuf-nano message. Field 1 is the
 * flag, written only when true, and field 2 is the nested batch, written only when non-null.
 * readFrom reads tags until end of input, and a repeated field-2 record merges into the existing
 * batch instead of replacing it.
 */
package io.appmetrica.analytics.idsync.impl;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IdSyncEnvelope extends MessageNano {
    public static volatile IdSyncEnvelope[] _emptyArray;

    public static final int MODE_NONE = 0;
    public static final int MODE_ALL = 1;

    public boolean enabled;
    public IdSyncBatch batch;

    public static IdSyncEnvelope[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new IdSyncEnvelope[0];
                }
            }
        }
        return _emptyArray;
    }

    public IdSyncEnvelope() {
        clear();
    }

    public final IdSyncEnvelope clear() {
        // With batch null and enabled false, a cleared envelope serializes to zero bytes.
        enabled = false;
        batch = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.enabled) {
            output.writeBool(1, this.enabled);
        }
        if (this.batch != null) {
            output.writeMessage(2, this.batch);
        }
    }

    @Override
    public final int computeSerializedSize() {
        int size = 0;
        if (this.enabled) {
            // The size pass must use the same conditions as writeTo. computeMessageSize also fills
            // the batch's cached size, which writeMessage later uses as its length prefix.
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
        }
        if (this.batch != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.batch);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    public final IdSyncEnvelope readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped; a false result, from an end-group tag, stops
                    // parsing and returns what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.enabled = input.readBool();
                    break;
                }
                case 18: {
                    // The batch is created only when absent, so a second field-2 record merges its
                    // fields into the first one under protobuf merge rules.
                    if (this.batch == null) {
                        this.batch = new IdSyncBatch();
                    }
                    input.readMessage(this.batch);
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh instance, so any field absent from the data keeps its
     * value from clear().
     */
    public static IdSyncEnvelope parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new IdSyncEnvelope(), data);
    }

    public static IdSyncEnvelope parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new IdSyncEnvelope().readFrom(input);
    }
}
