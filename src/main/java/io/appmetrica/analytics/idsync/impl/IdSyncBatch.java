/*
 * Serializes and parses a protobuf-nano message holding a timeout (field 1) and a repeated list of
 * IdSyncState messages (field 2). clear() sets the defaults the constructor relies on. writeTo and
 * computeSerializedSize skip any field still at its default and any null list element, and they
 * must agree because writeMessage frames each nested item with its cached size. readFrom loops
 * over tags until end of input, overwriting the timeout and appending items, so parsing into a
 * used instance merges rather than replaces.
 */
package io.appmetrica.analytics.idsync.impl;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IdSyncBatch extends MessageNano {
    /**
     * Shared zero-length array created on the first call to emptyArray(); volatile so the unlocked
     * null check sees a fully published array.
     */
    public static volatile IdSyncBatch[] _emptyArray;

    public long timeoutMs;
    public IdSyncState[] items;

    public static IdSyncBatch[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // Double-checked: the second null test under the shared nano lock keeps two racing
            // threads from each creating their own array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new IdSyncBatch[0];
                }
            }
        }
        return _emptyArray;
    }

    public IdSyncBatch() {
        clear();
    }

    public final IdSyncBatch clear() {
        // readFrom leaves this value in place when field 1 is absent, and writeTo omits it, so a
        // timeout of 10000 round-trips as absence.
        timeoutMs = 10000L;
        items = IdSyncState.emptyArray();
        // A value of -1 marks the cached size stale, so the next getSerializedSize recomputes it
        // after fields change.
        cachedSize = -1;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.timeoutMs != 10000L) {
            output.writeUInt64(1, this.timeoutMs);
        }
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                IdSyncState element = this.items[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
    }

    @Override
    public final int computeSerializedSize() {
        int size = 0;
        if (this.timeoutMs != 10000L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.timeoutMs);
        }
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                IdSyncState element = this.items[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    public final IdSyncBatch readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.timeoutMs = input.readUInt64();
                    break;
                }
                case 18: {
                    // Counts how many tag-18 records follow back to back, this one included, then
                    // rewinds. For example, 2 existing items and 3 consecutive records give a
                    // 5-slot array with the old 2 copied first.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.items == null ? 0 : this.items.length;
                    IdSyncState[] newArray = new IdSyncState[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.items, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new IdSyncState();
                        input.readMessage(newArray[i]);
                        // Consumes the next tag, which the count above guarantees is 18; the last
                        // item skips this so the outer loop reads the following tag itself.
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new IdSyncState();
                    input.readMessage(newArray[i]);
                    this.items = newArray;
                    break;
                }
            }
        }
    }

    public static IdSyncBatch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new IdSyncBatch(), data);
    }

    public static IdSyncBatch parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new IdSyncBatch().readFrom(input);
    }
}
