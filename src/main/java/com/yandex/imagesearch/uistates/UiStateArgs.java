package com.yandex.imagesearch.uistates;

/**
 * What UiStateFactory and ImageSearchController hand a new UI state: the upload state's consumer
 * (mcc), the error state's retry action (mnc), the error code (cellId) and the camera preview's
 * initial ui state (lac). The fifth value is read by no state.
 */
public final class UiStateArgs {
    public final Object mcc;
    public final Object mnc;
    public final int cellId;
    public final int lac;

    public UiStateArgs(Object mcc, Object mnc, int cellId, int lac, int signalStrength) {
        this.mcc = mcc;
        this.mnc = mnc;
        this.cellId = cellId;
        this.lac = lac;
    }
}
