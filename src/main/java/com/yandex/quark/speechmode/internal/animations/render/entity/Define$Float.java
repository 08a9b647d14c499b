/*
 * A float-valued define whose name is always DUPLICATE_COUNT; Define.toString renders it with its
 * value.
 */
package com.yandex.quark.speechmode.internal.animations.render.entity;

public final class Define$Float extends Define {
    public final float value;

    public Define$Float(float value) {
        super("DUPLICATE_COUNT");
        this.value = value;
    }
}
