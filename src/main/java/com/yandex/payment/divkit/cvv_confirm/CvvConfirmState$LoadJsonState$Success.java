/*
 * A state that wraps one DivDataForRendering and hands equality, hashing and printing to it, so
 * two instances holding equal data are interchangeable.
 */
package com.yandex.payment.divkit.cvv_confirm;

import com.yandex.payment.divkit.select.DivDataForRendering;

public final class CvvConfirmState$LoadJsonState$Success extends CvvConfirmState {

    public final DivDataForRendering divDataForRendering;

    public CvvConfirmState$LoadJsonState$Success(DivDataForRendering divDataForRendering) {
        this.divDataForRendering = divDataForRendering;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null before the cast, so equals returns false for null
        // rather than throwing.
        return (obj instanceof CvvConfirmState$LoadJsonState$Success) && this.divDataForRendering.equals(((CvvConfirmState$LoadJsonState$Success) obj).divDataForRendering);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.divDataForRendering.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(divDataForRendering=" + this.divDataForRendering + ")";
    }
}
