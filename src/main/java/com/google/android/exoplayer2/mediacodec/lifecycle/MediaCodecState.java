package com.google.android.exoplayer2.mediacodec.lifecycle;

/**
 * A media codec's lifecycle state: the event number and the cause that led to it.
 */
public abstract class MediaCodecState {
   public final int event;
   public final Object params;

   public MediaCodecState(int event, Object params) {
      this.event = event;
      this.params = params;
   }
}
