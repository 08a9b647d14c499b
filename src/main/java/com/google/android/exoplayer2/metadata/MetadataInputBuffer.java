/*
 * Adds a single public microsecond offset field to DecoderInputBuffer; the constructor passes the
 * replacement mode straight to the superclass.
 */
package com.google.android.exoplayer2.metadata;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

/** Input buffer with a subsample offset. */
public final class MetadataInputBuffer extends DecoderInputBuffer {
    public long subsampleOffsetUs;

    public MetadataInputBuffer(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }
}
