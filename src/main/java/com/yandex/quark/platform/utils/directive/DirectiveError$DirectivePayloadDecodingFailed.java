/*
 * Holds the text of a failed payload decoding as one immutable string field.
 */
package com.yandex.quark.platform.utils.directive;

public final class DirectiveError$DirectivePayloadDecodingFailed {
    public final String message;

    public DirectiveError$DirectivePayloadDecodingFailed(String str) {
        this.message = str;
    }
}
