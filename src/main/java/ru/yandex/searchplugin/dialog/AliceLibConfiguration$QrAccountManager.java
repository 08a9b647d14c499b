package ru.yandex.searchplugin.dialog;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.yandex.imagesearch.passport.ImageSearchAccountManager;
import com.yandex.imagesearch.qr.QrScannerAccountManager;

/**
 * The QR scanner's account manager: hands the auth-by-QR confirmation to the image search's
 * account manager. Moved, body unchanged, out of com.yandex.iot.js.JsParsers (kind 24, created
 * by AliceLibConfiguration).
 */
public final class AliceLibConfiguration$QrAccountManager implements QrScannerAccountManager {
    private final ImageSearchAccountManager mAccountManager;

    public AliceLibConfiguration$QrAccountManager(ImageSearchAccountManager accountManager) {
        mAccountManager = accountManager;
    }

    @Override
    public void launchAuthByQrConfirm(Uri qrUrl, FragmentActivity activity) {
        mAccountManager.launchAuthByQrConfirm(qrUrl, activity);
    }
}
