/*
 * Pairs a texture id with an fbo id as a final value with field-wise equality and hashing. The
 * empty constant holds zero for both.
 */
package com.yandex.quark.speechmode.internal.animations.render.buffers;

public final class Buffer {
    public static final Buffer empty = new Buffer(0, 0);
    public final int fbo;
    public final int texture;

    /**
     * The parameter order is texture first, then fbo, the reverse of the field declarations.
     */
    public Buffer(int texture, int fbo) {
        this.texture = texture;
        this.fbo = fbo;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Buffer)) {
            return false;
        }
        Buffer buffer = (Buffer) other;
        return this.texture == buffer.texture && this.fbo == buffer.fbo;
    }

    public int hashCode() {
        int result = Integer.hashCode(this.texture);
        return (result * 31) + Integer.hashCode(this.fbo);
    }

    public String toString() {
        return "Buffer(texture=" + this.texture + ", fbo=" + this.fbo + ")";
    }
}
