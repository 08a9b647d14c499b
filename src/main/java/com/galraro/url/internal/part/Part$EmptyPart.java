/*
 * A URL part whose decoded and encoded forms are the same null or empty string, and which always
 * reports itself empty.
 */
package com.galraro.url.internal.part;

import yads.bl0$$ExternalSyntheticLambda0;

public final class Part$EmptyPart extends Part {

    public final boolean isEmpty;

    public Part$EmptyPart(String value) {
        super(value, value);
        // Any non-empty value is rejected here, so only null or "" get through.
        if (value != null && value.length() != 0) {
            bl0$$ExternalSyntheticLambda0.m$1("Expected empty value, got: ".concat(value));
            throw null;
        }
        decoded = value;
        encoded = decoded;
        isEmpty = true;
    }

    @Override
    public final boolean isEmpty() {
        return isEmpty;
    }
}
