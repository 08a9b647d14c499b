package com.google.android.exoplayer2.mediacodec.lifecycle;

import dagger.internal.Providers;

public final class MediaCodecStateChangeCause$Release extends Providers {
   /**
    * Shared instance that MediaCodecState$Released always passes as its cause.
    */
   public static final MediaCodecStateChangeCause$Release INSTANCE = new MediaCodecStateChangeCause$Release();
}
