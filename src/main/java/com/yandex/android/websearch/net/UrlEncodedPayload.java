/*
 * Turns alternating name and value strings into an application/x-www-form-urlencoded request body.
 * Encoding is left to Android's Uri.Builder: the pairs are appended as query parameters to a fixed
 * base URI, and the query text after that base is written out as the body. Logging reuses the same
 * pair filling, so the logged URI shows the same parameters as the body.
 */
package com.yandex.android.websearch.net;

import android.net.Uri;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class UrlEncodedPayload implements Payload {

    public static final Uri BASE_URI = new Uri.Builder().scheme("http").authority("a").build();
    public static final int BASE_URI_LEN = BASE_URI.toString().length();
    public static final Charset CHARSET = Charset.forName("LATIN1");

    /**
     * Names sit at even indices and values at the odd index after them; fillBuilder reads i + 1,
     * so an odd length throws.
     */
    public final List /* <String> */ mNameAndValueList;

    public UrlEncodedPayload(ArrayList /* <String> */ nameAndValueList) {
        this.mNameAndValueList = nameAndValueList;
    }

    public void fillBuilder(Uri.Builder builder) {
        for (int i = 0; i < mNameAndValueList.size(); i += 2) {
            builder.appendQueryParameter((String) mNameAndValueList.get(i),
                    (String) mNameAndValueList.get(i + 1));
        }
    }

    @Override
    public void describeForLog(Uri.Builder builder, StringBuilder bodyDescription) {
        fillBuilder(builder);
    }

    @Override
    public String getContentType() {
        return "application/x-www-form-urlencoded";
    }

    @Override
    public long getContentLength() {
        // -1 is returned rather than computing the encoded size, which only exists once write
        // runs.
        return -1;
    }

    @Override
    public void write(OutputStream outputStream) {
        try {
            Uri.Builder builder = BASE_URI.buildUpon();
            fillBuilder(builder);
            String queryPartOfUrl = builder.toString().substring(BASE_URI_LEN + 1);
            OutputStreamWriter writer = new OutputStreamWriter(outputStream, CHARSET);
            writer.write(queryPartOfUrl);
            // Closing the writer flushes the buffered text and also closes the stream passed in.
            writer.close();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
