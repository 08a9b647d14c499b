package com.google.android.exoplayer2.mediacodec.lifecycle;

/**
 * What moved a media codec from one lifecycle state to the next; each subclass names one call.
 */
public abstract class MediaCodecStateChangeCause {
}
