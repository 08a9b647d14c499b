// Stand-in for ExoPlayer's RTSP module (exoplayer-rtsp, not served by Maven Central): a channel that carries RTP packets.
package com.google.android.exoplayer2.source.rtsp;

import com.google.android.exoplayer2.upstream.DataSource;

import java.io.Closeable;
import java.io.IOException;

public interface RtpDataChannel extends DataSource, Closeable {

    @Override
    void close() throws IOException;

    /** Opens the channels RTP data is received on. */
    interface Factory {
        RtpDataChannel createAndOpenDataChannel(int trackId) throws IOException;

        /** The factory to try when this one's channels receive nothing; none by default. */
        default Factory createFallbackDataChannelFactory() {
            return null;
        }
    }
}
