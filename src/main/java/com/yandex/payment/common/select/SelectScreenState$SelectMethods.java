/*
 * Holds the payment methods as a raw List, together with the selected method as a boxed Integer
 * that can therefore be null.
 */
package com.yandex.payment.common.select;

import java.util.List;

/**
 * Состояние выбора методов оплаты.
 */
public final class SelectScreenState$SelectMethods extends SelectScreenState {
    public final List methods;
    public final Integer selectedMethod;

    public SelectScreenState$SelectMethods(List methods, Integer selectedMethod) {
        this.methods = methods;
        this.selectedMethod = selectedMethod;
    }
}
