/*
 * A define with only a name, which Define.toString renders as a bare #define line.
 */
package com.yandex.quark.speechmode.internal.animations.render.entity;

public final class Define$Nothing extends Define {
    public Define$Nothing(String name) {
        super(name);
    }
}
