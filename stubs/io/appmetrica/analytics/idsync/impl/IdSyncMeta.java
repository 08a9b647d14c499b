// Stand-in for the analytics SDK's ID-sync message: the sync state's meta part (field 2 of IdSyncState); its fields are in no file, so it holds none and skips what it reads.
package io.appmetrica.analytics.idsync.impl;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IdSyncMeta extends MessageNano {
    public IdSyncMeta() {
        cachedSize = -1;
    }

    @Override
    public IdSyncMeta mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
