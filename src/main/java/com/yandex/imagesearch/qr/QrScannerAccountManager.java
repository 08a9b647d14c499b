/*
 * Declares a single callback that receives a scanned QR URI together with the hosting activity.
 */
package com.yandex.imagesearch.qr;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

public interface QrScannerAccountManager {

    void launchAuthByQrConfirm(@NonNull Uri qrUri, @NonNull FragmentActivity activity);
}
