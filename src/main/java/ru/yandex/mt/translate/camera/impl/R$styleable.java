/*
 * Holds the attribute id array for the MtCameraView styleable.
 */
package ru.yandex.mt.translate.camera.impl;

public abstract class R$styleable {

    public static final int[] MtCameraView = {
            2130969504, 2130969959, 2130971414
    };

}
