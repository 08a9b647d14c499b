/*
 * Wraps one Params value: equality compares only params, the hash is a fixed constant, and the
 * text form puts a fixed id before the params.
 */
package com.yandex.payment.divkit.divkit_components;

public final class Extension {
    public final Params params;

    public Extension(Params params) {
        this.params = params;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Extension)) {
            return false;
        }
        Extension extension = (Extension) other;
        return params.equals(extension.params);
    }

    @Override
    public final int hashCode() {
        // The constant ignores params, so equal objects always hash alike, but every Extension
        // falls into the same hash bucket.
        return -473109560;
    }

    @Override
    public final String toString() {
        return "Extension(id=select_method_gallery_pressed_color_extension, params=" + params + ")";
    }
}
