package com.google.android.exoplayer2.mediacodec.lifecycle;

import com.yandex.passport.sloth.SlothMetricaEvent;

/**
 * Abstract base for executing states; only its subclasses can be created.
 */
public abstract class MediaCodecState$Executing extends SlothMetricaEvent {
   public MediaCodecState$Executing(int value, Object cause) {
      super(value, cause);
   }
}
