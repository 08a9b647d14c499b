/*
 * Android resource table holding one styleable attribute id array for RealtimeOcrButtonImpl.
 */
package ru.yandex.mt.translate.realtime.ocr.button;

public abstract class R$styleable {
    public static final int[] RealtimeOcrButtonImpl = new int[]{2130968682, 2130971014};
}
