package com.galraro.url.internal.part;

import com.galraro.url.internal.UrlEncoder;

/**
 * The path of a URL. Its encoded form keeps '/' as the separator.
 */
public final class PathPart extends AbstractPart {
    public static final PathPart NULL = new PathPart(null, null);
    public static final PathPart EMPTY = new PathPart("", "");

    public PathPart(String encoded, String decoded) {
        super(decoded, encoded);
    }

    @Override
    public String getEncoded() {
        if (encoded != NOT_CACHED) {
            return encoded;
        }
        encoded = decoded != null ? UrlEncoder.encode(decoded, "/") : null;
        return encoded;
    }

    @Override
    public boolean isEmpty() {
        return this == NULL || this == EMPTY;
    }
}
