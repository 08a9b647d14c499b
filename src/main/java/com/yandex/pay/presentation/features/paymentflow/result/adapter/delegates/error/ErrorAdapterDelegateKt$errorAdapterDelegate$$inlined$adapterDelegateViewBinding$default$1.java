/*
 * Supplies the item-type test that a list adapter delegate runs to decide whether it can render an
 * entry. invoke receives the item, the list and the position, reads only the item, and returns a
 * boxed Boolean from one instanceof check. One class serves two delegates; the two shared
 * singletons differ only in the classId given to the constructor.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.error;

import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem;

import kotlin.jvm.functions.Function3;

public final class ErrorAdapterDelegateKt$errorAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1 implements Function3 {
    /**
     * classId 0 takes the first case, so this instance matches only PaymentResultItem.Error.
     */
    public static final ErrorAdapterDelegateKt$errorAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE = new ErrorAdapterDelegateKt$errorAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1(0);
    /**
     * classId 1 falls to the default branch, so this instance matches
     * PaymentResultItem.ErrorLoading.
     */
    public static final ErrorAdapterDelegateKt$errorAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE$1 = new ErrorAdapterDelegateKt$errorAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1(1);

    // Selects which item type this shared check matches
    public final int classId;

    public ErrorAdapterDelegateKt$errorAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object item, Object list, Object pos) {
        switch (classId) {
            case 0:
                return item instanceof PaymentResultItem.Error;
            // Any classId other than 0 lands here, not just 1; a null item is never an instance of
            // a type, so it yields false.
            default:
                return item instanceof PaymentResultItem.ErrorLoading;
        }
    }
}
