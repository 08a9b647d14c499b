package org.chromium.device.mojom;

/**
 * Holds shared helpers: MANAGER uses id 0 for NFC, and MANAGER$1 to MANAGER$3 use ids 3, 4 and 5
 * for BatteryMonitor, NFCClient and NFCProvider.
 */
public abstract class Nfc_Internal {
    public static final Nfc_Internal$1 MANAGER$1 = new Nfc_Internal$1(3);
    public static final Nfc_Internal$1 MANAGER$2 = new Nfc_Internal$1(4);
    public static final Nfc_Internal$1 MANAGER$3 = new Nfc_Internal$1(5);
    public static final Nfc_Internal$1 MANAGER = new Nfc_Internal$1(0);
}
