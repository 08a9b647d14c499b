// Stand-in for the browser engine's mojo AndroidFontLookup_Internal.Proxy (its native library is not available).
package org.chromium.blink.mojom;

public class AndroidFontLookup_Internal$Proxy extends org.chromium.mojo.bindings.Interface$AbstractProxy implements org.chromium.blink.mojom.AndroidFontLookup {

    // --- kept ---
    public AndroidFontLookup_Internal$Proxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder receiver) {
        super(core, receiver);
    }
    // --- end kept ---
    public void fetchAllFontFiles(org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsProxyToResponder p0) {
    }

    /**
     * Sends nothing here; the generated mojo proxy sends a request message through its receiver.
     */
    public void matchLocalFontByUniqueName(String p0, org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsProxyToResponder p1) {
    }

    public void getUniqueNameLookupTable(org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsProxyToResponder p0) {
    }
}
