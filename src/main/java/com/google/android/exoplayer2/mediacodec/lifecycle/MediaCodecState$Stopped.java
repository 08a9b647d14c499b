package com.google.android.exoplayer2.mediacodec.lifecycle;

import com.yandex.passport.sloth.SlothMetricaEvent;

/**
 * Abstract base for stopped states; only its subclasses can be created.
 */
public abstract class MediaCodecState$Stopped extends SlothMetricaEvent {
   public MediaCodecState$Stopped(int value, Object cause) {
      super(value, cause);
   }
}
