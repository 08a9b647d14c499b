/*
 * Sealed root of the QR actions; only the five listed classes may implement it.
 */
package com.yandex.iot.qr.state;

import org.zaldaren.compound.Action;

public sealed interface QrAction extends Action permits QrAction$ScanQr, QrAction$ScanQrV3, QrAction$ProcessScanResult, QrAction$ProcessScanV3Result, QrAction$ProcessScanError {
}
