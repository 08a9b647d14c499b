/*
 * Three distinct instances. The class has no equals override, so they compare by identity and each
 * differs from the others.
 */
package com.yandex.iot.qr.core;

public final class QrResult$Error implements QrResult {
    public static final QrResult$Error INSTANCE$1 = new QrResult$Error();
    public static final QrResult$Error INSTANCE = new QrResult$Error();
    public static final QrResult$Error INSTANCE$2 = new QrResult$Error();
}
