/*
 * Final stopped state for an error that keeps the codec name, the adapter configuration, the cause
 * passed in and both media formats. Its parent receives a separate Error cause that wraps the
 * throwable.
 */
package com.google.android.exoplayer2.mediacodec.lifecycle;

import android.media.MediaFormat;

import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;


public final class MediaCodecState$Stopped$Error extends MediaCodecState$Stopped {
   public final String codecName;
   public final MediaCodecAdapter.Configuration configuration;
   public final MediaCodecStateChangeCause cause;
   public final MediaFormat inputFormat;
   public final MediaFormat outputFormat;

   public MediaCodecState$Stopped$Error(int value, String codecName, MediaCodecAdapter.Configuration configuration, MediaCodecStateChangeCause cause, MediaFormat inputFormat, MediaFormat outputFormat, Throwable throwable) {
      // The parent's cause is always built from the throwable, so the cause argument survives only
      // in this class's cause field, which shadows any parent field of that name.
      super(value, new MediaCodecStateChangeCause$Error(throwable));
      this.codecName = codecName;
      this.configuration = configuration;
      this.cause = cause;
      this.inputFormat = inputFormat;
      this.outputFormat = outputFormat;
   }
}
