package com.google.android.exoplayer2.mediacodec;

/**
 * How a failed codec may be recovered, carried by MediaCodecRecoverException; no caller reads it yet.
 */
public final class CodecErrorRecoverOptions {
}
