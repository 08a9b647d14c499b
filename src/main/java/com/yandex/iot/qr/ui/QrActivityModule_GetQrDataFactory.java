/*
 * Dagger factory whose get returns one of the values stored in a QrActivityModule, chosen by the
 * $r8$classId given at construction.
 */
package com.yandex.iot.qr.ui;

import com.yandex.chatlist.UtilsKt;
import com.yandex.iot.common.insets.InsetsWrapper;
import com.yandex.iot.qr.core.QrData;

import dagger.internal.Factory;

public final class QrActivityModule_GetQrDataFactory implements Factory {
    /**
     * Selects the switch branch in get and stays fixed for the factory's lifetime.
     */
    public final int $r8$classId;
    public final QrActivityModule module;

    public QrActivityModule_GetQrDataFactory(QrActivityModule qrActivityModule, int i) {
        this.$r8$classId = i;
        this.module = qrActivityModule;
    }

    @Override
    public final Object get() {
        int classId = this.$r8$classId;
        QrActivityModule qrActivityModule = this.module;
        switch (classId) {
            case 0:
                QrData qrData = (QrData) qrActivityModule.qrData;
                // The QrData here, and the InsetsWrapper in case 3, pass through
                // UtilsKt.checkNotNullFromProvides before being returned; the activity branches
                // skip that call.
                UtilsKt.checkNotNullFromProvides(qrData);
                return qrData;
            case 1:
                return (QrActivity) qrActivityModule.qrActivity;
            case 2:
                return (QrActivity) qrActivityModule.qrActivity;
            case 3:
                InsetsWrapper insetsWrapper = (InsetsWrapper) qrActivityModule.insetsWrapper;
                UtilsKt.checkNotNullFromProvides(insetsWrapper);
                return insetsWrapper;
            default:
                // Any id other than 0 to 3 falls back to the activity, as cases 1 and 2 do.
                return (QrActivity) qrActivityModule.qrActivity;
        }
    }
}
