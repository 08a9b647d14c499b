/*
 * Keeps the QR scan source string in an AtomicReference for atomic access.
 */
package com.yandex.pay.domain.repositories.scansource;

import java.util.concurrent.atomic.AtomicReference;

public final class QrScanSourceCache {
    public AtomicReference<String> qrScanSourceRef;
}
