/*
 * Feature object for the NFC module that only carries the two collaborators it is built with,
 * exposed as public final fields; it has no behaviour of its own.
 */
package com.yandex.pay.feature.nfc.impl.internal;

import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase;
import com.yandex.pay.core.di.feature.Feature;
import com.yandex.pay.feature.nfc.impl.internal.tools.NfcController;

public final class NfcFeatureImpl implements Feature {
    public final RefreshContactsUseCase isNfcSupportedUseCase;
    public final NfcController nfcController;

    public NfcFeatureImpl(
            RefreshContactsUseCase isNfcSupportedUseCase,
            NfcController nfcController
    ) {
        this.isNfcSupportedUseCase = isNfcSupportedUseCase;
        this.nfcController = nfcController;
    }
}
