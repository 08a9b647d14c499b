/*
 * Holds one static array of three attribute ids for MtCameraView, filled when the class loads.
 */
package ru.yandex.mt.camera.impl;

public abstract class R$styleable {
    public static final int[] MtCameraView;

    static {
        MtCameraView = new int[]{
                2130969504, 2130969959, 2130971414
        };
    }
}
