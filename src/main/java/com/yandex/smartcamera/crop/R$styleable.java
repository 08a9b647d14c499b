/*
 * Holds the styleable attribute ids read for the crop button.
 */
package com.yandex.smartcamera.crop;

public abstract class R$styleable {
    public static final int[] SmartCameraCropButton = new int[]{
        2130968727,
        2130970863,
        2130970874,
        2130971370,
    };
}
