/*
 * Handles phone field actions for an EmailFieldViewController whose email field holds a
 * PhoneNumber. classId 0 copies the normalized number through controller.onCopyClicked; any other
 * classId stores the string argument as the new normalized number.
 */
package com.yandex.browser.personalinfo.detail.fields;

import com.yandex.browser.personalinfo.models.PhoneNumber;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class PhoneFieldViewController$$ExternalSyntheticLambda1 implements Function1 {
    public final /* synthetic */ int classId;
    public final /* synthetic */ EmailFieldViewController fieldController;

    public /* synthetic */ PhoneFieldViewController$$ExternalSyntheticLambda1(EmailFieldViewController emailFieldViewController, int i) {
        this.classId = i;
        this.fieldController = emailFieldViewController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            // The argument is ignored here; the number is read from the model when invoke runs.
            case 0:
                this.fieldController.controller.onCopyClicked(((PhoneNumber) this.fieldController.email).getNormalizedNumber());
                return Unit.INSTANCE;
            // obj must be a String and email a PhoneNumber, or the casts throw ClassCastException.
            default:
                ((PhoneNumber) this.fieldController.email).setNormalizedNumber((String) obj);
                return Unit.INSTANCE;
        }
    }
}
