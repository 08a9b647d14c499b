// Plain stand-in for the payment kit's default view-ready listener (billing client UI): does nothing.
package com.yandex.payment.sdk.ui.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Plain stand-in for the payment kit's default view-ready listener (the billing client's UI): the
 * kit's ready subjects start with it (kinds 9 and 11) until a subscriber assigns its own, and it
 * does nothing with the ready view.
 */
public final class CvnView$$ExternalSyntheticLambda1 implements Function1<Object, Unit> {
    /** The kind (9 or 11) changes nothing here. */
    public CvnView$$ExternalSyntheticLambda1(int classId) {
    }

    @Override
    public Unit invoke(Object view) {
        return Unit.INSTANCE;
    }
}
