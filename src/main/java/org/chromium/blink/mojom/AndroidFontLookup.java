/*
 * Mojo interface for three font lookups, each handing its reply to the given responder object;
 * matchLocalFontByUniqueName also takes the name to match.
 */
package org.chromium.blink.mojom;

import org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsProxyToResponder;
import org.chromium.mojo.bindings.Interface;

public interface AndroidFontLookup extends Interface {
    void fetchAllFontFiles(Nfc_Internal$NfcPushResponseParamsProxyToResponder nfc_Internal$NfcPushResponseParamsProxyToResponder);

    void getUniqueNameLookupTable(Nfc_Internal$NfcPushResponseParamsProxyToResponder nfc_Internal$NfcPushResponseParamsProxyToResponder);

    void matchLocalFontByUniqueName(String str, Nfc_Internal$NfcPushResponseParamsProxyToResponder nfc_Internal$NfcPushResponseParamsProxyToResponder);
}
