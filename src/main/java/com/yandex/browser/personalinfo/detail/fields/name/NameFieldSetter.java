/*
 * Stores an incoming string into one part of the controller's name object as a Kotlin one-argument
 * callback, with classId choosing the part. Each call writes exactly one field and returns Unit.
 */
package com.yandex.browser.personalinfo.detail.fields.name;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NameFieldSetter implements Function1 {
    // Selects which part of the name is written: 0 first, 1 middle, 2 last, otherwise full.
    public final int classId;
    public final OtherNameFieldViewController controller;

    public NameFieldSetter(OtherNameFieldViewController controller, int classId) {
        this.classId = classId;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        String value = (String) obj;
        // The argument is cast to String, so a non-String value throws ClassCastException, while
        // null passes the cast and is stored. Any classId outside 0 to 2, for example 7, falls to
        // the default and writes fullName.
        switch (i) {
            case 0:
                this.controller.name.firstName = value;
                return Unit.INSTANCE;
            case 1:
                this.controller.name.middleName = value;
                return Unit.INSTANCE;
            case 2:
                this.controller.name.lastName = value;
                return Unit.INSTANCE;
            default:
                this.controller.name.fullName = value;
                return Unit.INSTANCE;
        }
    }
}
