/*
 * Keeps a stack of framebuffer bindings, so a render pass can bind its own target with pushBind
 * and later restore the previous binding with popBind. Pushes and pops must pair in order.
 */
package com.yandex.quark.speechmode.internal.animations.render.utils;

import android.opengl.GLES20;

import kotlin.collections.ArrayDeque;

public abstract class Framebuffer {
    public static int currentFbo;
    public static final ArrayDeque<Integer> previousFbo = new ArrayDeque<>(4);

    public static void pushBind(int fbo) {
        previousFbo.addLast(currentFbo);
        currentFbo = fbo;
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, currentFbo);
    }

    public static void popBind() {
        // Falls back to the default framebuffer when nothing was pushed
        currentFbo = previousFbo.isEmpty() ? 0 : previousFbo.removeLast();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, currentFbo);
    }
}
