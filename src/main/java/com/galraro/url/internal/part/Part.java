/*
 * A URL part holding a decoded string and an encoded form that is computed on first request and
 * then stored in place of the sentinel.
 */
package com.galraro.url.internal.part;

import com.galraro.url.internal.UrlEncoder;

public class Part extends AbstractPart {

    public static final Part$EmptyPart EMPTY = new Part$EmptyPart("");
    public static final Part$EmptyPart NULL = new Part$EmptyPart(null);

    public Part(String decoded, String encoded) {
        super(decoded, encoded);
    }

    @Override
    public final String getEncoded() {
        // "NOT CACHED" is a sentinel compared by reference
        if (encoded != "NOT CACHED") {
            return encoded;
        }
        // A null decoded value stores a null encoding, which no longer matches the sentinel, so
        // later calls return null at once.
        String result = decoded != null ? UrlEncoder.encode(decoded, null) : null;
        encoded = result;
        return encoded;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
