/*
 * Payload wrapping a JSON string, with equality, hash and text form taken from that string.
 */
package com.yandex.quark.capability;

public final class DirectivePayload$Json implements DirectivePayload {
    public final String data;

    public DirectivePayload$Json(String data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Compares string contents, so any other type, including null, gives false.
            return (other instanceof DirectivePayload$Json) && this.data.equals(((DirectivePayload$Json) other).data);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Json(data=" + this.data + ")";
    }
}
