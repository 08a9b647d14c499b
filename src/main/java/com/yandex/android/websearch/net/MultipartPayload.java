package com.yandex.android.websearch.net;

import android.net.Uri;

import androidx.core.util.Pair;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.zip.GZIPOutputStream;

/**
 * A multipart/form-data body built from a MultipartPayload$Builder's items. Moved, bodies
 * unchanged, out of MultipartPayloadResult (classId 1); its creators are LbsRequest and
 * ru.yandex.searchplugin.morda.net.newparams.RequestBuilder.
 */
public final class MultipartPayload implements Payload {
    /**
     * Boundary alphabet of 21 characters. The nextInt(21) call below must match its length.
     */
    public static final char[] LETTERS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'Z', 'L', 'P', 'Q'};
    public final Object extra;
    public final Object source;

    public MultipartPayload(ArrayList items) {
        this.source = items;
        // Builds a 16-character boundary from LETTERS. A random choice makes it unlikely to appear
        // inside the part bytes.
        StringBuilder boundaryBuilder = new StringBuilder(16);
        Random random = new Random();
        for (int i = 0; i < 16; i++) {
            int pos = random.nextInt(21);
            boundaryBuilder.append(LETTERS[pos]);
        }
        this.extra = boundaryBuilder.toString();
    }

    // Parts with a content type are logged as name=<***>, so their data stays out of the
    // log. Other parts are added to the log URL as query parameters.
    @Override
    public void describeForLog(Uri.Builder builder, StringBuilder buffer) {
        List<MultipartPayload$Builder$Item> items = (List<MultipartPayload$Builder$Item>) this.source;
        if (!items.isEmpty()) {
            for (MultipartPayload$Builder$Item item : items) {
                ByteArrayBody partData = item.mPartData;
                String contentType = partData.getContentType();
                String name = item.name;
                if (contentType == null) {
                    builder.appendQueryParameter(name, partData.toString());
                } else {
                    buffer.append(name);
                    buffer.append("=<***>");
                }
            }
        }
    }

    @Override
    public long getContentLength() {
        // -1 means the length is unknown.
        return -1L;
    }

    @Override
    public String getContentType() {
        // The boundary must match the one write() puts between parts.
        return "multipart/form-data; boundary=" + ((String) this.extra);
    }

    @Override
    public void write(OutputStream outputStream) {
        try {
            String boundary = (String) this.extra;
            List<MultipartPayload$Builder$Item> list = (List<MultipartPayload$Builder$Item>) this.source;
            if (!list.isEmpty()) {
                ForwardingOutputStream forwardingOutputStream = new ForwardingOutputStream(outputStream, 1);
                OutputStreamWriter writer = new OutputStreamWriter(forwardingOutputStream);
                for (MultipartPayload$Builder$Item item : list) {
                    writer.write("--");
                    writer.write(boundary);
                    writer.write("\r\n");
                    writer.write("Content-Disposition: form-data; name=\"");
                    String name = item.name;
                    ByteArrayBody partData = item.mPartData;
                    writer.write(name);
                    writer.write("\"\r\n");
                    if (partData.getContentType() != null) {
                        writer.write("Content-Type: ");
                        writer.write(partData.getContentType());
                        writer.write("\r\n");
                    }
                    Iterable<Pair> extraHeaders;
                    switch (partData.classId) {
                        case 0:
                            // Binary parts (classId 0, the gzipped JSON) get a
                            // Content-Transfer-Encoding: binary header.
                            extraHeaders = Collections.singletonList(new Pair("Content-Transfer-Encoding", "binary"));
                            break;
                        default:
                            extraHeaders = null;
                            break;
                    }
                    if (extraHeaders != null) {
                        for (Pair pair : extraHeaders) {
                            String first = (String) pair.first;
                            Objects.requireNonNull(first);
                            writer.write(first);
                            writer.write(": ");
                            String second = (String) pair.second;
                            Objects.requireNonNull(second);
                            writer.write(second);
                            writer.write("\r\n");
                        }
                    }
                    writer.write("\r\n");
                    // Flush the headers before the part bytes go straight to outputStream,
                    // so the two stay in order.
                    writer.flush();
                    switch (partData.classId) {
                        case 0: {
                            // closing the gzip stream must not close the target stream
                            ForwardingOutputStream forwardingOutputStream2 = new ForwardingOutputStream(outputStream, 0);
                            OutputStream gzipStream = new GZIPOutputStream(forwardingOutputStream2);
                            // The JSON text is encoded as US-ASCII (LbsRequest.US_ASCII) before
                            // compression.
                            gzipStream.write(((String) partData.jsonData).getBytes(StandardCharsets.US_ASCII));
                            // Closing writes the gzip trailer. Without it the part would
                            // be truncated.
                            gzipStream.close();
                            break;
                        }
                        default:
                            // Other parts are raw bytes, e.g. the "1" value of the gzip
                            // field.
                            outputStream.write((byte[]) partData.jsonData);
                            break;
                    }
                    writer.write("\r\n");
                }
                // Closing delimiter: --boundary--.
                writer.write("--");
                writer.write(boundary);
                writer.write("--\r\n");
                writer.flush();
            }
        } catch (Throwable thrown) {
            // Every failure, a checked IOException included, is rethrown as it is, because write
            // declares no checked exceptions.
            throw rethrowUnchecked(thrown);
        }
    }

    // rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
