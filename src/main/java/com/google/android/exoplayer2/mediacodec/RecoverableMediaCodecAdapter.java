/*
 * Codec adapter contract extended with recovery: an attempt to recover from a CodecException using
 * the configuration, a reset, and two restart forms.
 */
package com.google.android.exoplayer2.mediacodec;

import android.media.MediaCodec;

public interface RecoverableMediaCodecAdapter extends MediaCodecAdapter {

    boolean recoverIfPossible(
            MediaCodec.CodecException codecException,
            MediaCodecAdapter.Configuration configuration
    );

    void reset();

    void stopAndRestart(MediaCodecAdapter.Configuration configuration);

    void resetAndRestart(MediaCodecAdapter.Configuration configuration);

}
