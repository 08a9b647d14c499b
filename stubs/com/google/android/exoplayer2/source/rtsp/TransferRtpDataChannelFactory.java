// Stand-in for ExoPlayer's RTSP module (exoplayer-rtsp, not served by Maven Central): channels fed with RTP packets interleaved in the RTSP connection.
package com.google.android.exoplayer2.source.rtsp;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * The channel is returned unopened and trackId ignored; ExoPlayer's factory opens it first.
 */
public final class TransferRtpDataChannelFactory implements RtpDataChannel.Factory {

    @Override
    public RtpDataChannel createAndOpenDataChannel(int trackId) {
        return new Channel();
    }

    /** Reads the packets handed to {@link #write(byte[])}, one packet a read. */
    public static final class Channel extends BaseDataSource implements RtpDataChannel {
        private final LinkedBlockingQueue<byte[]> packets = new LinkedBlockingQueue<>();
        private Uri uri;

        Channel() {
            super(true);
        }

        public void write(byte[] packet) {
            packets.add(packet);
        }

        @Override
        public long open(DataSpec dataSpec) {
            uri = dataSpec.uri;
            transferStarted(dataSpec);
            return C.LENGTH_UNSET;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) {
            // Never waits: empty gives 0, not a timed-out end of input; bytes past length are
            // lost.
            byte[] packet = packets.poll();
            if (packet == null) {
                return 0;
            }
            int size = Math.min(length, packet.length);
            System.arraycopy(packet, 0, buffer, offset, size);
            bytesTransferred(size);
            return size;
        }

        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public void close() {
            if (uri != null) {
                uri = null;
                transferEnded();
            }
        }
    }
}
