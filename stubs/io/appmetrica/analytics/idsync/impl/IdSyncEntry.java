// Stand-in for the analytics SDK's ID-sync message: one entry of the sync state (repeated field 4 of IdSyncState); its fields are in no file, so it holds none and skips what it reads.
package io.appmetrica.analytics.idsync.impl;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IdSyncEntry extends MessageNano {
    private static volatile IdSyncEntry[] _emptyArray;

    public static IdSyncEntry[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new IdSyncEntry[0];
                }
            }
        }
        return _emptyArray;
    }

    public IdSyncEntry() {
        cachedSize = -1;
    }

    @Override
    public IdSyncEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
