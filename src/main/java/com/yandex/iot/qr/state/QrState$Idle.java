/*
 * State with no data, shared as INSTANCE; it keeps Object's identity equality.
 */
package com.yandex.iot.qr.state;

public final class QrState$Idle implements QrState {
    public static final QrState$Idle INSTANCE = new QrState$Idle();
}
