/*
 * Serializes and parses a protobuf-nano message of nine fields: two byte strings, a nested
 * IdSyncMeta, a repeated IdSyncEntry list, two unsigned 64-bit values, a repeated unsigned int
 * list, a flag and a string. clear() sets the defaults, several of them non-zero, and writeTo and
 * computeSerializedSize omit each field equal to its default, so the two must use identical tests.
 * readFrom overwrites scalars and byte fields, merges a repeated meta record into the existing
 * one, and appends entries and codes. It accepts codes in both unpacked and packed encoding, while
 * writeTo emits only the unpacked form.
 */
package io.appmetrica.analytics.idsync.impl;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class IdSyncState extends MessageNano {
    public static volatile IdSyncState[] _emptyArray;

    public byte[] payload;
    public IdSyncMeta meta;
    public byte[] extra;
    public IdSyncEntry[] entries;
    public long cacheTtl;
    public long refreshInterval;
    public int[] codes;
    public boolean enabled;
    public String token;

    public static IdSyncState[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new IdSyncState[0];
                }
            }
        }
        return _emptyArray;
    }

    public IdSyncState() {
        clear();
    }

    public final IdSyncState clear() {
        // Any zero-length array equals EMPTY_BYTES under Arrays.equals, so an empty payload or
        // extra is never written and parses back as this shared empty array.
        payload = WireFormatNano.EMPTY_BYTES;
        meta = null;
        extra = WireFormatNano.EMPTY_BYTES;
        entries = IdSyncEntry.emptyArray();
        // These are non-zero defaults: a stored 86400000 or 3600000 is omitted on write and
        // restored here on read, so it cannot be told apart from an absent field.
        cacheTtl = 86400000L;
        refreshInterval = 3600000L;
        codes = WireFormatNano.EMPTY_INT_ARRAY;
        // enabled defaults to true, so only false is ever put on the wire as field 8.
        enabled = true;
        token = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(1, this.payload);
        }
        if (this.meta != null) {
            output.writeMessage(2, this.meta);
        }
        if (!Arrays.equals(this.extra, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(3, this.extra);
        }
        if (this.entries != null && this.entries.length > 0) {
            for (int i = 0; i < this.entries.length; i++) {
                IdSyncEntry element = this.entries[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (this.cacheTtl != 86400000L) {
            output.writeUInt64(5, this.cacheTtl);
        }
        if (this.refreshInterval != 3600000L) {
            output.writeUInt64(6, this.refreshInterval);
        }
        if (this.codes != null && this.codes.length > 0) {
            for (int i = 0; i < this.codes.length; i++) {
                // Each code gets its own tag-7 varint record rather than a packed block.
                output.writeUInt32(7, this.codes[i]);
            }
        }
        if (!this.enabled) {
            output.writeBool(8, this.enabled);
        }
        if (!this.token.equals("")) {
            output.writeString(9, this.token);
        }
    }

    @Override
    public final int computeSerializedSize() {
        int size = 0;
        if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(1, this.payload);
        }
        if (this.meta != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.meta);
        }
        if (!Arrays.equals(this.extra, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(3, this.extra);
        }
        if (this.entries != null && this.entries.length > 0) {
            for (int i = 0; i < this.entries.length; i++) {
                IdSyncEntry element = this.entries[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (this.cacheTtl != 86400000L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(5, this.cacheTtl);
        }
        if (this.refreshInterval != 3600000L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(6, this.refreshInterval);
        }
        if (this.codes != null && this.codes.length > 0) {
            // Field 7 with the varint wire type has tag 56, which fits in one byte, so one byte
            // per code is added for tags. For example, codes {1, 300} give 1 + 2 data bytes plus 2
            // tag bytes, 5 in all.
            int dataSize = 0;
            for (int i = 0; i < this.codes.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(this.codes[i]);
            }
            size += dataSize;
            size += this.codes.length;
        }
        if (!this.enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(8, this.enabled);
        }
        if (!this.token.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.token);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    public final IdSyncState readFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 10: {
                    // A later field-1 record replaces the earlier payload rather than
                    // concatenating with it.
                    this.payload = input.readBytes();
                    break;
                }
                case 18: {
                    if (this.meta == null) {
                        this.meta = new IdSyncMeta();
                    }
                    input.readMessage(this.meta);
                    break;
                }
                case 26: {
                    this.extra = input.readBytes();
                    break;
                }
                case 34: {
                    // Counts consecutive tag-34 records from here, then rewinds. Existing entries
                    // are copied to the front, so the new ones are appended.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.entries == null ? 0 : this.entries.length;
                    IdSyncEntry[] newArray = new IdSyncEntry[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.entries, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new IdSyncEntry();
                        input.readMessage(newArray[i]);
                        // Reads the next tag, which the count guarantees is 34; the final element
                        // skips this so the loop's own readTag sees the following field.
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new IdSyncEntry();
                    input.readMessage(newArray[i]);
                    this.entries = newArray;
                    break;
                }
                case 40: {
                    this.cacheTtl = input.readUInt64();
                    break;
                }
                case 48: {
                    this.refreshInterval = input.readUInt64();
                    break;
                }
                // Tag 56 is field 7 as individual varints; consecutive records are collected in
                // one pass, the same way as entries.
                case 56: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 56);
                    int i = this.codes == null ? 0 : this.codes.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.codes, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readUInt32();
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = input.readUInt32();
                    this.codes = newArray;
                    break;
                }
                // Tag 58 is field 7 in packed form: a byte length, then varints with no tags
                // between them.
                case 58: {
                    int length = input.readRawVarint32();
                    // Confines reading to the packed block. The returned outer limit is restored
                    // by popLimit at the end, so the enclosing message continues past the block.
                    int limit = input.pushLimit(length);
                    // First pass to compute array length.
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    // The first pass only counts varints up to the limit. For example, bytes 01 AC
                    // 02 hold two values, 1 and 300, so arrayLength is 2.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt32();
                        arrayLength++;
                    }
                    // Rewinds to the block start so the second pass reads the same values into the
                    // sized array.
                    input.rewindToPosition(startPos);
                    int i = this.codes == null ? 0 : this.codes.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.codes, 0, newArray, 0, i);
                    }
                    // Unlike the unpacked branch, no tag follows each value, so every slot, the
                    // last included, is read the same way.
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readUInt32();
                    }
                    this.codes = newArray;
                    input.popLimit(limit);
                    break;
                }
                case 64: {
                    this.enabled = input.readBool();
                    break;
                }
                case 74: {
                    // readString decodes UTF-8, and a later field-9 record replaces the token.
                    this.token = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Builds a fresh instance, so defaults from clear() fill any field absent from data.
     */
    public static IdSyncState parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new IdSyncState(), data);
    }

    public static IdSyncState parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new IdSyncState().readFrom(input);
    }
}
