/*
 * Allocates particle float buffers in direct, native-byte-order memory, with four floats per
 * element.
 */
package com.yandex.quark.speechmode.internal.animations.render.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class ParticleBufferUtils {
    public static final ParticleBufferUtils INSTANCE = new ParticleBufferUtils();

    private ParticleBufferUtils() {
    }

    // Direct native-order buffer with 16 bytes (four floats) per element
    public static final FloatBuffer _access$allocate(ParticleBufferUtils utils, int count) {
        // For a count of 100 this reserves 1600 bytes, which gives a FloatBuffer of 400 floats.
        return ByteBuffer.allocateDirect(count * 16).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }
}
