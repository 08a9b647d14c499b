/*
 * Receives logging events for the QR result view: when it is shown, with its type and result data;
 * when it is hidden, with an action count; and when an action is chosen.
 */
package com.yandex.imagesearch.qr;

import androidx.annotation.NonNull;

import com.yandex.imagesearch.qr.ui.QrAction;
import com.yandex.imagesearch.qr.ui.QrResultData;
import com.yandex.qrscanner.model.QrType;

public interface QrViewLogger {

    void logShow(@NonNull QrType qrType, @NonNull QrResultData resultData);

    void logHide(int actionsCount);

    void logAction(@NonNull QrAction action);
}
