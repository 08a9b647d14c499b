/*
 * One-argument callback that turns screen input into QrAction values and passes each to the view
 * model's accept method. The integer given at construction decides how the argument is read.
 */
package com.yandex.iot.qr_multiple.ui.ui;

import com.yandex.iot.qr_multiple.ui.QrMultipleViewModel;
import com.yandex.iot.qr_multiple.ui.model.QrAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QrMultipleScreenKt$$ExternalSyntheticLambda0 implements Function1 {
    public final int switching_field;
    public final QrMultipleViewModel viewModel;

    public QrMultipleScreenKt$$ExternalSyntheticLambda0(QrMultipleViewModel qrMultipleViewModel, int i) {
        this.switching_field = i;
        this.viewModel = qrMultipleViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.switching_field;
        QrMultipleViewModel qrMultipleViewModel = this.viewModel;
        switch (i) {
            // Selectors 0 and 1 forward an argument that is already a QrAction, and any other type
            // throws ClassCastException.
            case 0:
                qrMultipleViewModel.accept((QrAction) obj);
                return unit;
            case 1:
                qrMultipleViewModel.accept((QrAction) obj);
                return unit;
            case 2:
                // A null index counts as off, so only an index of exactly 1 turns the light on. An
                // index of 0 or 2 gives false.
                Integer num = (Integer) obj;
                // Index 1 of the selector means the flash light is on.
                qrMultipleViewModel.accept(new QrAction.FlashLightChanged(num == null ? false : num.intValue() == 1));
                return unit;
            default:
                // Every selector other than 0, 1 and 2 treats the argument as the manually typed
                // code text.
                String str = (String) obj;
                qrMultipleViewModel.accept(new QrAction.ManualQrCodeTextChanged(str));
                return unit;
        }
    }
}
