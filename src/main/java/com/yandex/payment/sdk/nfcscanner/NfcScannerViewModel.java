/*
 * A ViewModel holding NFC-related fields, with a shared Factory built with argument 3; isEnabled
 * and nfcController start as null until something assigns them.
 */
package com.yandex.payment.sdk.nfcscanner;

import androidx.lifecycle.ViewModel;
import androidx.loader.app.LoaderManagerImpl$LoaderViewModel$1;

import com.yandex.payment.sdk.nfcscanner.tools.NfcController;

public final class NfcScannerViewModel extends ViewModel {

    public static final LoaderManagerImpl$LoaderViewModel$1 Factory = new LoaderManagerImpl$LoaderViewModel$1(3);
    public Boolean isEnabled;
    public NfcController nfcController;
}
