// Stand-in for ExoPlayer's RTSP module (exoplayer-rtsp, not served by Maven Central): the RTSP connection's message reader.
package com.google.android.exoplayer2.source.rtsp;

import com.google.android.exoplayer2.upstream.Loader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Only receives: unlike ExoPlayer's channel, which also sends and separates '$'-framed interleaved
 * RTP data, Receiver reads every byte as UTF-8 text lines.
 */
public final class RtspMessageChannel {

    /** Receives each RTSP message as its header lines, then its body (after Content-Length) as one more line. */
    public interface MessageListener {
        void onRtspMessageReceived(List<String> message);
    }

    /** Reads messages from the connection until it ends or the load is cancelled. */
    public static final class Receiver implements Loader.Loadable {
        private final InputStream inputStream;
        private final MessageListener listener;
        private volatile boolean loadCanceled;

        public Receiver(InputStream inputStream, MessageListener listener) {
            this.inputStream = inputStream;
            this.listener = listener;
        }

        @Override
        public void cancelLoad() {
            loadCanceled = true;
        }

        @Override
        public void load() throws IOException {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            List<String> lines = new ArrayList<>();
            String line;
            while (!loadCanceled && (line = reader.readLine()) != null) {
                if (line.isEmpty()) {
                    if (!lines.isEmpty()) {
                        int bodyLength = contentLength(lines);
                        if (bodyLength > 0) {
                            char[] body = new char[bodyLength];
                            int read = 0;
                            while (read < bodyLength) {
                                int count = reader.read(body, read, bodyLength - read);
                                if (count < 0) {
                                    break;
                                }
                                read += count;
                            }
                            lines.add(new String(body, 0, read));
                        }
                        listener.onRtspMessageReceived(lines);
                        lines = new ArrayList<>();
                    }
                } else {
                    lines.add(line);
                }
            }
        }
    }

    private static int contentLength(List<String> headers) {
        for (String header : headers) {
            int colon = header.indexOf(':');
            if (colon > 0 && RtspHeaders.convertToStandardHeaderName(header.substring(0, colon).trim()).equals("Content-Length")) {
                return Integer.parseInt(header.substring(colon + 1).trim());
            }
        }
        return 0;
    }
}
