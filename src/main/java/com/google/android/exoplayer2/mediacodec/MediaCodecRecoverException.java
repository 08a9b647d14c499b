/*
 * Decoder exception that pairs the underlying runtime exception and codec info with recovery
 * options, which callers read from the public final field.
 */
package com.google.android.exoplayer2.mediacodec;

public final class MediaCodecRecoverException extends MediaCodecDecoderException {

    public final CodecErrorRecoverOptions recoverOptions;

    public MediaCodecRecoverException(
            RuntimeException cause,
            MediaCodecInfo codecInfo,
            CodecErrorRecoverOptions recoverOptions
    ) {
        super(cause, codecInfo);
        this.recoverOptions = recoverOptions;
    }

}
