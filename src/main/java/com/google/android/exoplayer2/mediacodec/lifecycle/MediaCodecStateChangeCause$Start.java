package com.google.android.exoplayer2.mediacodec.lifecycle;

import dagger.internal.Providers;

public final class MediaCodecStateChangeCause$Start extends Providers {
   /**
    * Carries no data, so this one shared instance serves every use.
    */
   public static final MediaCodecStateChangeCause$Start INSTANCE = new MediaCodecStateChangeCause$Start();
}
