package com.yandex.payment.common.select;

import com.yandex.payment.common.sbp.SbpOperation;

/**
 * Состояние СБП - показываем операцию СБП
 * @param isBackButtonEnabled значение кнопки назад (true - видна, false - нет)
 */
public final class SelectScreenState$Sbp extends SelectScreenState {
    public final boolean isBackButtonEnabled;
    public final SbpOperation sbpOperation;

    /**
     * Argument order is operation first, then the flag. Both fields are final, so any change needs
     * a new state.
     */
    public SelectScreenState$Sbp(SbpOperation sbpOperation, boolean isBackButtonEnabled) {
        this.sbpOperation = sbpOperation;
        this.isBackButtonEnabled = isBackButtonEnabled;
    }
}
