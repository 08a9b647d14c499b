/*
 * Holds two static Nfc_Internal$1 instances, created with the arguments 10 and 11.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.device.mojom.Nfc_Internal$1;

public abstract class NeuroEditor_Internal {
    public static final Nfc_Internal$1 MANAGER$1 = new Nfc_Internal$1(10);
    public static final Nfc_Internal$1 MANAGER = new Nfc_Internal$1(11);
}
