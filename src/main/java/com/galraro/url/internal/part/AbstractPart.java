package com.galraro.url.internal.part;

/**
 * A part of a URL kept in decoded and encoded form; either form may be "NOT CACHED" (compared by
 * reference) until it is computed from the other.
 */
public abstract class AbstractPart {
    public static final String NOT_CACHED = "NOT CACHED";

    public volatile String decoded;
    public volatile String encoded;

    public AbstractPart(String decoded, String encoded) {
        this.decoded = decoded;
        this.encoded = encoded;
    }

    public abstract String getEncoded();

    public abstract boolean isEmpty();

    /** The decoded form, decoded from the encoded one the first time it is asked for. */
    public final String getDecoded() {
        if (decoded != NOT_CACHED) {
            return decoded;
        }
        decoded = encoded != null ? com.galraro.url.internal.UrlEncoder.decode(encoded) : null;
        return decoded;
    }
}
