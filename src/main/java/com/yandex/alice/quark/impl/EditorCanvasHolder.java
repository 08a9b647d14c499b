package com.yandex.alice.quark.impl;

/**
 * Holds the image editor's canvas for its two-finger rotation gesture, which turns the canvas's
 * grabbed entity.
 */
public final class EditorCanvasHolder {
    public final Object canvas;

    public EditorCanvasHolder(Object canvas) {
        this.canvas = canvas;
    }
}
