/*
 * Android resource table of styleable attribute id arrays for the camera view and the tracker
 * debug view.
 */
package ru.yandex.mt.translate.realtime.ocr.impl;

public abstract class R$styleable {
    public static final int[] CameraViewImpl = new int[]{2130969502, 2130969503, 2130969504};
    public static final int[] TrackerDebugViewImpl = new int[]{2130971307, 2130971328};
}
