/*
 * Holds the attribute id array for the SmartCameraActiveModeIndicatorView styleable, which has one
 * entry.
 */
package com.yandex.smartcam.screen;

public abstract class R$styleable {
    public static final int[] SmartCameraActiveModeIndicatorView = {2130969687};
}
