/*
 * Picks one of four codec adapter factories on each call, based on two mode fields and the
 * platform API level. It builds a fresh factory, copies the release-workaround flag into it, and
 * delegates the configuration and optional lifecycle observer factory to it. Recoverable variants
 * are used when recoverMode is 0 or 1, and the default variants otherwise. The asynchronous
 * variants also take the track type, which is derived from the format's sample MIME type.
 */
package com.google.android.exoplayer2.mediacodec;

import com.google.android.exoplayer2.mediacodec.factory.ExtendedMediaCodecAdapterFactory;
import com.google.android.exoplayer2.mediacodec.factory.MediaCodecLifecycleObserverFactory;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

public final class YandexMediaCodecAdapterFactory implements ExtendedMediaCodecAdapterFactory {

    /**
     * Any value other than 0 or 1 selects the non-recoverable default factories.
     */
    public int recoverMode;
    /**
     * 1 requests asynchronous mode, 0 leaves the choice to the API level, and other values mean
     * synchronous.
     */
    public int asynchronousMode;

    public boolean disableTooEarlyMediaCodecNativeReleaseReturnWorkaround;

    @Override
    public MediaCodecAdapter createAdapter(MediaCodecAdapter.Configuration configuration) throws IOException {
        return this.createAdapter(configuration, null);
    }

    @Override
    public MediaCodecAdapter createAdapter(
            MediaCodecAdapter.Configuration configuration,
            MediaCodecLifecycleObserverFactory factory
    ) throws IOException {
        int recoverMode = this.recoverMode;
        boolean isRecoverMode = recoverMode == 0 || recoverMode == 1;
        // Async needs API 23 or later in every case, and with asynchronousMode 0 it also needs API
        // 31. For example, mode 1 on API 22 gives false and takes the synchronous branch, and mode
        // 0 on API 30 also gives false.
        boolean isAsyncCodec = (1 == this.asynchronousMode || (0 == this.asynchronousMode && Util.SDK_INT >= 31)) && Util.SDK_INT >= 23;
        if (isRecoverMode) {
            if (isAsyncCodec) {
                int trackType = MimeTypes.getTrackType(configuration.format.sampleMimeType);
                Log.i("YMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + Util.getTrackTypeString(trackType));
                RecoverableAsynchronousMediaCodecAdapterFactory factoryRecoverableAsynchronous = new RecoverableAsynchronousMediaCodecAdapterFactory(trackType);
                // Recoverable factories created here always have resetCodecBeforeRelease set to
                // false, since this class has no field to pass through.
                factoryRecoverableAsynchronous.resetCodecBeforeRelease = false;
                factoryRecoverableAsynchronous.disableTooEarlyMediaCodecNativeReleaseReturnWorkaround = this.disableTooEarlyMediaCodecNativeReleaseReturnWorkaround;

                return factoryRecoverableAsynchronous.createAdapter(configuration, factory);
            } else {
                EnhancedSynchronousMediaCodecAdapterFactory factory1 = new EnhancedSynchronousMediaCodecAdapterFactory();
                factory1.resetCodecBeforeRelease = false;
                factory1.disableTooEarlyMediaCodecNativeReleaseReturnWorkaround = this.disableTooEarlyMediaCodecNativeReleaseReturnWorkaround;

                return factory1.createAdapter(configuration, factory);
            }
        } else if (isAsyncCodec) {
            int trackType = MimeTypes.getTrackType(configuration.format.sampleMimeType);
            Log.i("YMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + Util.getTrackTypeString(trackType));

            DefaultAsynchronousMediaCodecAdapter.Factory factory2 = new DefaultAsynchronousMediaCodecAdapter.Factory(trackType);
            factory2.disableTooEarlyMediaCodecNativeReleaseReturnWorkaround = this.disableTooEarlyMediaCodecNativeReleaseReturnWorkaround;

            return factory2.createAdapter(configuration, factory);
        } else {
            DefaultSynchronousMediaCodecAdapter.Factory factory3 = new DefaultSynchronousMediaCodecAdapter.Factory();
            factory3.disableTooEarlyMediaCodecNativeReleaseReturnWorkaround = this.disableTooEarlyMediaCodecNativeReleaseReturnWorkaround;

            return factory3.createAdapter(configuration, factory);
        }
    }

}
