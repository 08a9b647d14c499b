// Stand-in for ExoPlayer's RTSP module (exoplayer-rtsp, not served by Maven Central): an RTP channel over a UDP data source.
package com.google.android.exoplayer2.source.rtsp;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.UdpDataSource;

import java.io.IOException;

public final class UdpDataSourceRtpDataChannel implements RtpDataChannel {
    public final UdpDataSource dataSource = new UdpDataSource();
    /** The channel of the paired RTCP port, closed with this one. */
    public UdpDataSourceRtpDataChannel rtcpChannel;

    public int getLocalPort() {
        return dataSource.getLocalPort();
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        dataSource.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        return dataSource.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return dataSource.read(buffer, offset, length);
    }

    @Override
    public Uri getUri() {
        return dataSource.getUri();
    }

    @Override
    public void close() {
        dataSource.close();
        if (rtcpChannel != null) {
            rtcpChannel.close();
        }
    }
}
