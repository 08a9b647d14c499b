/*
 * Sealed root of the QR states; only Idle, Scanning and ScanningV3 implement it.
 */
package com.yandex.iot.qr.state;

import org.zaldaren.compound.State;

public sealed interface QrState extends State permits QrState$Idle, QrState$Scanning, QrState$ScanningV3 {
}
