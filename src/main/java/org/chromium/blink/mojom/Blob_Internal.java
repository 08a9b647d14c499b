/*
 * Holds the binding helpers as shared constants, so callers reuse one instance per interface.
 */
package org.chromium.blink.mojom;

import org.chromium.device.mojom.Nfc_Internal$1;

public abstract class Blob_Internal {
    public static final Nfc_Internal$1 MANAGER_2 = new Nfc_Internal$1(1);
    public static final Nfc_Internal$1 MANAGER$1_2 = new Nfc_Internal$1(2);
    /**
     * Ids 28, 0, 29 and 27 select Authenticator, Blob, BlobReaderClient (through the default case)
     * and AndroidFontLookup.
     */
    public static final Blob_Internal$1 MANAGER$2 = new Blob_Internal$1(28);
    public static final Blob_Internal$1 MANAGER = new Blob_Internal$1(0);
    public static final Blob_Internal$1 MANAGER$3 = new Blob_Internal$1(29);
    public static final Blob_Internal$1 MANAGER$1 = new Blob_Internal$1(27);
}
