/*
 * Opens the camera screen from ImageSearchHelper, with the QR-code capture description, for any
 * "qr-scanner:" URI.
 */
package ru.yandex.searchplugin.web.uri;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import ru.yandex.searchplugin.smartcamera.screen.SmartCameraIntentParams;

import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.dialog.ImageSearchHelper;
import ru.yandex.searchplugin.utils.Device;

public final class QrScannerUriHandler extends ContextfulUriHandler {
    public final ImageSearchHelper mImageSearchHelper;

    public QrScannerUriHandler(Context context, ImageSearchHelper imageSearchHelper) {
        super(context);
        this.mImageSearchHelper = imageSearchHelper;
    }

    public String[] getSchemes() {
        return new String[]{"qr-scanner"};
    }

    public UriHandlerResult handleUri(Uri uri, Bundle bundle) {
        // The URI's host and query are ignored, and HANDLED_IN_FOREIGN_ACTIVITY is returned
        // whatever safeStartActivity reports.
        Device.safeStartActivity(this.mContext, this.mImageSearchHelper.buildIntent(this.mContext, R.string.qr_code_recognizer_capture_description, null, new SmartCameraIntentParams(3)), true);
        return UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY;
    }
}
