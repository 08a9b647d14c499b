/*
 * Settings event with no fields. It has no equals override, so INSTANCE and SECOND_INSTANCE
 * compare by identity and are unequal.
 */
package com.yandex.iot.qr_multiple.ui.model;

public final class QrSingleLiveEvent$OpenSettings extends QrSingleLiveEvent {
    public static final QrSingleLiveEvent$OpenSettings INSTANCE = new QrSingleLiveEvent$OpenSettings();
    public static final QrSingleLiveEvent$OpenSettings SECOND_INSTANCE = new QrSingleLiveEvent$OpenSettings();
}
